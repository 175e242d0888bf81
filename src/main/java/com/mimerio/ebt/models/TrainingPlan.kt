/*
 * Immutable plan summary whose id, name and completed flag can never be null.
 */
package com.mimerio.ebt.models

data class TrainingPlan(
    val id: Long,
    val name: String,
    val completed: Boolean
)
