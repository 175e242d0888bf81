/*
 * Carries a list of Meal plus nullable summary fields; restrict_swaps defaults to true, and only
 * disliked_ingredients can be reassigned.
 */
package com.mimerio.ebt.models

data class MealDetailResponse(
    val meals: List<Meal>,
    val mp_summary: MPSummary?,
    var disliked_ingredients: List<Int>?,
    val restrict_swaps: Boolean = true,
    val dietitian: Boolean?,
    val disclaimer: String?,
    val success: Boolean,
)
