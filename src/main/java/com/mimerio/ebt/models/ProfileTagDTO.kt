/*
 * Wraps the profile tags as one string in a single-field value.
 */
package com.mimerio.ebt.models

data class ProfileTagDTO(val profile_tags: String)
