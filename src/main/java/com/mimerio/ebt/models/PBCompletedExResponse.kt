/*
 * Holds one page of CompletedExercise entries with paging numbers, a success flag and an optional
 * message.
 */
package com.mimerio.ebt.models

/**
 * Only completed_exercises is a var, and its MutableList can be changed in place.
 */
data class PBCompletedExResponse(
    var completed_exercises: MutableList<CompletedExercise>?,
    val count: Int?,
    val next: Int?,
    val page: Int?,
    val previous: Int?,
    val success: Boolean,
    val message: String?
)
