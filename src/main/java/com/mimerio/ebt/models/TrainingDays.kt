package com.mimerio.ebt.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson can bypass the constructor, so fields absent from the JSON may end up null rather than
 * taking these defaults, including trainingItems.
 */
data class TrainingDays(
    @SerializedName("training_day_id") // JSON/API field name
    var trainingDayId: Long? = null,

    // Representative name of the training day (comes as string)
    @SerializedName("name") // JSON/API field name
    var name: String? = null,

    // Indicates whether training is completed (comes as boolean)
    @SerializedName("is_completed") // JSON/API field name
    var isCompleted: Boolean? = null,

    // Indicates whether training is saved as a template (comes as boolean)
    @SerializedName("is_template") // JSON/API field name
    var isTemplate: Boolean? = null,

    // Order of the training day (comes as int)
    @SerializedName("order") // JSON/API field name
    var order: Int? = null,

    // Comments provided by the trainer/creator (comes as string)
    @SerializedName("creator_comments") // JSON/API field name
    var creatorComments: String? = null,

    // Comments provided by the client (comes as string)
    @SerializedName("client_comments") // JSON/API field name
    var clientComments: String? = null,

    // Counts of groups, exercises and sets in the training day
    @SerializedName("number_groups") // JSON/API field name
    var number_groups: Int? = null,
    @SerializedName("number_exercises") // JSON/API field name
    var number_exercises: Int? = null,
    @SerializedName("number_sets") // JSON/API field name
    var number_sets: Int? = null,

    // List of training items associated with this training day (comes in list form)
    @SerializedName("training_items") // JSON/API field name
    var trainingItems: MutableList<ArrayList<TrainingItems>> = ArrayList()
) {
    /**
     * The same flag as isCompleted, under the name its writers use.
     */
    var completed: Boolean?
        get() = isCompleted
        @JvmName("putCompleted") set(value) { isCompleted = value }
}
