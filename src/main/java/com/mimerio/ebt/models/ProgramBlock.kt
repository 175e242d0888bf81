/*
 * Describes one program block: start and visible dates as strings, length, phase, daily nutrition
 * and water targets, and a hidden flag.
 */
package com.mimerio.ebt.models

data class ProgramBlock(
    val start_date: String,
    val length: Int,
    val phase: String,
    val calories: Int,
    val protein: Int,
    val fat: Int,
    val carbs: Int,
    val fibre: Int,
    val water_goal: Int,
    val is_hidden: Boolean,
    val date_visible: String
)
