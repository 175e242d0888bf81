/*
 * Bundles meal and recipe options with count, next, previous and success fields.
 */
package com.mimerio.ebt.models

data class MealSwapResponse(
    val count: Int,
    var next: Int?,
    val previous: Int?,
    var meal_options: List<MealOption>,
    val recipe_options: MutableList<RecipeOption>,
    val success: Boolean
)
