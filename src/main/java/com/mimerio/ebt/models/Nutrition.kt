/*
 * Holds calories, carbs, cost, fat, fibre and protein, all as strings.
 */
package com.mimerio.ebt.models

data class Nutrition(
    val calories: String,
    val carbs: String,
    val cost: String,
    val fat: String,
    val fibre: String,
    val protein: String
)
