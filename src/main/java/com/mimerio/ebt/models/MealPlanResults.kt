/*
 * Pairs a name with a list of MealItems entries.
 */
package com.mimerio.ebt.models

data class MealPlanResults (
    val meal_items: List<MealItems>,
    val name: String
)
