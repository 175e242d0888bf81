/*
 * Lists Meal entries with a name, protein, carb and fat totals in grams, and a photo loaded
 * through Glide. Row clicks are reported to the given ItemClickListener. There is one row type and
 * no header, so an adapter position is the list index itself. updateList swaps in a new list and
 * summary, then redraws every row.
 */
package com.mimerio.ebt.screens.nutrition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.MealListitemBinding
import com.mimerio.ebt.models.MPSummary
import com.mimerio.ebt.models.Meal
import com.mimerio.engine.ui.ItemClickListener

class MyRecipeListAdapter(private var mealPlans: MutableList<Meal>, private var mpSummary: MPSummary?, val itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // There is no header offset here, so position indexes mealPlans directly.
            val weight = mealPlans[position]
            holder.bind(weight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // getItemViewType always returns this layout id, so the else branch is reached only
            // for a type this adapter never produces.
            R.layout.mealplan_listitem -> {
                val binding =
                    MealListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Replaces the displayed meals and summary and refreshes the list.
     *
     * @param mealList The new [List] of meals to display.
     */
    fun updateList(mealList: MutableList<Meal>, mpSummary: MPSummary?) {
        mealPlans = mealList
        this.mpSummary = mpSummary
        // Rebinds every visible row instead of animating individual changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mealPlans.size
    }

    override fun getItemViewType(position: Int): Int {
            return R.layout.mealplan_listitem

    }

    inner class ViewHolder(binding: MealListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName = binding.tvMealName
        val tvSwapMeal = binding.tvSwapMeal
        val tvProteinVal = binding.tvProteinValue
        val tvCarbVal = binding.tvCarbValue
        val tvFatVal = binding.tvFatValue
        val ivMeal = binding.ivMealItem
        val ivIsSwapped = binding.ivIsSwapped
        fun bind(item: Meal) {
            tvName.text = item.name
            // For example, a protein_total of 25 is shown as "25g". The carb and fat values below
            // follow the same format.
            tvProteinVal.text = item.protein_total.toString() + "g"
            tvCarbVal.text = item.carbs_total.toString() + "g"
            tvFatVal.text = item.fat_total.toString() + "g"

            // Both swap indicators are hidden on every bind, so a recycled row never keeps them.
            ivIsSwapped.visibility = View.INVISIBLE
            tvSwapMeal.visibility = View.GONE

            // The placeholder shows while the photo loads, and the same drawable is used if the
            // load fails. Using the application context ties the request to the app's lifetime,
            // not to an activity's.
            Glide.with(EBTApp.applicationContext())
                .load(item.photo)
                .placeholder(R.drawable.ic_placeholder_rectangle)
                .error(R.drawable.ic_placeholder_rectangle)
                .into(ivMeal)

            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // position.
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.llTrainingItem,
                    item
                )
            }
        }
    }
}
