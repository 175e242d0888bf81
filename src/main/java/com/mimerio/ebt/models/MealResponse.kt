/*
 * Wraps a list of MealPlan records together with a success flag.
 */
package com.mimerio.ebt.models

data class MealResponse(
    val meal_plans: List<MealPlan>,
    val success: Boolean
)
