/*
 * Holds one page of progression Data entries for a single exercise, plus a reps value, paging
 * numbers and status.
 */
package com.mimerio.ebt.models

/**
 * Unlike the detail response, exercise_id here is a String.
 */
data class PBExProgressionResponse(
    val count: Int?,
    var data: List<Data>?,
    val exercise_id: String,
    val exercise_name: String,
    val next: Int?,
    val page: Int?,
    val previous: Int?,
    val reps: Int?,
    val message: String?,
    val success: Boolean
)
