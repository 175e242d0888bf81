/*
 * Wraps a check-in's answers as a single string.
 */
package com.mimerio.ebt.models

data class CheckinDTO(
        val answers: String
)
