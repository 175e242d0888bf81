/*
 * Identifies a completed exercise by numeric id and name.
 */
package com.mimerio.ebt.models

data class CompletedExercise(
        val id: Long,
        val name: String
)
