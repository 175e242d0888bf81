/*
 * Holds a tag's id and name, plus a mutable checked flag that defaults to false.
 */
package com.mimerio.ebt.models

data class Tag (
    val id: Int,
    val name: String,
    var is_checked: Boolean = false
)
