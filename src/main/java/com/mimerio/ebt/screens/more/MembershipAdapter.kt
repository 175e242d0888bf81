/*
 * Shows a list of subscriptions in a RecyclerView with a single row layout, filling each row's
 * three text views from one Subscription.
 */
package com.mimerio.ebt.screens.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.MembershipListitemBinding
import com.mimerio.ebt.models.Subscription

class MembershipAdapter(private val itemList: List<Subscription>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each call inflates a new row binding without attaching it to the parent; RecyclerView
     * attaches the returned holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val lBinding = MembershipListitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(lBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ItemViewHolder, so the check always passes here; the
        // position indexes itemList directly because there is no header row.
        if (holder is ItemViewHolder) {
            val item = itemList[position]
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row layout id serves as the one view type for every position.
        return R.layout.membership_listitem
    }

    // View holder class for each item
    inner class ItemViewHolder(binding: MembershipListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvStartDate = binding.tvStartDate
        val tvEndDate = binding.tvEndDate

        fun bind(item: Subscription) {
            tvTitle.text = item.product_name
            tvStartDate.text = item.starts_at
            tvEndDate.text = item.status
        }
    }
}
