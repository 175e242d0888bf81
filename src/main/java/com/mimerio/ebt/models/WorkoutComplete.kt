/*
 * Carries a list of day ids alongside a list of completion flags.
 */
package com.mimerio.ebt.models

data class WorkoutComplete(
    val day_ids: List<Long>,
    val completed_status: List<Boolean>
)
