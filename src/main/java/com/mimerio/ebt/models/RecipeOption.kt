/*
 * Gives full recipe details with cook time, description, instructions, nutrition, photo and string
 * tags; only id is nullable.
 */
package com.mimerio.ebt.models

data class RecipeOption(
    val cook_time: Int,
    val description: String,
    val id: Long?,
    val instructions: String,
    val name: String,
    val nutrition: Nutrition,
    val photo: String,
    val tags: List<String>
)
