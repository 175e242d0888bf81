/*
 * Challenge entry with before and after photo fields. accept_photos defaults to false, and two
 * before-photo fields are typed as Any.
 */
package com.mimerio.ebt.models

data class ChallengeEntry(
    val accept_photos: Boolean = false,
    val after_photo_back: String,
    val after_photo_front: String,
    val after_photo_side: String,
    val before_photo_back: String,
    val before_photo_front: Any,
    val before_photo_side: Any,
    val challenge_entry_id: Int,
    val display_text: String?,
    val name: String?
)
