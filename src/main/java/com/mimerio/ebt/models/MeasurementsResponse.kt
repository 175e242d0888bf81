/*
 * Wraps a mutable Measurement list with nullable count, next and previous values and a success
 * flag.
 */
package com.mimerio.ebt.models

data class MeasurementsResponse (
    val count: Int?,
    val measurements: MutableList<Measurement>,
    val next: Int?,
    val previous: Int?,
    val success: Boolean
)
