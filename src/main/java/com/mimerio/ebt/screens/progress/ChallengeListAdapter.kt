/*
 * Lists challenge entries by name in a RecyclerView using the meal-plan item layout. A tap on a
 * row calls the supplied ItemClickListener with the adapter position, the llTrainingItem id and
 * that row's entry.
 */
package com.mimerio.ebt.screens.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.MealplanListitemBinding
import com.mimerio.ebt.models.ChallengeEntries
import com.mimerio.engine.ui.ItemClickListener

class ChallengeListAdapter(
    private val list: List<ChallengeEntries>,
    var itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every holder created here is a ViewHolder, so the type check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MealplanListitemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    /**
     * Returns the same layout id for every position, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.mealplan_listitem
    }

    inner class ViewHolder(binding: MealplanListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val tvName = binding.tvName

        fun bind(item: ChallengeEntries) {
            tvName.text = item.name
            // The listener is set again on every bind, and position is read when the click
            // happens.
            itemView.setOnClickListener {
                this@ChallengeListAdapter.itemClickListener.onItemClicked(position, R.id.llTrainingItem, item)
            }
        }

    }
}
