/*
 * Holds one question with its id and required flag; the question text is non-null, while answer
 * may be null.
 */
package com.mimerio.ebt.models

data class Question(
    val id: Long,
    val required: Boolean,
    val question: String,
    val answer: String?
)
