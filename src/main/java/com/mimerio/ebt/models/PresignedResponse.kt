/*
 * Wraps one non-null Presigned value with a success flag.
 */
package com.mimerio.ebt.models

data class PresignedResponse(
    val presigned: Presigned,
    val success: Boolean
)
