/*
 * Wraps a nullable ItemSet list with a success flag and nullable message.
 */
package com.mimerio.ebt.models

data class SetRepResponse(
    val item_sets: List<ItemSet>?,
    val success: Boolean,
    val message: String?
)
