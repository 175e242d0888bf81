/*
 * Holds one page of training item swaps; next and the swap list can be reassigned.
 */
package com.mimerio.ebt.models

data class TrainingSwapResponse(
    val count: Int?,
    var next: Int?,
    val page: Int?,
    val previous: Int?,
    val success: Boolean,
    val total_pages: Int?,
    var training_item_swaps: MutableList<TrainingItemSwap>?
)
