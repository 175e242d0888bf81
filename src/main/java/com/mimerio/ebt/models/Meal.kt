/*
 * Models one meal as whole-number nutrient totals, its MealItem list, instructions, photo and
 * recipe details.
 */
package com.mimerio.ebt.models

/**
 * is_swap and swappable default to false when not passed, and recipe_id may be null.
 */
data class Meal(
    val calories_total: Int,
    val carbs_total: Int,
    val created_at: String,
    val fat_total: Int,
    val fibre_total: Int,
    val is_swap: Boolean = false,
    val swappable: Boolean = false,
    val instructions: String,
    val meal_id: Long,
    val meal_items: List<MealItem>,
    val name: String,
    val order: Int,
    val photo: String,
    val protein_total: Int,
    val recipe_id: Int?,
)
