/*
 * Holds a list of Notification entries together with a success flag.
 */
package com.mimerio.ebt.models

data class NotificationResponse(
    val notifications: List<Notification>,
    val success: Boolean
)
