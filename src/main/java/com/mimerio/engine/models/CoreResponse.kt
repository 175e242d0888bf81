/*
 * isSuccess and isValid both return the success flag, so callers may use either one, and message
 * and token may each be null.
 */
package com.mimerio.engine.models

/**
 * The plain API reply: whether the call succeeded, the server's message, and the auth token
 * (auth/login and auth/validate only).
 */
data class CoreResponse(
    val success: Boolean,
    val message: String?,
    val token: String?
) {
    fun isSuccess(): Boolean = success

    fun isValid(): Boolean = success
}
