/*
 * Carries a list of Resource groups with consent and success flags.
 */
package com.mimerio.ebt.models

data class ResourcesResponse(
    val resources: List<Resource>,
    val social_media_consent: Boolean,
    val success: Boolean
)
