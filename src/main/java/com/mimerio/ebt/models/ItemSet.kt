/*
 * Pairs a nullable rep count with a nullable weight kept as text.
 */
package com.mimerio.ebt.models

data class ItemSet (
    val reps: Int?,
    val weight: String?
)
