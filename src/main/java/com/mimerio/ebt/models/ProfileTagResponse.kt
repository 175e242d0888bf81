/*
 * Holds a success flag, an optional message defaulting to null, and a non-null list of tags.
 */
package com.mimerio.ebt.models

data class ProfileTagResponse(
    val message: String? = null,
    val tags: List<Tag>,
    val success: Boolean
)
