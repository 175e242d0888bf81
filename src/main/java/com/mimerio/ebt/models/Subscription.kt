/*
 * Describes one subscription: string start and expiry, three include flags, product name, nullable
 * status.
 */
package com.mimerio.ebt.models

data class Subscription(
    val expires_at: String,
    val includes_macros: Boolean,
    val includes_nutrition: Boolean,
    val includes_training: Boolean,
    val product_name: String,
    val status: String?,
    val starts_at: String
)
