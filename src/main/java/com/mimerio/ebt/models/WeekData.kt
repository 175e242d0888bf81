/*
 * Holds one day's mutable habit list and a nullable percentage.
 */
package com.mimerio.ebt.models

data class WeekData(
    val date: String,
    val post_day: String,
    val day: String,
    val habits: MutableList<Habit>,
    val percentage: Float?
)
