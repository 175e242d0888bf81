/*
 * Pairs a success flag with contact details that may be null.
 */
package com.mimerio.ebt.models

data class ContactDetailsResponse(
        val contact_details: ContactDetails?,
        val success: Boolean
)
