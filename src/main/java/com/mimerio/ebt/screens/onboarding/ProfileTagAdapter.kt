/*
 * Shows a list of tags, each with its name and a checked or unchecked checkbox image taken from
 * the tag's is_checked flag. Clicks are not handled here. Each row passes its position, the row
 * view id and the tag to the supplied listener, and the image changes only when the row is bound
 * again.
 */
package com.mimerio.ebt.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.databinding.ProfileTagListitemBinding
import com.mimerio.ebt.models.Tag
import com.mimerio.engine.ui.ItemClickListener

class ProfileTagAdapter(
    private val items: List<Tag>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val checkedItems = mutableListOf<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProfileTagListitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = items[position]
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the layout id gives every row the same single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_tag_listitem
    }

    inner class ViewHolder(binding: ProfileTagListitemBinding) : RecyclerView.ViewHolder(binding.root) {

        val tvItemName: TextView = binding.tvItemName
        val tvItemQuantity: TextView = binding.tvItemQuantity
        val cbItem: ImageView = binding.cbItem

        fun bind(item: Tag) {
            tvItemName.text = item.name
            if (item.is_checked)
                cbItem.setImageResource(R.drawable.ic_checkbox_checked)
            else
                cbItem.setImageResource(R.drawable.ic_checkbox_unchecked)

            // adapterPosition is read at click time, so it reflects moves made after binding; it
            // can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.clProfileTagItem, item)
            }
        }
    }
}
