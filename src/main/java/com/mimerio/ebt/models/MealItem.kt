/*
 * Describes one ingredient in a meal; its nutrient values are held as strings, while servings is a
 * Double.
 */
package com.mimerio.ebt.models

data class MealItem(
    val calories: String,
    val carbs: String,
    val fat: String,
    val fibre: String,
    val ingredient_id: Int,
    val name: String,
    val protein: String,
    val serving_size: Int,
    val serving_type: String,
    val servings: Double
)
