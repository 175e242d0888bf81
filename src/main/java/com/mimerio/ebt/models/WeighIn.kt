/*
 * Records a weight and its date; id and created_at may be null.
 */
package com.mimerio.ebt.models

data class WeighIn(
    val created_at: String?,
    val id: Int?,
    var weigh_in_date: String,
    var weight :Double
)
