/*
 * Holds a meal's name, photo, nullable id and integer nutrient totals.
 */
package com.mimerio.ebt.models

data class MealOption (
    val calories_total: Int,
    val carbs_total: Int,
    val fat_total: Int,
    val fibre_total: Int,
    val id: Long?,
    val name: String,
    val photo: String,
    val protein_total: Int,
)
