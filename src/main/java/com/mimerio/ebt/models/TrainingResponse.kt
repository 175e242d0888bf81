/*
 * Response envelope with a success flag and training days, which start as an empty list rather
 * than null.
 */
package com.mimerio.ebt.models

import com.google.gson.annotations.SerializedName

data class TrainingResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("training_days")
    var trainingDays: ArrayList<TrainingDays> = arrayListOf()
)
