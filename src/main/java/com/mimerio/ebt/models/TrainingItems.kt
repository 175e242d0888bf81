/*
 * Holds one exercise entry of a training day as Gson reads it from snake_case JSON keys, including
 * its prescribed sets, reps, rest and tempo, plus the nested ItemSet list. Every field is nullable
 * and defaults to null, so a key missing from the JSON just leaves that field null. The completed
 * property reads and writes the same isCompleted value.
 */
package com.mimerio.ebt.models

import com.google.gson.annotations.SerializedName

data class TrainingItems(
    @SerializedName("training_item_id")
    var trainingItemId: Long? = null,
    @SerializedName("exercise_id")
    var exerciseId: Long? = null,
    @SerializedName("exercise_name")
    var exerciseName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("cues")
    var cues: String? = null,
    @SerializedName("video")
    var video: String? = null,
    @SerializedName("rir")
    var rir: Int? = null,
    @SerializedName("sets")
    var sets: Int? = null,
    @SerializedName("reps")
    var reps: Int? = null,
    @SerializedName("rest")
    var rest: Int? = null,
    @SerializedName("sub_rest")
    var subRest: Int? = null,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("timer")
    var timer: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("sub_order")
    var subOrder: Int? = null,
    @SerializedName("tempo")
    var tempo: String? = null,
    @SerializedName("is_completed")
    var isCompleted: Boolean? = null,
    @SerializedName("is_swap")
    var is_swap: Boolean? = null,
    @SerializedName("creator_comments")
    var creatorComments: String? = null,
    @SerializedName("item_sets")
    var itemSets: List<ItemSet>? = null
) {
    /**
     * The same flag as isCompleted, under the name its writers use.
     */
    var completed: Boolean?
        get() = isCompleted
        /**
         * Both isCompleted and completed would produce a Java setter named setCompleted, which is
         * a JVM signature clash, so this setter is exposed to Java as putCompleted.
         */
        @JvmName("putCompleted") set(value) { isCompleted = value }
}
