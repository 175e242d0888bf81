/*
 * Shows meal plan sections as one flat RecyclerView list, where each section gives a header row
 * followed by one row per meal item. Item count, view type and binding all walk the sections in
 * order and add each section's item count plus one, so they must agree on that layout. Header and
 * item rows send taps to the shared itemClickListener with the adapter position and a view id
 * naming what was tapped. Tapping the add icon also plays a short icon swap. updateMealData swaps
 * the sections and redraws every row.
 */
package com.mimerio.ebt.screens.nutrition.sl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.FdSearchSectionHeaderBinding
import com.mimerio.databinding.FdsearchListitemBinding
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.models.MealPlanResults
import com.mimerio.engine.ui.ItemClickListener

class ShoppingAddAdapter(
    private var mealPlans: List<MealPlanResults>, var isLoading: Boolean, itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders read this at click time, so assigning a new listener also affects rows that are
     * already bound.
     */
    var itemClickListener: ItemClickListener=  itemClickListener

    inner class ViewHolder(binding: FdsearchListitemBinding) : RecyclerView.ViewHolder(binding.root) {

        val tvName: TextView = binding.tvName
        val tvQuantity: TextView = binding.tvQuantity
        val ivAdd: ImageView = binding.ivAdd
        val ivCheck: ImageView = binding.ivCheck

        /**
         * Listeners are set again on every bind, so a recycled holder never keeps a previous
         * item's callback; adapterPosition is read when the tap happens, not at bind time.
         */
        fun bind(item: MealItems) {
            tvName.text = item.name
            tvQuantity.text = item.sub_title

            ivAdd.setOnClickListener {
                animate(ivAdd, ivCheck)
                // R.id.ivAdd marks a tap on the add icon, and R.id.llRecipeItem below marks a tap
                // on the rest of the row; the animation starts before the callback runs.
                itemClickListener.onItemClicked(adapterPosition, R.id.ivAdd, item)
            }
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.llRecipeItem, item)
            }
        }

    }

    inner class HeaderViewHolder(binding: FdSearchSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        val tvMealType: TextView = binding.tvMealType
        val tvMealCals: TextView = binding.tvMealCals

        /**
         * Takes a section index, not an adapter position, because onBindViewHolder converts the
         * position with getSectionIndex first; the calorie text is always hidden on these headers.
         */
        fun bind(position: Int) {
            tvMealType.text = mealPlans[position].name
            tvMealCals.visibility = View.GONE
            itemView.setOnClickListener {
                // Header taps carry no meal item, so the listener receives null here.
                itemClickListener.onItemClicked(adapterPosition, R.id.rlFDSectionHeader, null)
            }
        }

    }

    // Fades the add icon out and the check icon in, then restores both to their initial state.
    private fun animate(imageToAnimate: ImageView, animatedImage: ImageView) {
        // The position is saved so the set's end listener can put the icon back exactly where it
        // was.
        val originalX = imageToAnimate.x
        val originalY = imageToAnimate.y
        val animZoomOut = ObjectAnimator.ofFloat(imageToAnimate, View.ALPHA, 1.0f, 0.0f)
        animZoomOut.setDuration(500L).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Once faded out, the add icon is hidden and given full alpha again, so it is
                // fully opaque when made visible later.
                imageToAnimate.visibility = View.GONE
                imageToAnimate.alpha = 1.0f
            }
        })
        val animZoomIn = ObjectAnimator.ofFloat(animatedImage, View.ALPHA, 0.0f, 1.0f)
        animZoomIn.setDuration(500L).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animatedImage.visibility = View.VISIBLE
            }
        })
        val animacao = AnimatorSet()
        animacao.playTogether(animZoomOut, animZoomIn)
        animacao.start()
        // Runs once both 500 ms animations finish, putting the add icon back and hiding the check
        // icon so the row can be tapped again and a recycled view starts clean.
        animacao.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageToAnimate.visibility = View.VISIBLE
                imageToAnimate.x = originalX
                imageToAnimate.y = originalY
                imageToAnimate.alpha = 1.0f
                animatedImage.visibility = View.GONE
                animatedImage.alpha = 0.0f
            }
        })
    }

    // Maps an adapter position to (section index, item index within that section); (-1, -1) if none.
    private fun getItemIndex(position: Int): Pair<Int, Int> {
        // Only reached for item rows. With section sizes [2, 3] the rows are header 0, items 1-2,
        // header 3, items 4-6; for position 4, section 0 fails 4 <= 3, nestedIndex becomes 3, and
        // section 1 passes with item index 4 - 3 - 1 = 0.
        var currentIndex = position - 0
        if (currentIndex < 0) return Pair(-1, -1)

        var nestedIndex = 0
        mealPlans.forEachIndexed { sectionIndex, section ->
            if (currentIndex <= section.meal_items.size + nestedIndex + 1) {
                return Pair(sectionIndex, currentIndex - nestedIndex - 1)
            }
            nestedIndex += section.meal_items.size + 1
        }
        return Pair(-1, -1)
    }

    private fun isHeadingPosition(position: Int): Boolean {
        var currentPosition = 0
        // A header sits wherever the running total lands, so sizes [2, 3] put headers at positions
        // 0 and 3.
        mealPlans.forEach { section ->
            if (position == currentPosition) {
                return true
            }
            currentPosition += section.meal_items.size + 1
        }
        return false
    }

    /**
     * An empty section still contributes its header row.
     */
    override fun getItemCount(): Int = mealPlans.sumOf { it.meal_items.size + 1 }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types so onCreateViewHolder can switch on them; any other
        // value makes it throw.
        return if (isHeadingPosition(position)) R.layout.fd_search_section_header else R.layout.fdsearch_listitem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val pair = getItemIndex(position)
            val section = pair.first
            val item = pair.second
            holder.bind(mealPlans[section].meal_items[item])
        } else if (holder is HeaderViewHolder){
            // For a header row, getSectionIndex returns that header's own section.
            holder.bind(getSectionIndex(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.fd_search_section_header -> {
                val binding = FdSearchSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            R.layout.fdsearch_listitem -> {
                val binding = FdsearchListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Returns the section containing the position; the negated section count if it is just past the end, else -1.
    fun getSectionIndex(position: Int): Int {
        // For sizes [2, 3] the running ends are 3 and 7, so positions 0-2 give 0, 3-6 give 1, 7
        // gives -2 and 8 gives -1.
        var currentIndex = position - 0
        if (currentIndex < 0) return -1

        var nestedIndex = 0
        mealPlans.forEachIndexed { sectionIndex, section ->
            nestedIndex += section.meal_items.size + 1
            if (currentIndex < nestedIndex) {
                return sectionIndex
            }
        }
        return if (currentIndex == nestedIndex) -mealPlans.size else -1
    }

    fun showLoader() {
        // isLoading adds no row, so these refresh the existing rows rather than notify an
        // insert or removal.
        isLoading = true
        notifyDataSetChanged()
    }

    fun hideLoader() {
        isLoading = false
        notifyDataSetChanged()
    }

    fun updateMealData(dataList: List<MealPlanResults>) {
        // Replaces the list reference and redraws all rows, since every header and item position
        // can shift with the new sections.
        mealPlans = dataList
        notifyDataSetChanged()
    }
}
