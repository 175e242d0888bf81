/*
 * Pairs a nullable Long id with a non-null name.
 */
package com.mimerio.ebt.models

data class TrainingItemSwap (
    val id: Long?,
    val name: String
)
