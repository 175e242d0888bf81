/*
 * Carries a success flag and an optional message that may be null.
 */
package com.mimerio.ebt.models

data class ProfileResponse (
    val message: String?,
    val success: Boolean
)
