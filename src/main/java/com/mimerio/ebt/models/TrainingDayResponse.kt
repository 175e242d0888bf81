/*
 * Gson maps the JSON keys message, success and training_day onto these nullable fields.
 */
package com.mimerio.ebt.models

import com.google.gson.annotations.SerializedName

data class TrainingDayResponse(
    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("training_day")
    var training_day: TrainingDays? = null
)
