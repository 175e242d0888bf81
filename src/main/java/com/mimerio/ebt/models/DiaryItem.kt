/*
 * Describes one diary entry by name and serving type, with optional amount, nutrient and serving
 * figures.
 */
package com.mimerio.ebt.models

/**
 * Callers may leave out quick_add, which then defaults to false; the other numeric fields are
 * nullable.
 */
data class DiaryItem(
        val id: Int,
        val amount: Double?,
        val calories: Double?,
        val carbs: Double?,
        val fat: Double?,
        val name: String,
        val protein: Double?,
        val serving_size: Double?,
        val serving_type: String,
        val servings: Double?,
        val sub_title: String?,
        val quick_add: Boolean = false
)
