/*
 * Holds an optional completion time, timer count and weight; any may be null.
 */
package com.mimerio.ebt.models

data class Data(
        val completed_at: String?,
        val timer: Int?,
        val weight: Double?
)
