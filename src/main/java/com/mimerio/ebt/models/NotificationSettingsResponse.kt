/*
 * Pairs a Settings value with a success flag.
 */
package com.mimerio.ebt.models

data class NotificationSettingsResponse(
    val settings: Settings,
    val success: Boolean
)
