/*
 * Shows a list of habits as rows, each with a name and a checkbox icon, and reports row clicks to
 * an ItemClickListener. onBindViewHolder fills a row from the Habit at that index. A click flips
 * completed on that same Habit object, which the caller's list shares, and then calls the
 * listener.
 */
package com.mimerio.ebt.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.ItemRecipeFilterBinding
import com.mimerio.ebt.models.Habit
import com.mimerio.engine.ui.ItemClickListener

class HabitHomeAdapter(
    private var list_items: MutableList<Habit>,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from onCreateViewHolder, which always returns ViewHolder, so this
        // check passes for every row.
        if (holder is ViewHolder) {
            holder.bind(list_items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemRecipeFilterBinding = ItemRecipeFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list_items.size
    }

    inner class ViewHolder(binding: ItemRecipeFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        private val tvFilterName = itemView.findViewById<TextView>(R.id.tvFilterName)
        private val cbTagSelected = itemView.findViewById<ImageView>(R.id.cbTagSelected)

        fun bind(item: Habit) {
            tvFilterName.text = item.habit_name
            if (item.completed) cbTagSelected.setImageResource(R.drawable.ic_checkbox_checked)
            else cbTagSelected.setImageResource(R.drawable.ic_checkbox_unchkd)
            itemView.setOnClickListener {
                // The icon is set only in bind, so after this toggle the row shows the new state
                // only when it is bound again; absoluteAdapterPosition is read at click time, not
                // at bind time.
                item.completed = !item.completed
                itemClickListener.onItemClicked(
                    absoluteAdapterPosition,
                    R.id.llTrainingHeading,
                    item
                )
            }
        }
    }
}
