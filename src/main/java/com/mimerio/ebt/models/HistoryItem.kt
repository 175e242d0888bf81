/*
 * Holds one history entry whose numeric values are all nullable, unlike id and its three strings.
 */
package com.mimerio.ebt.models

data class HistoryItem(
    val calories: Double?,
    val carbs: Double?,
    val fat: Double?,
    val id: Int,
    val name: String,
    val protein: Double?,
    val serving_size: Double?,
    val serving_type: String,
    val servings: Double?,
    val sub_title: String
)
