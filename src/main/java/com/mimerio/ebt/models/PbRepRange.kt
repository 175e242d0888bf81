/*
 * Holds one rep count together with its timer value and weight.
 */
package com.mimerio.ebt.models

data class PbRepRange(
    val reps: Int,
    val timer: Int,
    val weight: Double
)
