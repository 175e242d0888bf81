/*
 * Holds one record of reps, sets and weight, compared by value.
 */
package com.mimerio.ebt.models

data class PreviousWeight(
    val reps: Int,
    val sets: Int,
    val weight: Double
)
