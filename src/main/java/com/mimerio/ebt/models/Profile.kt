/*
 * Holds a user's profile data: body measurements and goals, name and contact fields, access flags
 * for training, nutrition and macros, onboarding answers, subscriptions and a token.
 */
package com.mimerio.ebt.models

/**
 * Dob, activity level, gender, partner email, height and the weights and goals are var, so callers
 * can change them in place; sample_meal_plans, sample_block and food_diary_access are nullable and
 * may be absent.
 */
data class Profile(
    var dob: String,
    var activity_level: String,
    var progress_weight: Double,
    var start_weight: Double,
    var gender: String,
    var goal_weight: Double,
    var eight_week_goal: Double,
    var height: Double,
    val app_access: Boolean,
    val completed_at: String,
    var current_weight: Double,
    val email: String,
    val first_name: String,
    val includes_macros: Boolean,
    val includes_nutrition: Boolean,
    val includes_training: Boolean,
    val last_name: String,
    val onboarding_status: String,
    var partner_email: String,
    val profile_img: String,
    val questions: List<Question>,
    val subscriptions: List<Subscription>,
    val sample_meal_plans: List<MealPlan>?,
    val sample_block: Boolean?,
    val token: String,
    val food_diary_access: Boolean?,
)
