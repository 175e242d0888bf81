/*
 * Shows a numbered list of Data entries in a RecyclerView, one row per entry with its position,
 * weight and completed_at. The list and the hasNext flag are held as fields and replaced together
 * by updateData, which redraws every row. Each row reads these fields by position when it is
 * bound, so it always shows the latest list.
 */
package com.mimerio.ebt.screens.pb.exprogress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.databinding.ListitemExwtProgressionBinding
import com.mimerio.ebt.models.Data

class PBExProgressionAdapter(
    private var exData: List<Data>?,
    private var hasNext: Boolean?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PBExWtProgressionViewHolder(binding: ListitemExwtProgressionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvIndex = binding.tvIndex
        val tvWeight = binding.tvWeight
        val tvDate = binding.tvDate
        val vSeparator = binding.vSeparator
        fun bind(position: Int) {

            // No separator after the last item when there are no more pages
            vSeparator.visibility =
                if (hasNext == false && exData?.size == position+1) View.GONE else View.VISIBLE

            // The displayed index is one-based.
            tvIndex.text = (position + 1).toString()
            // A null completed_at or weight is shown as the text "null".
            tvDate.text = exData?.get(position)?.completed_at.toString()
            tvWeight.text = exData?.get(position)?.weight.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListitemExwtProgressionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return PBExWtProgressionViewHolder(binding)
    }

    fun updateData(exData: List<Data>?, hasNext: Boolean?) {
        this.hasNext = hasNext
        this.exData = exData
        // Rebinds all rows, because the whole list may have changed.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PBExWtProgressionViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields no rows.
        return exData?.size ?: 0
    }
}
