/*
 * Carries one habit by id and name; only completed can change.
 */
package com.mimerio.ebt.models

data class Habit(
    var completed: Boolean,
    val habit_name: String,
    val id: Int
)
