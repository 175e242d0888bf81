/*
 * Pairs a notification's date and text, both kept as strings.
 */
package com.mimerio.ebt.models

data class Notification(
    val date: String,
    val text: String
)
