/*
 * Holds an ingredient's name and subtitle; its serving and nutrient fields may each be null.
 */
package com.mimerio.ebt.models

data class Ingredient (
    val id : Int,
    val name : String,
    val sub_title : String,
    val serving_size : Double?,
    val serving_type: String?,
    val protein : Double?,
    val calories : Double?,
    val carbs : Double?,
    val fat: Double?
)
