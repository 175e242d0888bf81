/*
 * Groups five required strings, including policy and signature, as one value.
 */
package com.mimerio.ebt.models

data class Fields(
    val AWSAccessKeyId: String,
    val acl: String,
    val key: String,
    val policy: String,
    val signature: String
)
