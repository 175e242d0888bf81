/*
 * Feeds a RecyclerView whose row 0 is a header with the exercise name and its all-time maximum
 * reps and weight, followed by one row per entry of pb_rep_range. The row type is chosen by
 * position and given as a layout resource id, which onCreateViewHolder maps back to a holder. Both
 * holders read the adapter's current data directly, so updateData swaps it and redraws every row.
 * Tapping a rep-range row hands its PbRepRange to the click listener.
 */
package com.mimerio.ebt.screens.pb.exdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.ItemPbexdetailHeaderBinding
import com.mimerio.databinding.ListitemReprangeBinding
import com.mimerio.ebt.models.PBCompleteExDetailResponse
import com.mimerio.engine.ui.ItemClickListener

class PBExDetailAdapter(
    private var data: PBCompleteExDetailResponse?,
    val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PBExDetailHeaderViewHolder(binding: ItemPbexdetailHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvReps = binding.tvMaxRepsValue
        val tvWeight = binding.tvMaxWtValue
        val tvExerciseName = binding.tvExerciseName
        fun bind() {
            tvExerciseName.text = data?.exercise_name
            tvReps.text = data?.max_reps_ever.toString()
            tvWeight.text = data?.max_weight_ever.toString()

        }
    }

    inner class PBExRepRangeViewHolder(binding: ListitemReprangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvReps = binding.tvReps
        val tvWeight = binding.tvWeight
        val tvHistory = binding.tvHistory

        fun bind(pos: Int) {
            // Only the first rep-range row, at adapter position 1, shows tvHistory. Later rows
            // hide it, and it must be set on every bind because holders are recycled.
            tvHistory.visibility = if (pos == 1) View.VISIBLE else View.GONE
            // Positions are shifted by one for the header, so position 1 reads index 0 and
            // position n reads index n-1.
            val pbRepRange = data?.pb_rep_range?.get(pos - 1)
            tvReps.text = "${pbRepRange?.reps} Reps"
            tvWeight.text = "${pbRepRange?.weight} Kg"
            // Sends the current adapter position, the llRepRange id and the tapped PbRepRange; the
            // fragment casts the third argument back to PbRepRange.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(
                    absoluteAdapterPosition,
                    R.id.llRepRange,
                    pbRepRange
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_pbexdetail_header -> PBExDetailHeaderViewHolder(
                ItemPbexdetailHeaderBinding.inflate(inflater, parent, false)
            )

            R.layout.listitem_reprange -> PBExRepRangeViewHolder(
                ListitemReprangeBinding.inflate(
                    inflater,
                    parent, false
                )
            )

            else -> PBExRepRangeViewHolder(
                ListitemReprangeBinding.inflate(
                    inflater,
                    parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PBExDetailHeaderViewHolder) {
            holder.bind()
        } else if (holder is PBExRepRangeViewHolder) {
            holder.bind(position)
        }
    }

    fun updateData(data: PBCompleteExDetailResponse?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Example: three rep ranges give 4 items, while null data or a null list gives 1, the header
     * alone.
     */
    override fun getItemCount() = (data?.pb_rep_range?.size ?: 0) + 1 //header + rep ranges

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as view types, so onCreateViewHolder switches on the same values.
        return if (position == 0) R.layout.item_pbexdetail_header else R.layout.listitem_reprange
    }
}
