/*
 * Lists Notification items in rows that reuse the More menu's list-item layout, with no click
 * handling. Every position reports the same view type, so one NotifItemViewHolder type is created
 * and bound with the notification's text, date and a fixed icon, with the row arrow hidden.
 */
package com.mimerio.ebt.screens.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.MoreListitemBinding
import com.mimerio.ebt.models.Notification

class NotificationAdapter(
    private val itemList: List<Notification>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotifItemViewHolder -> {
                val item = itemList[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MoreListitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotifItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The constant layout id means onCreateViewHolder can ignore viewType, and onBindViewHolder's
     * type check always matches.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.more_listitem
    }

    inner class NotifItemViewHolder(binding: MoreListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val tvTitle: TextView = binding.tvTitle
        val tvDesc: TextView = binding.tvDesc
        val ivIcon: ImageView = binding.ivIcon
        val ivArrow: ImageView = binding.ivArrow

        /**
         * Sets every view on each bind because recycled holders still show the previous item.
         */
        fun bind(item: Notification) {

            tvTitle.text = item.text
            tvDesc.text = item.date
            ivArrow.visibility = View.GONE // GONE the arrow

            ivIcon.setImageResource(R.drawable.ebt_ic)

        }

    }
}
