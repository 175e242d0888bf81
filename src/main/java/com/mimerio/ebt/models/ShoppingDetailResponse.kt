package com.mimerio.ebt.models

/**
 * Combines Item and Items lists with a name and success flag.
 */
data class ShoppingDetailResponse(
    val items: List<Item>,
    val list_items: List<Items>,
    val name: String,
    val success: Boolean
)
