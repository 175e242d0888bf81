/*
 * Names a meal plan by numeric id, with an optional url.
 */
package com.mimerio.ebt.models

data class MealPlan(
    val id: Long,
    val name: String,
    val url: String?
)
