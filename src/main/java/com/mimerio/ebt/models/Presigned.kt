/*
 * Pairs a url with the Fields object returned alongside it.
 */
package com.mimerio.ebt.models

data class Presigned(
    val fields: Fields,
    val url: String
)
