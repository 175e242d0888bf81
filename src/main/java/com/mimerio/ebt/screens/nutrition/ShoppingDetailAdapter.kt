/*
 * Shows shopping items grouped by category as one flat list, where each section takes a heading
 * row followed by one row per item. Each row position is mapped back to a section and an item by
 * walking the sections in order, adding each section's item count plus one for its heading.
 * getItemCount, getItemViewType and onBindViewHolder all rely on that same layout. Tapping an item
 * row flips its checked flag in the shared list and passes the item to the click listener.
 */
package com.mimerio.ebt.screens.nutrition

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.ItemSectionlistHeadingBinding
import com.mimerio.databinding.ShoppingDetailListitemBinding
import com.mimerio.ebt.models.Item
import com.mimerio.ebt.models.Items
import com.mimerio.engine.ui.ItemClickListener

class ShoppingDetailAdapter(
    private var list_items: List<Items>,
    val itemClickListener: ItemClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Finds the section and item index for a row. With sections of 2 and 3 items, rows 0 and 3 are
     * headings. Row 5 fails the first section (5 < 0+2+1 is false), so cumulativeSize moves to 3.
     * It then falls in the second section as item 5-3-1 = 1. A heading row returns item index -1.
     */
    private fun getItemPosition(position: Int): ItemPosition {
        var cumulativeSize = 0

        list_items.forEachIndexed { sectionIndex, section ->
            if (position == cumulativeSize) {
                // Ini adalah headingnya, kembalikan sectionIndex
                return ItemPosition(sectionIndex, -1)
            }
            if (position < cumulativeSize + section.items.size + 1) {
                // Ini adalah item dalam section
                return ItemPosition(sectionIndex, position - cumulativeSize - 1)
            }
            cumulativeSize += section.items.size + 1
        }

        // Reached for any position at or past getItemCount, which includes every position when
        // list_items is empty.
        throw IllegalArgumentException("Invalid position")
    }

    /**
     * True only for the first row of a section. It stops with false as soon as the position lies
     * inside a section, and returns false rather than throwing for positions past the end.
     */
    private fun isHeadingPosition(position: Int): Boolean {
        var cumulativeSize = 0

        list_items.forEachIndexed { sectionIndex, section ->
            if (position == cumulativeSize) {
                return true
            }
            cumulativeSize += section.items.size + 1
            if (position < cumulativeSize) {
                return false
            }
        }

        return false
    }

    /**
     * Two sections of 2 and 3 items give 7 rows, and an empty section still adds its heading row.
     */
    override fun getItemCount(): Int {
        return list_items.sumOf { it.items.size + 1 } // Jumlah total item + heading
    }

    /**
     * Does not check for headings, so a heading position yields -1, because the position minus
     * itself minus one is -1.
     */
    fun getItemIndexInSection(position: Int): Int {
        var cumulativeItems = 0

        list_items.forEach { section ->
            // Jika posisi ada di dalam section ini
            if (position < cumulativeItems + section.items.size + 1) {
                return position - cumulativeItems - 1
            }
            // Jumlahkan item di section ini + header
            cumulativeItems += section.items.size + 1
        }

        throw IllegalArgumentException("Invalid position: $position")
    }

    /**
     * Matches heading rows only and returns -1 for any item row, so it suits only positions that
     * getItemViewType marked as headings.
     */
    fun getSectionIndex(position: Int): Int {
        var cumulativeSize = 0

        list_items.forEachIndexed { sectionIndex, section ->
            if (position == cumulativeSize) {
                return sectionIndex // Section index ditemukan
            }
            cumulativeSize += section.items.size + 1
        }

        return -1 // Jika tidak ditemukan
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = position
        if (holder is HeadingViewHolder) {
            val sectionIndex = getSectionIndex(pos)
            val section = list_items[sectionIndex]
            holder.bind(section.category)
        } else if (holder is ViewHolder) {
            val itemPosition = getItemPosition(pos)
            val item = list_items[itemPosition.sectionIndex].items[itemPosition.itemIndex]
            holder.bind(itemPosition, item)
        }

    }

    /**
     * viewType is the layout id chosen by getItemViewType, and any value other than the heading id
     * builds an item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_training_heading) {
            val binding = ItemSectionlistHeadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeadingViewHolder(binding)
        } else {
            val binding = ShoppingDetailListitemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeadingPosition(position)) R.layout.item_training_heading else R.layout.shopping_detail_listitem
    }

    inner class ViewHolder(binding: ShoppingDetailListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvItemName = binding.tvItemName
        val tvItemQuantity = binding.tvItemQuantity
        val cbItem = binding.cbItem
        /**
         * The ItemPosition is captured at bind time, and the click handler uses it to write the
         * item back to the same slot.
         */
        fun bind(itemPosition: ItemPosition, item: Item) {
            tvItemName.text = item.ingredient
            tvItemQuantity.text = item.amount
            if (item.`is_checked`) cbItem.setImageResource(R.drawable.ic_checkbox_checked) else cbItem.setImageResource(
                R.drawable.ic_checkbox_unchecked
            )
            // The click changes only the flag and the list, and the checkbox image reflects the
            // new state the next time this row is bound.
            itemView.setOnClickListener {
                item.`is_checked` = !item.`is_checked`
                list_items[itemPosition.sectionIndex].items[itemPosition.itemIndex] = item
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.clShoppingDetailItem,
                    item
                )
            }
        }
    }


    inner class HeadingViewHolder(binding: ItemSectionlistHeadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val headingTextView: TextView = binding.tvHeading

        fun bind(category: String) {
            // Bind the category to the TextView
            headingTextView.text = category
        }
    }

    // Data class to store both section and item index
    data class ItemPosition(val sectionIndex: Int, val itemIndex: Int)

}
