/*
 * Wraps a non-null list of history items with a success flag and nullable message.
 */
package com.mimerio.ebt.models

data class FDHistoryResponse(
        val history_items: List<HistoryItem>,
        val message: String?,
        val success: Boolean
)
