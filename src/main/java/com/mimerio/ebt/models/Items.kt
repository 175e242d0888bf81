/*
 * Groups a mutable list of Item objects under one category name.
 */
package com.mimerio.ebt.models

data class Items (
    val category: String,
    val items: MutableList<Item>
)
