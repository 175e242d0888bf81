/*
 * Holds one meal's diary items, its type name and id, and nullable calories.
 */
package com.mimerio.ebt.models

data class DiaryMeal(
        val diary_items: List<DiaryItem>,
        val meal_type: String,
        val calories: Double?,
        val meal_type_id: Int
)
