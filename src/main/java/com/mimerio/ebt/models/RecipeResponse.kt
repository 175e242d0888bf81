/*
 * Carries one page of recipe results with next and previous flags, page number and total pages;
 * recipes is a MutableList, so its entries can be added or removed.
 */
package com.mimerio.ebt.models

data class RecipeResponse(
    val has_next: Boolean,
    val has_previous: Boolean,
    val page_number: Int,
    val recipes: MutableList<Recipe>,
    val search_tags: List<String>,
    val success: Boolean,
    val total_pages: Int
)
