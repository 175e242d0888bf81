/*
 * Pairs a list of check-in questions with a success flag.
 */
package com.mimerio.ebt.models

data class CheckinResponse(
        val questions: List<Question>,
        val success: Boolean
)
