/*
 * Shows check-ins as fixed-width cards, each 68% of the screen width, with wider margins on the
 * first and last card. Each card shows the check-in message. For the training and nutrition types
 * it also shows the day count, and it turns the card to the pause colour when that count is zero.
 * Binding goes through CoreViewHolder.bindData, and a click sends the check-in at the bound
 * position to the listener.
 */
package com.mimerio.ebt.screens.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemCountdownCellBinding
import com.mimerio.ebt.models.CheckIn
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.CoreViewHolder
import com.mimerio.engine.ui.ItemClickListener

class HomeCountDownAdapter(
    val context: Context,
    val checkins: List<CheckIn>,
    val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both widths are computed once, on first use in onCreateViewHolder; a 1080-pixel screen gives
     * 1080 × 0.68 = 734.4, which is truncated to 734.
     */
    private val screenWidth by lazy { context.resources.displayMetrics.widthPixels }
    private val cellWidth by lazy { (screenWidth * 0.68).toInt() }

    /**
     * The cast holds because onCreateViewHolder always returns ItemCownDownHolder, which is a
     * CoreViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CoreViewHolder).bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCountdownCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        itemBinding.root.layoutParams.width = cellWidth
        return ItemCownDownHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return checkins.size
    }

    inner class ItemCownDownHolder(itemBinding: ItemCountdownCellBinding) :
        CoreViewHolder(itemBinding.root) {

        private val tvCheckinInfo = itemBinding.tvCheckinInfo

        private val llDayHolder = itemBinding.llDayHolder
        private val tvDayNum = itemBinding.tvDaysNum
        private val tvDayLbl = itemBinding.tvCheckinInfo

        private val clCheckinCard = itemBinding.clCheckinCard
        /**
         * Captured when the holder is built, before any bind changes the background; if the layout
         * has no background, this is null and the card is left without one.
         */
        private val defaultBackground = clCheckinCard.background?.constantState

        override fun bindData(position: Int) {
            val checkIn = checkins[position]

            val isFirstItem = position == 0
            val isLastItem = position == itemCount - 1

            val params: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams

            // The first card gets 16dp on the left, the last card 16dp on the right, and middle
            // cards 8dp on the left and 0 on the right.
            if (isFirstItem) {
                params.leftMargin = UtilityManager.dpToPixel(context, 16)
            } else if (isLastItem) {
                params.rightMargin = UtilityManager.dpToPixel(context, 16)
            } else {
                params.leftMargin = UtilityManager.dpToPixel(context, 8)
                params.rightMargin = 0
            }

            // Every card starts from the layout's own background, so a recycled card does not keep
            // the pause colour.
            clCheckinCard.background = defaultBackground?.newDrawable()
            // Type matching is exact and case-sensitive; any other type hides the day block but
            // still shows the message.
            if (checkIn.type == "training" || checkIn.type == "nutrition") {
                // A zero-day count turns the card background to the pause colour.
                if (checkIn.days != null && checkIn.days == 0)
                    // The colour is resolved through the application context, not the adapter's
                    // context.
                    clCheckinCard.setBackgroundColor(
                        ContextCompat.getColor(
                            EBTApp.applicationContext(),
                            R.color.colorPause50
                        )
                    )
                // A null count is shown as the text null, since toString on a nullable Int returns
                // that, and the card keeps its default background.
                tvDayNum.text = checkIn.days.toString()
                llDayHolder.visibility = View.VISIBLE
            } else
                llDayHolder.visibility = View.GONE

            tvCheckinInfo.text = checkIn.message
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(position, R.id.clCountDown, checkIn)
            }
        }
    }
}
