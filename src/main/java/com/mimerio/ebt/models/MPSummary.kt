/*
 * Holds whole-number totals of calories, carbs, fat and protein.
 */
package com.mimerio.ebt.models

data class MPSummary (
    val calories_total: Int,
    val carbs_total: Int,
    val fat_total: Int,
    val protein_total: Int
)
