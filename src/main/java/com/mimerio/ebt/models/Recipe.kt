/*
 * Summarizes a recipe by name and photo; recipe_id and is_liked are nullable, and is_liked is a
 * var so it can change in place.
 */
package com.mimerio.ebt.models

data class Recipe(
    val name: String,
    val photo: String,
    val recipe_id: Long?,
    var is_liked: Boolean?
)
