/*
 * Shows a nullable list of completed exercises as single-line rows with the name and a visible
 * chevron. A tap passes the row's position, the fixed id R.id.relativeLayout3 and the exercise to
 * the listener. updateData replaces the whole list, and a null list counts as zero rows.
 */
package com.mimerio.ebt.screens.pb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.SinglelineListitemBinding
import com.mimerio.ebt.models.CompletedExercise
import com.mimerio.engine.ui.ItemClickListener

class PBExAdapter(
    private var items: List<CompletedExercise>?,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SinglelineListitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The safe call only guards a null list. In that case getItemCount returns 0, so no
            // row is bound.
            items?.get(position)?.let {
                holder.bind(it)
            }
        }
    }

    fun updateData(newList: List<CompletedExercise>?) {
        items = newList
        // Every row is rebound with no item animations, because the new list is not compared with
        // the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ViewHolder(binding: SinglelineListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvIgName
        val ivChevron: ImageView = binding.ivChevron

        fun bind(completedEx: CompletedExercise) {
            tvName.text = completedEx.name
            ivChevron.visibility = View.VISIBLE
            itemView.setOnClickListener {
                // The position is read when the row is tapped, so it matches the row's current
                // place rather than its place at bind time.
                itemClickListener.onItemClicked(absoluteAdapterPosition, R.id.relativeLayout3, completedEx)
            }
        }

    }
}
