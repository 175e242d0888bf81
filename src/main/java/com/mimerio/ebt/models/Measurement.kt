/*
 * Records one set of nine body measurements as Doubles, with a nullable id and a String date.
 */
package com.mimerio.ebt.models

data class Measurement (
    val neck: Double,
    val shoulders: Double,
    val chest: Double,
    val biceps: Double,
    val forearms: Double,
    val waist: Double,
    val hips: Double,
    val thighs: Double,
    val calf: Double,
    val id: Int?,
    val measurement_date: String,
)
