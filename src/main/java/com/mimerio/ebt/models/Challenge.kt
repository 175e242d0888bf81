/*
 * Challenge details in which every field is nullable and may be absent.
 */
package com.mimerio.ebt.models

data class Challenge(
    val end_date: String?,
    val name: String?,
    val message: String?,
    val start_date: String?,
    val challenge_entry_id: Long?,
    val collect_photos:Boolean?,
    val link:String?
)
