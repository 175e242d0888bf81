/*
 * Holds one page of liked Recipe objects with paging info; the list may be null.
 */
package com.mimerio.ebt.models

data class LikedRecipesResponse (
    val has_next: Boolean,
    val has_previous: Boolean,
    val page_number: Int,
    val total_pages: Int,
    var liked_recipes:MutableList<Recipe>?,
    val success: Boolean?
)
