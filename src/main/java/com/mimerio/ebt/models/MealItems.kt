/*
 * Describes an item by id, name and subtitle; its serving and nutrient fields are all nullable.
 */
package com.mimerio.ebt.models

data class MealItems(
    val id: Int,
    val name: String,
    val sub_title: String,
    val serving_size: Double?,
    val serving_type: String?,
    val protein: Double?,
    val calories: Double?,
    val carbs: Double?,
    val fat: Double?,
)
