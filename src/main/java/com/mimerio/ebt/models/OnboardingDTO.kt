/*
 * Holds category and answers strings; edit defaults to null when omitted.
 */
package com.mimerio.ebt.models

data class OnboardingDTO(
    val category: String,
    val answers: String,
    val edit: String? = null
)
