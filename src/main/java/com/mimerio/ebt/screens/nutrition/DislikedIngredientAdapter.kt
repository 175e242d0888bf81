/*
 * Shows a list of disliked ingredients in a RecyclerView, one text row per entry, and reports taps
 * back to the owning screen. There is one row type, so getItemViewType always returns the row
 * layout and onCreateViewHolder inflates that layout for it. updateList swaps the whole backing
 * list and redraws every row.
 */
package com.mimerio.ebt.screens.nutrition

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.SinglelineListitemBinding
import com.mimerio.ebt.models.DislikedIngredient
import com.mimerio.engine.ui.ItemClickListener

class DislikedIngredientAdapter(
    private var items: List<Any>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(binding: SinglelineListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvIgName

        fun bind(item: Any) {
            if (item is DislikedIngredient) {
                tvName.text = item.name
            }

            // The click reports the holder's current adapter position, the fixed id
            // relativeLayout3 and the item itself, which DislikedIngredientsFragment.onItemClicked
            // matches on.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.relativeLayout3, item)
            }
        }
    }

    // Inflate the layout based on view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the singleline_listitem view type is accepted; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            R.layout.singleline_listitem -> {
                val binding = SinglelineListitemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Binding the data to the appropriate ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(items[position])
        }
    }

    fun updateList(itemsNew: List<Any>) {
        items = itemsNew
        // notifyDataSetChanged rebinds all rows, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position:Int): Int {
        return R.layout.singleline_listitem
    }
}
