/*
 * Subclasses implement bindData to fill their views for a position. The holder receives only the
 * position, so it must reach the adapter's data by itself.
 */
package com.mimerio.engine.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that fills itself for the row at a position.
 */
abstract class CoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(position: Int)
}
