/*
 * Describes a question by id and text, flagging whether an answer is required.
 */
package com.mimerio.ebt.models

data class ExQuestion(
        val id: Int,
        val question: String,
        val required: Boolean
)
