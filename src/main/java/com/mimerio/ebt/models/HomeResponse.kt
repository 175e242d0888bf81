/*
 * Gathers home data; only success and habits are non-null, and every other property is nullable.
 */
package com.mimerio.ebt.models

data class HomeResponse (
    val message: String?,
    var checkins: List<CheckIn>?,
    val challenge: Challenge?,
    val exclusive_content: Boolean?,
    var latest_measurement: Measurement?,
    var profile: Profile?,
    val program_block: ProgramBlock?,
    val success: Boolean,
    val training_plans: ArrayList<TrainingPlan>?,
    var weigh_ins: List<WeighIn>?,
    val habits: MutableList<Habit>,
    val post_date: String?,
    val workout_complete: WorkoutComplete?
)
