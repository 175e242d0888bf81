/*
 * Wraps a non-null list of disliked ingredients with a success flag and nullable message.
 */
package com.mimerio.ebt.models

data class DislikedIngredientsResponse(
        val disliked_ingredients: List<DislikedIngredient>,
        val message: String?,
        val success: Boolean
)
