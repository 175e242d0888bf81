/*
 * Wraps exactly one non-null diary with a success flag and a nullable message.
 */
package com.mimerio.ebt.models

data class FDResponse(
        val diary: Diary,
        val success: Boolean,
        val message: String?
)
