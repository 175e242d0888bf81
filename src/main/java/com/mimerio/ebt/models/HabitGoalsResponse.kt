/*
 * Pairs a success flag with a mutable list of WeekData entries.
 */
package com.mimerio.ebt.models

data class HabitGoalsResponse(
    val success: Boolean,
    val week_data: MutableList<WeekData>
)
