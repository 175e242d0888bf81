/*
 * Holds one check-in's type, with optional date, day count, message and link.
 */
package com.mimerio.ebt.models

data class CheckIn(
        val type: String,
        val date: String?,
        val days: Int?,
        val message: String?,
        val link: String?
)
