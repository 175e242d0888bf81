/*
 * Pairs a success flag and Profile with a nullable, reassignable message.
 */
package com.mimerio.ebt.models

data class SaveOnBoardingResponse(
        val success: Boolean,
        val profile: Profile,
        var message:String?
)
