/*
 * Groups a list of ResourceX entries under one date string.
 */
package com.mimerio.ebt.models

data class Resource(
    val date: String,
    val resources: List<ResourceX>
)
