/*
 * Pairs a success flag with a read-only list of Video items.
 */
package com.mimerio.ebt.models

data class InfoVideoResponse(
    val success: Boolean,
    val video_list: List<Video>
)
