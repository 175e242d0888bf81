/*
 * Holds only a list of NotificationSetting entries as its state.
 */
package com.mimerio.ebt.models

data class Settings(
    val notification_settings: List<NotificationSetting>
)
