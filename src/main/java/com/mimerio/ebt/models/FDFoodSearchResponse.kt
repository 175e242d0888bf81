/*
 * Holds a nullable, mutable ingredient list plus nullable next and previous integers.
 */
package com.mimerio.ebt.models

data class FDFoodSearchResponse(
        val ingredients: MutableList<Ingredient>?,
        val message: String?,
        val success: Boolean,
        val next: Int?,
        val previous: Int?
)
