/*
 * Carries one category with its questions, plus a success flag and nullable message.
 */
package com.mimerio.ebt.models

data class EditOnBoardingResponse(
        val success: Boolean,
        val message: String?,
        val category: String,
        val questions: List<Question>
)
