/*
 * Describes one video's link, visibility and audit fields; only xCategory is nullable and
 * reassignable.
 */
package com.mimerio.ebt.models

data class VideoX(
    val client_visible: Boolean,
    val created_at: String,
    val created_by: Any,
    val description: String,
    val link: String,
    val name: String,
    val updated_at: String,
    val updated_by: Any,
    var xCategory: String?
)
