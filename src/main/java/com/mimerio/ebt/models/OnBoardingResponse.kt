/*
 * Holds a success flag, a question list and a nullable category.
 */
package com.mimerio.ebt.models

data class OnBoardingResponse(
    val success: Boolean,
    val questions: List<Question>,
    val category: String?
)
