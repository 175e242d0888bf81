/*
 * Shows the days of one training plan under a banner row that carries the plan name and a back
 * arrow. As in the plan list, position 0 is the banner and position p holds trainingDays[p - 1],
 * so getItemCount adds one and onBindViewHolder subtracts it. Day rows show a day number taken
 * from the adapter position, the day name and a completion icon. Taps on a day row and on the back
 * arrow go to the same itemClickListener and are told apart by the view ID passed with them,
 * R.id.llTrainingItem or R.id.ivBack.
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
import com.mimerio.databinding.TrainingWeekListitemBinding
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener

class TrainingWeekAdapter ( context: Context,
                            private val trainingDays: List<TrainingDays>,
                            var planName: String?,
                            var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ViewHolder(binding: TrainingWeekListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView
        val tvExName: TextView
        val ivIscompleted: ImageView

        fun bind(item: TrainingDays) {
            // adapterPosition counts the banner, so it equals the 1-based day number:
            // trainingDays[0] sits at position 1 and shows "Day 1".
            tvName.text = "Day ${adapterPosition}"
            tvExName.text = item.name.toString()
            // isCompleted is compared with true so that a null value counts as not completed.
            // Sizes are set in both branches because recycled rows keep earlier layout params.
            if (item.isCompleted==true) {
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

            // adapterPosition is read when the click happens, so it reflects the row's current
            // place and still includes the banner offset.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.llTrainingItem,item)
            }


        }

        init {
            tvName = binding.tvDayName
            tvExName = binding.tvExName

            ivIscompleted = binding.ivIsCompleted

        }
    }

    inner class BannerViewHolder(
        binding: ItemBannerBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val tvBannerText: TextView
        val ivBanner: ImageView
        val ivBack: ImageView

        /**
         * Unlike the plan-list banner, this one shows the back arrow and the plan name; a null
         * planName leaves the text empty.
         */
        fun bind() {
            ivBack.visibility=View.VISIBLE
            tvBannerText.text = planName

            ivBack.setOnClickListener{
                // A back tap sends a null item together with R.id.ivBack so the listener can tell
                // it apart from a day tap.
                itemClickListener.onItemClicked(adapterPosition, R.id.ivBack,null)
            }
        }

        init {
            tvBannerText = binding.tvBannerText
            ivBanner = binding.ivBanner
            ivBack = binding.ivBack
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TrainingWeekAdapter.BannerViewHolder) {
            val vhHeader = holder
            vhHeader.bind()
        } else if (holder is TrainingWeekAdapter.ViewHolder) {
            // Position 0 is the banner, so list items are shifted by one
            val pos = if (position > 0) position - 1 else position
            // Day rows start at position 1, so position 4 reads trainingDays[3].
            val item = trainingDays[pos]
            holder.bind(item)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        // Only the banner type is tested; any other view type builds a day row holder from the
        // week list item layout.
        if (viewType == R.layout.item_banner) {
            val inflater = LayoutInflater.from(parent.context)
            val mainBinding: ItemBannerBinding = ItemBannerBinding.inflate(inflater, parent, false)
            vh = BannerViewHolder(mainBinding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val loaderBinding: TrainingWeekListitemBinding =
                TrainingWeekListitemBinding.inflate(inflater, parent, false)
            vh = ViewHolder(loaderBinding)
        }
        return vh
    }

    override fun getItemCount(): Int {
        // One extra row for the banner; an empty day list still shows the banner alone.
        return trainingDays.size + 1

    }

    override fun getItemViewType(position: Int): Int {
        // Non-banner rows report the plan-list layout ID, which onCreateViewHolder only needs to
        // be different from the banner ID.
        return if (position == 0) {
            R.layout.item_banner
        } else {
            R.layout.training_tab_listitem
        }
    }

}
