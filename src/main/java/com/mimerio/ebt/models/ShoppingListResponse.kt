/*
 * Wraps a list of ShoppingLists entries with a success flag.
 */
package com.mimerio.ebt.models

data class ShoppingListResponse(
    val shopping_lists: List<ShoppingLists>,
    val success: Boolean
)
