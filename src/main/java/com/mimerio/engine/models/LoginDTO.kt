package com.mimerio.engine.models

/**
 * JSON body of POST auth/login; password is Base64 of what the user typed.
 */
data class LoginDTO(
    val email: String,
    val password: String
)
