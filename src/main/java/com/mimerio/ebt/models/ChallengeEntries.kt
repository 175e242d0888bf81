/*
 * Challenge entry reference holding only a nullable id and name.
 */
package com.mimerio.ebt.models

data class ChallengeEntries(
    val challenge_entry_id: Long?,
    val name: String?
)
