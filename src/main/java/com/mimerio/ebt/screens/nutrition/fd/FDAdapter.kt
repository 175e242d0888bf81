/*
 * Presents a Diary as one flat RecyclerView list. Each meal becomes a header row, one row per
 * diary item and a footer row, and a single shopping-list button row ends the list. getItemCount,
 * getItemViewType, getSectionIndex and getItemIndex each walk diary.diary_meals in order, adding
 * items.size + 2 per meal, so they must agree on that layout to map a flat position back to a meal
 * and item. onCreateViewHolder picks a holder by view type and onBindViewHolder fills it from the
 * diary. Clicks go to itemClickListener or longClickListener with a view or menu id and, where one
 * applies, the meal or item.
 */
package com.mimerio.ebt.screens.nutrition.fd

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.FdListitemBinding
import com.mimerio.databinding.FdSectionFooterBinding
import com.mimerio.databinding.FdSectionHeaderBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener
import com.mimerio.engine.ui.ItemLongClickListener

import java.util.Locale

/**
 * Every position lookup reads the current diary_meals, so rows follow whatever the diary holds
 * when RecyclerView asks; activity only hosts popup menus.
 */
class FDAdapter(
    private var diary: Diary,
    val itemClickListener: ItemClickListener,
    val longClickListener: ItemLongClickListener,
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types are layout ids, so each is distinct and onCreateViewHolder matches on them
     * directly; FOOTER_VIEW_TYPE is the closing button, FOOTER_VIEW_TYPE2 the per-meal footer.
     */
    private val HEADING_VIEW_TYPE = R.layout.fd_section_header
    private val FOOTER_VIEW_TYPE = R.layout.footer_button
    private val FOOTER_VIEW_TYPE2 = R.layout.fd_section_footer
    private val ITEM_VIEW_TYPE = R.layout.fd_listitem

    /**
     * Meals with 2 and 0 items give 4 + 2 + 1 = 7 rows: 0 header, 1-2 items, 3 footer, 4 header, 5
     * footer, 6 button.
     */
    override fun getItemCount(): Int {
        var totalItems = 0
        for (mealType in diary.diary_meals) {
            totalItems += mealType.diary_items.size + 2
        }
        totalItems += 1
        return totalItems
    }

    override fun getItemViewType(position: Int): Int {
        val isShoppingListFooter = isFooterButtonPosition(position)

        // The button is checked first because the last position lies outside every meal block; any
        // row that is neither heading nor footer is a diary item.
        return when {
            isShoppingListFooter -> FOOTER_VIEW_TYPE
            isHeadingPosition(position) -> {
                HEADING_VIEW_TYPE
            }

            isFooterPosition(position) -> {
                FOOTER_VIEW_TYPE2
            }

            else -> {
                ITEM_VIEW_TYPE
            }
        }
    }

    /**
     * Returns the first meal whose block contains the position. In the 7-row example, 0-3 give 0
     * and 4-5 give 1; position 6, just past the last meal, gives minus the meal count (-2), and
     * negative or further positions give -1. With one meal the past-the-end value is also -1, and
     * with no meals position 0 gives 0.
     */
    fun getSectionIndex(position: Int): Int {
        var endIndex = 0
        val i = position - 0
        if (i < 0) {
            return -1
        }
        val mealType = diary.diary_meals.iterator()
        var mealTypeIndex = 0
        var sectionCount = 0
        while (mealType.hasNext()) {
            val sectionIndex = mealTypeIndex++
            endIndex += mealType.next().diary_items.size + 2
            sectionCount++
            if (i < endIndex) {
                return sectionIndex
            }
        }
        // Position directly after the last section
        return if (i == endIndex) {
            -sectionCount
        } else {
            -1
        }
    }

    /**
     * A heading is the first row of each block, and block starts advance by items.size + 2.
     */
    private fun isHeadingPosition(position: Int): Boolean {
        var startIndex = 0 // Starting from the first item
        for (mealType in diary.diary_meals) {
            if (position == startIndex) {
                return true
            }
            startIndex += mealType.diary_items.size + 2 // Include both heading and footer items
        }
        return false
    }

    /**
     * Tied to getItemCount, so the button is always the final row.
     */
    private fun isFooterButtonPosition(position: Int): Boolean {
        return position == itemCount - 1
    }

    /**
     * A footer row has a meal, and the next row is at or past the button or belongs to another
     * meal. In the example, 3 is a footer because 4 maps to meal 1, and 5 because 6 >= 6.
     */
    private fun isFooterPosition(position: Int): Boolean {
        val sectionIndex = getSectionIndex(position)
        val isFooter = (sectionIndex != -1) && (position + 1 >= itemCount - 1 || sectionIndex != getSectionIndex(
            position + 1
        ))
        return isFooter
    }

    /**
     * Returns the meal index and the offset into its diary_items, counting from the row after the
     * header. For position 2: meal 0 covers up to 0 + 2 + 1 = 3, so the pair is (0, 2 - 0 - 1) =
     * (0, 1). A header would give offset -1 and a footer items.size, so only item rows can use the
     * result; past every meal it returns (-1, -1).
     */
    private fun getItemIndex(position: Int): Pair<Int, Int> {
        var startIndex = 0
        val i = position - 0
        if (i < 0) {
            return Pair(-1, -1)
        }
        val mealType = diary.diary_meals.iterator()
        var mealTypeIndex = 0
        while (true) {
            if (mealType.hasNext()) {
                val sectionIndex = mealTypeIndex++
                val items = mealType.next().diary_items

                if (i <= items.size + startIndex + 1) {
                    val mealTypeStartIndex = sectionIndex
                    val itemIndex = i - startIndex - 1
                    return Pair(mealTypeStartIndex, itemIndex)
                }

                startIndex += items.size + 2
            } else {
                return Pair(-1, -1)
            }
        }
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built for this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            holder.bind(getSectionIndex(position))
        } else if (holder is FooterViewHolder) {
            holder.bind(getSectionIndex(position))
        } else if (holder is ViewHolder) {
            val (sectionIndex, itemIndex) = getItemIndex(position)
            // Only ViewHolder is created for ITEM_VIEW_TYPE, so this branch sees item rows, where
            // both indices fall inside the lists.
            val item = diary.diary_meals[sectionIndex].diary_items[itemIndex]
            holder.bind(sectionIndex, item)
        } else if (holder is ShoppingFooterHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                val itemBinding =
                    FdListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(itemBinding)
            }
            HEADING_VIEW_TYPE -> {
                val item =
                    FdSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(item)
            }

            FOOTER_VIEW_TYPE2 -> {
                val footer =
                    FdSectionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(footer)
            }

            // Specific to the shopping list footer
            FOOTER_VIEW_TYPE -> {
                // Inflated as a plain View; ShoppingFooterHolder finds btnFooter by id.
                val footerView =
                    LayoutInflater.from(parent.context).inflate(R.layout.footer_button, parent, false)
                ShoppingFooterHolder(footerView)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * bind resets label and black tint each time and reports clicks with the holder's adapter
     * position at click time, the btnFooter id and no payload.
     */
    inner class ShoppingFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnFooter: Button = itemView.findViewById(R.id.btnFooter)

        fun bind() {
            btnFooter.text = "Add to Shopping List"
            btnFooter.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
            btnFooter.setOnClickListener {
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.btnFooter,
                    null
                )
            }
        }
    }

    /**
     * position is a meal index, since FooterViewHolder passes its sectionIndex. Each recognised
     * action reports position 0, the action id and that meal, then returns true to mark the click
     * handled; other ids return false.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popup = PopupMenu(activity, view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.fd_options, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_manual_add -> {
                    itemClickListener.onItemClicked(
                        0,
                        R.id.action_manual_add,
                        diary.diary_meals[position]
                    )
                    true
                }

                R.id.action_copy_to -> {
                    itemClickListener.onItemClicked(
                        0,
                        R.id.action_copy_to,
                        diary.diary_meals[position]
                    )
                    true
                }

                R.id.action_copy_from -> {
                    itemClickListener.onItemClicked(
                        0,
                        R.id.action_copy_from,
                        diary.diary_meals[position]
                    )
                    true
                }

                R.id.action_clear -> {
                    itemClickListener.onItemClicked(
                        0,
                        R.id.action_clear,
                        diary.diary_meals[position]
                    )
                    true
                }


                else -> false
            }
        }
        popup.show()
    }

    inner class HeaderViewHolder(itemBinding: FdSectionHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvMealType: TextView = itemBinding.tvMealType
        val tvMealCals: TextView = itemBinding.tvMealCals

        /**
         * Lowercases the meal type in the default locale, then title-cases only the first
         * character, so "BREAKFAST" becomes "Breakfast"; calories go through
         * UtilityManager.showRounded.
         */
        fun bind(sectionIndex: Int) {
            val lowercaseString = diary.diary_meals[sectionIndex].meal_type.lowercase(Locale.getDefault())
            tvMealType.text = lowercaseString.replaceFirstChar { char ->
                char.titlecaseChar()
            }
            tvMealCals.text = UtilityManager.showRounded(diary.diary_meals[sectionIndex].calories)

        }
    }

    inner class FooterViewHolder(itemBinding: FdSectionFooterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvFooter: TextView = itemBinding.tvFooter
        val tvQuickAdd: TextView = itemBinding.tvQuickAdd
        val ivFDMore: ImageView = itemBinding.ivFDMore

        /**
         * Listeners are replaced on each bind, so a recycled footer reports the meal it now shows;
         * sectionIndex is fixed at bind time while adapterPosition is read when clicked.
         */
        fun bind(sectionIndex: Int) {
            tvFooter.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.tvFooter, diary.diary_meals[sectionIndex])
            }

            tvQuickAdd.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.tvQuickAdd, diary.diary_meals[sectionIndex])
            }

            ivFDMore.setOnClickListener {
                showPopupMenu(ivFDMore, sectionIndex)
            }
        }
    }

    inner class ViewHolder(itemBinding: FdListitemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvName: TextView = itemBinding.tvName
        val tvQuantity: TextView = itemBinding.tvQuantity
        val tvCals: TextView = itemBinding.tvCals
        val vExtra: View = itemBinding.viewExtra

        fun bind(sectionIndex: Int, item: DiaryItem) {
            tvName.text = item.name
            tvQuantity.text = item.sub_title
            // sub_title must be non-null, as !! throws otherwise. An empty one hides the quantity
            // and shows vExtra instead; both branches set both visibilities so a recycled row
            // keeps no earlier state.
            if (item.sub_title!!.isEmpty()) {
                tvQuantity.visibility = View.GONE
                vExtra.visibility = View.VISIBLE
            } else {
                tvQuantity.visibility = View.VISIBLE
                vExtra.visibility = View.GONE
            }
            tvCals.text = UtilityManager.showRounded(item.calories)
            // The tag holds the meal index, and the click handler reads it back, so listeners get
            // the meal index as their position, not the adapter position.
            itemView.tag = sectionIndex
            // Long clicks always report position 0 with the item itself.
            itemView.setOnLongClickListener { view ->
                longClickListener.onItemLongClicked(0, R.id.llfdListItem, item)
            }
            itemView.setOnClickListener {
                val position = itemView.tag as Int
                itemClickListener.onItemClicked(position, R.id.llfdListItem, item)
            }
        }
    }


}
