/*
 * Payload that pairs sets text with a training item id and an optional token.
 */
package com.mimerio.ebt.models

data class TrainingSetsDTO(
    val sets: String,
    val training_item_id : Long?,
    val token : String?
)
