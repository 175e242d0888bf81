/*
 * Bundles per-day WeekData with a compliance score and tracked-day figures.
 */
package com.mimerio.ebt.models

data class WeeklyHabitResponse(
    val compliance_score: Double,
    val days_tracked: Int,
    val max_tracked: String,
    val min_tracked: String,
    val success: Boolean,
    val week_data: List<WeekData>
)
