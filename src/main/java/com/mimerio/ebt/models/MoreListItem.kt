/*
 * Holds one item's title, description and image number, each nullable and mutable.
 */
package com.mimerio.ebt.models

data class MoreListItem(
    var title: String?,
    var desc: String?,
    var imageSrc: Int?
)
