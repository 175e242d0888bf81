/*
 * Flattens a list of WeekData sections into one RecyclerView list in which each section gives a
 * heading row followed by one row per habit. The position helpers walk the sections, adding
 * habits.size + 1 for each, to map an adapter position to a section index and an index within that
 * section. getItemViewType and onBindViewHolder use those helpers to choose and fill heading or
 * habit rows. Tapping a habit row flips its completed flag in the shared list and passes the
 * section index and habit to the ItemClickListener. updateList swaps in a whole new list.
 */
package com.mimerio.ebt.screens.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.ItemHabitHeadingBinding
import com.mimerio.ebt.models.Habit
import com.mimerio.ebt.models.WeekData
import com.mimerio.engine.ui.ItemClickListener

/**
 * list_items keeps the list it is given rather than a copy, so toggling a habit also changes the
 * caller's WeekData objects.
 */
class HabitGoalsAdapter(
    private var list_items: MutableList<WeekData>,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var offset = 1
    private val selectedItems = mutableMapOf<Int, String>()

    /**
     * An itemIndex of -1 marks the heading row of the section.
     */
    data class ItemPosition(
        val sectionIndex: Int, // Which section this position is in
        val itemIndex: Int     // Index of item within the section (excluding heading)
    )

    /**
     * With two sections of 2 and 3 habits, position 4 skips section 0 (rows 0 to 2), sets
     * currentPosition to 3, and falls inside section 1, giving ItemPosition(1, 4 - 3 - 1 = 0).
     */
    private fun getItemPosition(position: Int): ItemPosition {
        var currentPosition = 0

        list_items.forEachIndexed { sectionIndex, section ->
            // If position is at the heading of this section
            if (position == currentPosition) {
                return ItemPosition(sectionIndex, -1)
            }

            // Check if position is within this section's items
            if (position < currentPosition + section.habits.size + 1) {
                return ItemPosition(sectionIndex, position - currentPosition - 1)
            }

            // Move to next section
            currentPosition += section.habits.size + 1
        }

        // Reached only for positions at or past getItemCount.
        throw IllegalArgumentException("Invalid position")
    }

    // Helper function to check if a position is a heading
    private fun isHeadingPosition(position: Int): Boolean {
        var currentPosition = 0

        list_items.forEach { section ->
            if (position == currentPosition) {
                return true
            }
            currentPosition += section.habits.size + 1
            // The walk stops with false as soon as the position lies inside the current section's
            // habit rows; positions past the last section also end as false.
            if (position < currentPosition) {
                return false
            }
        }
        return false
    }

    /**
     * Sections of 2 and 3 habits give 3 + 4 = 7 rows; a section with no habits still adds its
     * heading row.
     */
    override fun getItemCount(): Int {
        var count = 0
        list_items.forEach { section ->
            // Add 1 for the heading + number of items in section
            count += section.habits.size + 1
        }
        return count
    }

    // Get section index for a given heading position
    fun getSectionIndex(position: Int): Int {
        var currentPosition = 0

        list_items.forEachIndexed { sectionIndex, section ->
            if (position == currentPosition) {
                return sectionIndex // This is a heading position
            }
            currentPosition += section.habits.size + 1
        }

        // Every non-heading position returns -1, habit rows included; onBindViewHolder calls this
        // only for heading holders.
        return -1 // Not found
    }

    // Get item index within its section
    fun getItemIndexInSection(position: Int): Int {
        var currentPosition = 0

        list_items.forEach { section ->
            if (position < currentPosition + section.habits.size + 1) {
                // A heading position yields -1 here: in the 2-and-3 example, position 3 gives 3 -
                // 3 - 1 = -1.
                return position - currentPosition - 1
            }
            currentPosition += section.habits.size + 1
        }

        throw IllegalArgumentException("Invalid position: $position")
    }

    /**
     * Holds one habit row from item_recipe_filter, showing the habit name and a checked or
     * unchecked checkbox image.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvFilterName: TextView = itemView.findViewById(R.id.tvFilterName)
        private val cbTagSelected: ImageView = itemView.findViewById(R.id.cbTagSelected)

        fun bind(itemPosition: ItemPosition, item: Habit) {
            tvFilterName.text = item.habit_name

            if(item.completed){
                cbTagSelected.setImageResource(R.drawable.ic_checkbox_checked)
            }else{
                cbTagSelected.setImageResource(R.drawable.ic_checkbox_unchkd)
            }

            // The listener is set again on every bind, so a recycled holder reports the habit and
            // position it currently shows.
            itemView.setOnClickListener { view ->
                handleItemClick(item, this@HabitGoalsAdapter, itemPosition, view)
            }
        }

        /**
         * Flips completed, writes the habit back into its slot, and reports the section index as
         * the position and R.id.llTrainingHeading as the view id, which
         * HabitGoalsFragment.onItemClicked matches. No notify call is made here, so the checkbox
         * image changes only when the rows are rebound.
         */
        private fun handleItemClick(
            item: Habit,
            adapter: HabitGoalsAdapter,
            itemPosition: ItemPosition,
            view: View
        ) {
            // Toggle the completed status
            item.completed = !item.completed

            // Update the item in the data set.
            adapter.list_items[itemPosition.sectionIndex].habits[itemPosition.itemIndex] = item

            // Notify the click listener with the section index and the toggled item
            adapter.itemClickListener.onItemClicked(
                itemPosition.sectionIndex,
                R.id.llTrainingHeading,
                item
            )
        }
    }

    inner class HeadingViewHolder(binding: ItemHabitHeadingBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvDate: TextView = binding.tvDate
        val tvDay: TextView = binding.tvDay

        fun bind(data: WeekData) {
            tvDate.text = data.date
            tvDay.text = data.day
        }
    }

    /**
     * Ids are the positions themselves, so they describe row slots and not particular habits.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Layout resource ids serve as view type codes, and onCreateViewHolder compares against the
     * same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeadingPosition(position)) {
            R.layout.item_habit_heading
        } else {
            R.layout.item_recipe_filter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_habit_heading) {
            HeadingViewHolder(
                ItemHabitHeadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // Every type other than the heading layout gets a habit holder, inflated directly
            // rather than through a binding class.
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_recipe_filter, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeadingViewHolder) {
            val sectionIndex = getSectionIndex(position)
            holder.bind(list_items[sectionIndex])
        } else if (holder is ViewHolder) {
            val itemPosition = getItemPosition(position)
            // Guards against binding a heading position as a habit, where index -1 would be out of
            // range.
            if (itemPosition.itemIndex != -1) {
                holder.bind(itemPosition, list_items[itemPosition.sectionIndex].habits[itemPosition.itemIndex])
            }
        }
    }

    /**
     * Replaces the reference and redraws everything; getItemCount and the position helpers read
     * the new list from then on.
     */
    fun updateList(newList: MutableList<WeekData>) {
        list_items = newList
        notifyDataSetChanged()
    }

}
