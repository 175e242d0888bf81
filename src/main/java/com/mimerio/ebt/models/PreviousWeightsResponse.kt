/*
 * Wraps a list of PreviousWeight records together with a success flag.
 */
package com.mimerio.ebt.models

data class PreviousWeightsResponse(
    val previous_weights: List<PreviousWeight>,
    val success: Boolean
)
