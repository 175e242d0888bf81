/*
 * Groups a location with phone number, phone preferences and phone time, all required strings.
 */
package com.mimerio.ebt.models

data class ContactDetails(
        val location: String,
        val phone_number: String,
        val phone_prefs: String,
        val phone_time: String
)
