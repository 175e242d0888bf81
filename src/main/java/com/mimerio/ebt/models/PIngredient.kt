/*
 * Pairs an ingredient's numeric id with its name.
 */
package com.mimerio.ebt.models

data class PIngredient(
    val ingredient_id: Int,
    val name: String
)
