/*
 * Holds one exercise's all-time maximum duration, reps and weight, its PbRepRange entries, paging
 * numbers, a success flag and an optional message.
 */
package com.mimerio.ebt.models

/**
 * Only pb_rep_range is a var, so its list can be replaced after construction.
 */
data class PBCompleteExDetailResponse(
    val count: Int?,
    val exercise_id: Int,
    val exercise_name: String?,
    val max_duration_ever: Int?,
    val max_reps_ever: Int?,
    val max_weight_ever: Double?,
    val next: Int?,
    val page: Int?,
    var pb_rep_range: List<PbRepRange>?,
    val previous: Int?,
    val message: String?,
    val success: Boolean
)
