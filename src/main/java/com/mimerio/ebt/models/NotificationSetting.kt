/*
 * Holds one setting's field and name, and a mutable active flag.
 */
package com.mimerio.ebt.models

data class NotificationSetting(
    var active: Boolean,
    val field: String,
    val name: String
)
