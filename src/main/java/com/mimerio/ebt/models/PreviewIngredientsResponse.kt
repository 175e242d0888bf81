/*
 * Pairs a list of PIngredient values with a success flag.
 */
package com.mimerio.ebt.models

data class PreviewIngredientsResponse(
    val ingredients: List<PIngredient>,
    val success: Boolean,
)
