/*
 * Lists the user's shopping lists below a banner row, so the adapter always has one more row than
 * the list has entries, with position 0 being the banner. The banner's back icon and each list row
 * report taps to the same click listener. The listener tells them apart by the view id passed
 * along, and the banner passes null as its item.
 */
package com.mimerio.ebt.screens.nutrition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemBannerBinding
import com.mimerio.databinding.MealplanListitemBinding
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.engine.ui.ItemClickListener

class ShoppingListAdapter(
    private val list: List<ShoppingLists>,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            // Shifts past the banner, so row 3 shows list[2]. Row 0 never reaches this branch
            // because getItemViewType makes it a banner.
            val adjustedPosition = if (position > 0) position - 1 else position
            val item = list[adjustedPosition]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_banner) {
            val binding = ItemBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BannerViewHolder(binding)
        } else {
            val binding =
                MealplanListitemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ViewHolder(binding)
        }
    }

    /**
     * The extra row is the banner, which appears even when the list is empty.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.item_banner
        } else {
            R.layout.mealplan_listitem
        }
    }

    inner class BannerViewHolder(
        binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val tvBannerText = binding.tvBannerText
        val ivBanner = binding.ivBanner
        val ivBack = binding.ivBack

        fun bind() {
            ivBack.visibility = View.VISIBLE
            tvBannerText.text =
                EBTApp.applicationContext().getString(R.string.your_shopping_lists)
            ivBanner.setImageResource(R.drawable.shopping_banner)
            ivBack.setOnClickListener {
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.ivBack,
                    null
                )
            }
        }
    }

    inner class ViewHolder(binding: MealplanListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName = binding.tvName

        fun bind(item: ShoppingLists) {
            tvName.text = item.name
            // position here is this holder's own row position, which counts the banner, so the
            // first list reports 1 rather than its index in list.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(
                    position,
                    R.id.llTrainingItem,
                    item
                )
            }
        }

    }
}
