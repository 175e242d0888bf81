/*
 * One callback serves all clicks. Listeners tell the sources apart by viewId and cast item
 * themselves, since it is Any?.
 */
package com.mimerio.engine.ui

/**
 * Row and dialog clicks reported to the screen: the row's position, the id of the clicked view
 * (null when no particular view is meant) and the row's item, if any.
 */
interface ItemClickListener {
    fun onItemClicked(position: Int, viewId: Int?, item: Any?)
}
