/*
 * Wraps a mutable reference to a list of MoreListItem entries.
 */
package com.mimerio.ebt.models

data class MoreListModel(
    var listData: List<MoreListItem>
)
