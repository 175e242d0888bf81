/*
 * Has the same shape as ItemClickListener, and returning true tells the view that the long click
 * was consumed.
 */
package com.mimerio.engine.ui

/**
 * Long clicks reported to the screen; the result is returned from the view's long-click listener.
 */
interface ItemLongClickListener {
    fun onItemLongClicked(position: Int, viewId: Int?, item: Any?): Boolean
}
