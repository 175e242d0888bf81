/*
 * Pairs an ingredient id with its name; data-class equality compares both fields.
 */
package com.mimerio.ebt.models

data class DislikedIngredient(val id:Int , val name:String)
