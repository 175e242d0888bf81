/*
 * Holds one dated URL entry whose id may be null.
 */
package com.mimerio.ebt.models

data class ResourceX(
    val date: String,
    val id: Long?,
    val url: String
)
