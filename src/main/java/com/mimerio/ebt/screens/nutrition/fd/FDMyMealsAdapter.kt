/*
 * Turns a list of meal plans into one flat RecyclerView list in which each plan appears as a
 * header row followed by one row per meal item. Position arithmetic in isHeadingPosition,
 * getItemIndex and getSectionIndex maps a flat adapter position back to a plan and an item.
 * getItemViewType uses the header test to choose which layout onCreateViewHolder inflates. Both
 * row kinds report clicks to the shared itemClickListener with a view id, and tapping an item's
 * add icon also cross-fades it into a check icon.
 */
package com.mimerio.ebt.screens.nutrition.fd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.FdSearchSectionHeaderBinding
import com.mimerio.databinding.FdsearchListitemBinding
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.models.MealPlanResults
import com.mimerio.engine.ui.ItemClickListener

/**
 * mealPlans is the only data source, and every position lookup is computed against it on each
 * call, so it is replaced only through updateMealData.
 */
class FDMyMealsAdapter(private var mealPlans: List<MealPlanResults>,
                       var isLoading: Boolean,
                       var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fades imageToAnimate out and animatedImage in together over 500 ms. When the set ends, both
     * views go back to their resting state: the add icon is visible at its saved position with
     * full alpha, and the check icon is hidden and transparent, so the row can run the animation
     * again.
     */
    private fun animate(imageToAnimate: ImageView, animatedImage: ImageView) {
        val originalX = imageToAnimate.x
        val originalY = imageToAnimate.y
        val fadeOutAnim =
            ObjectAnimator.ofFloat(imageToAnimate, View.ALPHA, 1f, 0f).apply {
                duration = 500
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        imageToAnimate.visibility = View.GONE
                        imageToAnimate.alpha = 1f
                    }
                })
            }

        val fadeInAnim =
            ObjectAnimator.ofFloat(animatedImage, View.ALPHA, 0f, 1f).apply {
                duration = 500
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animatedImage.visibility = View.VISIBLE
                    }
                })
            }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeOutAnim, fadeInAnim)
        animatorSet.start()

        // The listener is attached after start and still runs, because the set notifies end
        // listeners only when it finishes.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageToAnimate.visibility = View.VISIBLE
                imageToAnimate.x = originalX
                imageToAnimate.y = originalY
                imageToAnimate.alpha = 1f

                animatedImage.visibility = View.GONE
                animatedImage.alpha = 0f
            }
        })
    }

    /**
     * Walks the sections, subtracting each one's size (items plus header) until the position falls
     * inside one. It is reached only for item rows, where the offset within a section is 1..size,
     * so subtracting 1 skips the header. Example: plans with 2 and 3 items put headers at 0 and 3;
     * position 5 fails 5 <= 3, becomes 2, and gives (1, 1).
     */
    private fun getItemIndex(position: Int): Pair<Int, Int> {
        var currentIndex = position - 0
        if (currentIndex < 0) return Pair(-1, -1)

        for ((mealIndex, mealData) in mealPlans.withIndex()) {
            if (currentIndex <= mealData.meal_items.size + 1) {
                return Pair(mealIndex, currentIndex - 1)
            }
            currentIndex -= (mealData.meal_items.size + 1)
        }

        return Pair(-1, -1)
    }
    /**
     * A header sits at each section's running start offset; with item counts 2 and 3 those offsets
     * are 0 and 3.
     */
    private fun isHeadingPosition(position: Int): Boolean {
        var currentIndex = 0
        mealPlans.forEach { mealData ->
            if (position == currentIndex) {
                return true
            }
            currentIndex += mealData.meal_items.size + 1
        }
        return false
    }


    // Total number of items, including headeres
    override fun getItemCount(): Int {
        // Each plan adds one header plus its items, so an empty plan list gives 0 rows.
        return mealPlans.sumOf { it.meal_items.size + 1 }
    }

    /**
     * Returns the plan whose block contains the position. For position 3 with sizes 2 and 3, the
     * test 3 < 3 fails, the index becomes 0, and plan 1 is returned.
     */
    fun getSectionIndex(position: Int): Int {
        var index = position - 0
        if (index < 0) return -1

        for ((sectionIndex, section) in mealPlans.withIndex()) {
            val sectionSize = section.meal_items.size + 1
            if (index < sectionSize) {
                return sectionIndex
            }
            index -= sectionSize
        }

        // A position exactly one past the last row yields -mealPlans.size, and anything further
        // yields -1.
        return if (index == 0) -mealPlans.size else -1
    }

    /**
     * Header rows receive a plan index, while item rows resolve their MealItems through
     * getItemIndex, which relies on getItemViewType having sent only non-header positions here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getSectionIndex(position))
            is ViewHolder -> {
                val itemPosition = getItemIndex(position)
                holder.bind(mealPlans[itemPosition.first].meal_items[itemPosition.second])
            }
        }
    }

    /**
     * viewType values are the layout ids returned by getItemViewType, so the two must match; any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.fdsearch_listitem -> ViewHolder(
                FdsearchListitemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.fd_search_section_header -> HeaderViewHolder(
                FdSearchSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    fun updateMealData(dataList: List<MealPlanResults>) {
        mealPlans = dataList
        // The whole list is refreshed because a change in plans or item counts can shift every
        // flat position.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeadingPosition(position)) {
            R.layout.fd_search_section_header
        } else {
            R.layout.fdsearch_listitem
        }
    }
    inner class ViewHolder(binding: FdsearchListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName = binding.tvName
        val tvQuantity = binding.tvQuantity
        val ivAdd = binding.ivAdd
        val ivCheck = binding.ivCheck

        fun bind(item: MealItems) {
            tvName.text = item.name
            tvQuantity.text = item.sub_title

            ivAdd.setOnClickListener {
                // Start animation
                animate(ivAdd, ivCheck)
                // adapterPosition is the flat position, which counts header rows.
                itemClickListener.onItemClicked(adapterPosition, R.id.ivAdd, item)
            }

            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition,
                    R.id.llRecipeItem,
                    item)
            }
        }

    }


    inner class HeaderViewHolder(binding: FdSearchSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvMealType = binding.tvMealType
        val tvMealCals = binding.tvMealCals

        /**
         * position is a plan index from getSectionIndex, not an adapter position; the calorie text
         * is always hidden.
         */
        fun bind(position: Int) {
            tvMealType.text = mealPlans[position].name
            tvMealCals.visibility = View.GONE
            itemView.setOnClickListener {
                // A null item marks the click as coming from a header rather than a meal item.
                itemClickListener.onItemClicked(
                    adapterPosition, R.id.rlFDSectionHeader, null
                )
            }
        }
    }
}
