/*
 * Groups a list of VideoX entries under one category string.
 */
package com.mimerio.ebt.models

data class Video(
    val category: String,
    val videos: List<VideoX>
)
