/*
 * Shows a meal plan in a RecyclerView as one flat list: a macro summary row at position 0, one row
 * per Meal after it, then one or two footer rows. getItemViewType picks a layout id for each
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the
 * holder. The meal list, summary, swap flag and disclaimer are mutable state that the inner
 * holders read at bind time. updateList replaces all of it and then rebinds every row.
 */
package com.mimerio.ebt.screens.nutrition

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemMacrosBinding
import com.mimerio.databinding.MealListitemBinding
import com.mimerio.databinding.MeallistFooterBinding
import com.mimerio.ebt.models.MPSummary
import com.mimerio.ebt.models.Meal
import com.mimerio.engine.ui.ItemClickListener

class MealListAdapter(
    private var mealPlans: List<Meal>,
    private var mpSummary: MPSummary?,
    private var swapOn: Boolean,
    private var disclaimer: String?,
    val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one meal row. Its click reports adapterPosition, which is one higher than the meal's
     * index in mealPlans because the macros row comes first.
     */
    inner class ViewHolder(binding: MealListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvMealName
        val tvSwapMeal: TextView = binding.tvSwapMeal
        val tvProteinVal: TextView = binding.tvProteinValue
        val tvCarbVal: TextView = binding.tvCarbValue
        val tvFatVal: TextView = binding.tvFatValue
        val ivMeal: ImageView = binding.ivMealItem
        val ivIsSwapped: ImageView = binding.ivIsSwapped

        fun bind(item: Meal) {
            tvName.text = item.name
            tvProteinVal.text = item.protein_total.toString() + "g"
            tvCarbVal.text = item.carbs_total.toString() + "g"
            tvFatVal.text = item.fat_total.toString() + "g"
            // INVISIBLE keeps the badge's space in the row. The badge shows only for swapped meals
            // while swap mode is off.
            ivIsSwapped.visibility = if (item.is_swap && !swapOn) View.VISIBLE else View.INVISIBLE
            // In swap mode the swap action appears only for meals that have a recipe_id. GONE
            // drops its space entirely.
            tvSwapMeal.visibility = if (swapOn && item.recipe_id != null) View.VISIBLE else View.GONE

            // Loads with the application context rather than the view's. The same placeholder
            // covers both loading and a failed load.
            Glide.with(EBTApp.applicationContext())
                .load(item.photo)
                .placeholder(R.drawable.ic_placeholder_rectangle)
                .error(R.drawable.ic_placeholder_rectangle)
                .into(ivMeal)

            itemView.setOnClickListener {
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.llTrainingItem,
                    item
                )
            }
        }
    }

    inner class FooterViewHolder(binding: MeallistFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvSwapInfo: TextView = binding.tvSwapInfo

        /**
         * Gets true only for the last row when disclaimer is non-null. That row shows the
         * disclaimer text with all compound drawables cleared. Any other footer row only has its
         * visibility set, so its text is whatever the layout or an earlier bind left.
         */
        fun bind(isVisible: Boolean) {
            if (isVisible) {
                tvSwapInfo.text = disclaimer
                tvSwapInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvSwapInfo.visibility = View.VISIBLE
            }
        }
    }

    inner class MacrosViewHolder(binding: ItemMacrosBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val tvCalorieVal = binding.tvCalorieVal
        private val tvProteinVal = binding.tvProteinVal
        private val tvCarbVal = binding.tvCarbVal
        private val tvFatVal = binding.tvFatVal
        private val tvCalorieUnit = binding.tvCalorieUnit
        private val tvProteinUnit = binding.tvProteinUnit
        private val tvCarbUnit = binding.tvCarbsUnit
        private val tvFatUnit = binding.tvFatUnit
        private val tvMacros = binding.tvMacros

        @SuppressLint("SetTextI18n")
        fun bind() {

            // Dashes are shown for every value when mpSummary is null.
            var calorie = "-"
            var protein = "-"
            var carb = "-"
            var fat = "-"

            mpSummary?.let {
                calorie = it.calories_total.toString()
                protein = it.protein_total.toString()
                carb = it.carbs_total.toString()
                fat = it.fat_total.toString()
            }
            tvMacros.text = "Meal Plan Macros"
            tvCalorieVal.text = calorie
            tvProteinVal.text = protein
            tvCarbVal.text = carb
            tvFatVal.text = fat
            tvCalorieUnit.text = "kcal"
            tvProteinUnit.text = "grams"
            tvCarbUnit.text = "grams"
            tvFatUnit.text = "grams"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the layout resource ids that getItemViewType returns, and any other value
        // throws.
        return when (viewType) {
            R.layout.mealplan_listitem -> {
                val binding = MealListitemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                ViewHolder(binding)
            }

            R.layout.item_macros -> {
                val binding = ItemMacrosBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                MacrosViewHolder(binding)
            }

            R.layout.meallist_footer -> {
                val binding = MeallistFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                FooterViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Takes all four inputs together because the row count depends on both the meal list and the
     * disclaimer.
     */
    fun updateList(mealList: List<Meal>, mpSummary: MPSummary?,swapOn: Boolean,disclaimer: String?) {
        this.swapOn = swapOn
        mealPlans = mealList
        this.mpSummary = mpSummary
        this.disclaimer = disclaimer
        // Uses a full refresh because adding or removing the disclaimer changes the number of
        // footer rows, not just their contents.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Position 0 is the macros row, so meal i sits at position i + 1.
                val item = mealPlans[position - 1]
                holder.bind(item)
            }

            is FooterViewHolder -> {
                // Example: with 3 meals and a disclaimer there are 6 rows, so only position 5 gets
                // true and position 4 gets false. With a disclaimer of "" there are 5 rows, and
                // position 4 still gets true because the check is only against null.
                val shouldBeVisible = disclaimer != null && position == itemCount - 1

                holder.bind(shouldBeVisible)
            }

            is MacrosViewHolder -> {
                holder.bind()
            }
        }

    }

    /**
     * One row is added for the macros header, one for the footer, and one more for a second footer
     * when the disclaimer is non-empty.
     */
    override fun getItemCount(): Int =
        if (!disclaimer.isNullOrEmpty()) mealPlans.size + 3 else mealPlans.size + 2

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.item_macros
        } else if (position == mealPlans.size + 1) {
            R.layout.meallist_footer
        } else if (position == mealPlans.size + 2) {
            R.layout.meallist_footer
        } else {
            R.layout.mealplan_listitem
        }
    }
}
