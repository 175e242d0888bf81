/*
 * Response wrapping one challenge entry, a success flag and an optional message.
 */
package com.mimerio.ebt.models

data class ChallengeResponse(
    val challenge_entry: ChallengeEntry,
    val success: Boolean,
    val message:String?
)
