/*
 * Shows a list of training plans under a single banner row in a RecyclerView. Adapter position 0
 * is always the banner, and every later position p maps to plans[p - 1], so getItemCount reports
 * one more than the list size. getItemViewType returns layout resource IDs as view types, which
 * onCreateViewHolder compares against to pick the holder. Each plan row shows its name and a
 * completion icon, and a tap goes to itemClickListener with the raw adapter position, so the
 * caller must undo the banner offset.
 */
package com.mimerio.ebt.screens.training

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemBannerBinding
import com.mimerio.databinding.TrainingTabListitemBinding
import com.mimerio.ebt.models.TrainingPlan
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener

class TrainingTabAdapter(
    context: Context,
    private val plans: List<TrainingPlan>,
    var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Row holder for one plan; its views are looked up once in init and reused each time the row
     * is rebound.
     */
    inner class ViewHolder(binding: TrainingTabListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView
        val ivIscompleted: ImageView

        fun bind(item: TrainingPlan) {
            tvName.text = item.name.toString()
            // Completed plans get a green-tinted 25dp filled checkmark, and others get a 10dp
            // incomplete icon. Both branches set the size because a recycled view keeps whatever
            // layout params the previous bind left on it.
            if (item.completed) {
                ivIscompleted.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        EBTApp.applicationContext(),
                        R.color.green1
                    )
                )
                val params: ViewGroup.LayoutParams = ivIscompleted.layoutParams
                params.width = UtilityManager.dpToPixel(EBTApp.applicationContext(), 25)
                params.height = UtilityManager.dpToPixel(EBTApp.applicationContext(), 25)
                ivIscompleted.layoutParams = params
                ivIscompleted.setImageResource(R.drawable.checkmark_filled)

            } else {
                val params: ViewGroup.LayoutParams = ivIscompleted.layoutParams
                params.width = UtilityManager.dpToPixel(EBTApp.applicationContext(), 10)
                params.height = UtilityManager.dpToPixel(EBTApp.applicationContext(), 10)
                ivIscompleted.layoutParams = params
                ivIscompleted.setImageResource(R.drawable.ic_workout_incomplete)

            }

            // The listener is replaced on every bind so it captures the current item. The position
            // passed still counts the banner, so the first plan reports 1.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(position, R.id.llTrainingItem, item)
            }


        }

        init {
            tvName = binding.tvName
            ivIscompleted = binding.ivIsCompleted

        }
    }

    /**
     * Header row; it hides the back arrow and shows the empty-state text only when plans has no
     * entries, so an empty list still renders this one row.
     */
    inner class BannerViewHolder(
        binding: ItemBannerBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val tvBannerText: TextView
        val tvEmpty: TextView
        val ivBanner: ImageView
        val ivBack: ImageView

        fun bind() {
            tvBannerText.text = "Your training schedule"
            ivBack.visibility = View.GONE
            if (plans.isEmpty()) {
                tvEmpty.visibility = View.VISIBLE
            } else {
                tvEmpty.visibility = View.GONE
            }
        }

        init {
            tvBannerText = binding.tvBannerText
            tvEmpty = binding.tvEmpty
            ivBanner = binding.ivBanner
            ivBack = binding.ivBack
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TrainingTabAdapter.BannerViewHolder) {
            val vhHeader = holder
            vhHeader.bind()
        } else if (holder is TrainingTabAdapter.ViewHolder) {
            // Position 0 is the banner, so list items are shifted by one
            val pos = if (position > 0) position - 1 else position
            // For plan rows the position is at least 1, so pos = position - 1; for example,
            // position 3 reads plans[2].
            val item = plans[pos]
            holder.bind(item)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        // viewType is the layout resource ID returned by getItemViewType, so only the banner
        // layout gets a BannerViewHolder.
        if (viewType == R.layout.item_banner) {
            val inflater = LayoutInflater.from(parent.context)
            val mainBinding: ItemBannerBinding = ItemBannerBinding.inflate(inflater, parent, false)
            vh = BannerViewHolder(mainBinding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val loaderBinding: TrainingTabListitemBinding =
                TrainingTabListitemBinding.inflate(inflater, parent, false)
            vh = ViewHolder(loaderBinding)
        }
        return vh
    }

    override fun getItemCount(): Int {
        // The extra 1 is the banner row; with two plans this returns 3.
        return plans.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.item_banner
        } else {
            R.layout.training_tab_listitem
        }
    }


}
