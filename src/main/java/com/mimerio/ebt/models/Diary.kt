/*
 * Sums a diary's calories against a target, with carb, fat and protein totals and its meals.
 */
package com.mimerio.ebt.models

data class Diary(
        val calories: Int,
        val target_calories: Int,
        val carbs: Int,
        val diary_meals: List<DiaryMeal>,
        val fat: Int,
        val id: Int,
        val protein: Int
)
