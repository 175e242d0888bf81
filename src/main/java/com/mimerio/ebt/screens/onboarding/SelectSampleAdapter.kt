/*
 * Shows meal plans as single-line rows holding each plan's name, and reports a row tap to the
 * listener with the row's position, the fixed id R.id.llTrainingItem and the plan itself. Only one
 * view type exists. updateList swaps the whole list and redraws every row.
 */
package com.mimerio.ebt.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.SinglelineListitemBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.engine.ui.ItemClickListener

class SelectSampleAdapter(
    private var mealPlans: List<MealPlan>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * getItemViewType always returns the single-line layout id, so that branch is taken and the
     * exception covers only a type this adapter never reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.singleline_listitem ->
                ViewHolder(
                    SinglelineListitemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.singleline_listitem
    }

    /**
     * Replaces the backing list wholesale and redraws everything, with no per-item change
     * animations.
     */
    fun updateList(mealList: List<MealPlan>) {
        mealPlans = mealList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mealPlans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val mealPlan = mealPlans[position]
                holder.bind(mealPlan)
            }
        }
    }

    inner class ViewHolder(binding: SinglelineListitemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        val tvIgName: TextView = binding.tvIgName

        fun bind(item: MealPlan) {

            tvIgName.text = item.name

            itemView.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects moves; the
                // id is always llTrainingItem, which SelectSampleFragment treats as a plan choice.
                itemClickListener.onItemClicked(adapterPosition, R.id.llTrainingItem, item)
            }
        }
    }
}
