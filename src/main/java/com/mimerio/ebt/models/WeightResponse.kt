/*
 * Carries weigh-in lists with a count, next and previous values and a success flag.
 */
package com.mimerio.ebt.models

data class WeightResponse(
    val count: Int,
    val next: Int?,
    val previous: Int?,
    val success: Boolean,
    val weigh_ins: MutableList<WeighIn>,
    val graph_weighins: List<WeighIn>?
)
