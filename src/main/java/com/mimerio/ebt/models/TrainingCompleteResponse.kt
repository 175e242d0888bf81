/*
 * Carries a success flag, a day-completed flag and a nullable message.
 */
package com.mimerio.ebt.models

data class TrainingCompleteResponse(
    val success: Boolean,
    val day_completed: Boolean,
    val message: String?
)
