/*
 * Response carrying a list of challenge entries and a success flag.
 */
package com.mimerio.ebt.models

data class AllChallengeEntriesResponse(
    val challenge_entries: List<ChallengeEntries>,
    val success: Boolean
)
