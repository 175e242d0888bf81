/*
 * Pairs a fixed Long id with a name that can be reassigned.
 */
package com.mimerio.ebt.models

data class ShoppingLists(
    val id: Long,
    var name: String
)
