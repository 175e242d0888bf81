/*
 * Pairs a success flag with a list of ex_questions and carries no message field.
 */
package com.mimerio.ebt.models

data class ProfileTagResponseX(
    val ex_questions: List<ExQuestion>,
    val success: Boolean
)
