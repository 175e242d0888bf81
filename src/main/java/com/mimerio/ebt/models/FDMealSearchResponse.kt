/*
 * Holds a nullable, mutable list of meal plan results with nullable next and previous integers.
 */
package com.mimerio.ebt.models

data class FDMealSearchResponse(
        val meal_plans_results: MutableList<MealPlanResults>?,
        val success: Boolean,
        val message: String?,
        val next: Int?,
        val previous: Int?
)
