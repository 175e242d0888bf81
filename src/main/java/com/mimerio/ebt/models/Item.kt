/*
 * Only is_checked is a var, so only it can change after construction.
 */
package com.mimerio.ebt.models

data class Item (
    val amount: String,
    val id: Long,
    val ingredient: String,
    var is_checked: Boolean
)
