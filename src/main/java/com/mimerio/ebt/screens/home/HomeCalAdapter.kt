/*
 * Draws one cell per entry of a WorkoutComplete's day_ids and marks each cell complete or not from
 * completed_status at the same index. Both lists are read with !!, so a null list throws, and
 * completed_status needs at least as many entries as day_ids. onBindViewHolder passes only the
 * position to the holder, which reads everything else from the adapter's fields. A cell click
 * reports that day's id to the listener.
 */
package com.mimerio.ebt.screens.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.ItemCalDayBinding
import com.mimerio.ebt.models.WorkoutComplete
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener

import java.util.Calendar

class HomeCalAdapter(
    val context: Context,
    val wCompleteResponse: WorkoutComplete,
    val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<HomeCalAdapter.ItemCalHolder>() {

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this yields 0 to 6; on a
     * Wednesday (4) it is 3.
     */
    private var selectedPosition = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1

    override fun onBindViewHolder(holder: ItemCalHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCalHolder {
        val itemBinding = ItemCalDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemCalHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return wCompleteResponse.day_ids!!.size
    }

    inner class ItemCalHolder(private val itemBinding: ItemCalDayBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val llContainer = itemBinding.llDayContainer
        private val llDay = itemBinding.llDay

        private val tvDayNum = itemBinding.dateSa
        private val tvDayLbl = itemBinding.dayS

        private val cbdayComplete = itemBinding.checkSa

        fun bindData(
            position: Int
        ) {
            val isFirstItem = position == 0
            val isLastItem = position == itemCount - 1

            val params: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams
            // Margins are reset on every bind because holders are recycled. With seven days,
            // position 0 gets 16dp left, positions 1 to 5 get 10dp left, and position 6 gets 10dp
            // left and 16dp right. A one-item list counts only as the first item.
            params.leftMargin = UtilityManager.dpToPixel(context, 10)
            params.rightMargin = 0

            if (isFirstItem) {
                params.leftMargin = UtilityManager.dpToPixel(context, 16)
            } else if (isLastItem) {
                params.rightMargin = UtilityManager.dpToPixel(context, 16)
            }

            itemView.layoutParams = params

            // completed
            if (wCompleteResponse.completed_status!![position]) {
                // Each branch sets the icon, both text colours and both backgrounds, so a recycled
                // cell keeps nothing from its previous day.
                cbdayComplete.setImageResource(R.drawable.ic_workout_complete)
                tvDayNum.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvDayLbl.setTextColor(ContextCompat.getColor(context, R.color.white))
                llDay.background = null
                llContainer.setBackgroundResource(R.drawable.green_gradient)
            } else {
                cbdayComplete.setImageResource(R.drawable.ic_workout_incomplete)
                tvDayNum.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvDayLbl.setTextColor(ContextCompat.getColor(context, R.color.black))
                llDay.setBackgroundResource(R.drawable.bg_light_fill_outline)
                llContainer.background = null
            }
            // The label comes from the position, not from day_ids: position 0 shows 1.
            tvDayNum.text = (position + 1).toString()
            // The listener gets the position captured at bind time and the day_ids entry at that
            // position.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(
                    position,
                    R.id.llDayContainer,
                    wCompleteResponse.day_ids!![position]
                )
            }
        }
    }
}
