/*
 * Lays out one training day as a flat RecyclerView list: a banner row, a day summary row, then,
 * for each section of trainingDay.trainingItems, a heading row, one row per item and a footer
 * button row. No position table is stored. getItemCount, getItemViewType and the index helpers
 * rebuild the layout from trainingDay on every call by adding each section's size plus two.
 * onCreateViewHolder picks a holder by view type, and onBindViewHolder maps the position back to a
 * section and an item. Every holder reports taps to itemClickListener with the adapter position,
 * the id of the tapped view and the related data.
 */
package com.mimerio.ebt.screens.training

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mimerio.R
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.engine.ui.ItemClickListener


import timber.log.Timber

/**
 * dayNum only decides whether the banner's info text is shown; updateData replaces it and
 * trainingDay together.
 */
class TrainingDayAdapter(private var dayNum: String?,
                         private var trainingDay: TrainingDays,
                         var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; an id that
     * matches no case gets the content layout.
     */
    companion object {
        private const val VIEW_TYPE_CONTENT = 4
        private const val VIEW_TYPE_SECTION_FOOTER = 3
        private const val VIEW_TYPE_HEADING = 2
        private const val VIEW_DAY_HEADER = 1
        private const val VIEW_BANNER = 0
    }

    /**
     * Count of fixed rows before the first section (banner at 0, day header at 1); getItemViewType
     * hard-codes those two positions, so they must change together.
     */
    private var offset:Int = 2


    /**
     * Maps a list position to (section, item-in-section). With section sizes [3,2], position 8
     * gives p=6; section 0 covers p 0..4, so total becomes 5, and 6<=8 returns (1, 6-5-1=0). A
     * heading yields item -1, a footer yields item == size, and positions before offset or past
     * the end yield (-1,-1).
     */
    private fun getItemIndex(position: Int): Pair<Int,Int> {
        var p = position - offset
        if (p<0) return Pair(-1,-1)
        var num = 0
        var total = 0
        for(trainingItem in trainingDay.trainingItems) {
            // -1 is for accounting for heading item
            if (p<=total + trainingItem.size + 1) {
                return Pair(num,p-total-1)
            }
            // +2 is for accounting for heading and footer items
            total += trainingItem.size + 2
            num++
        }
        return Pair(-1,-1)
    }


    /**
     * A row is a footer when it is the last row in the list or the next row belongs to another
     * section. With sizes [3,2], position 6 is in section 0 and position 7 is in section 1, so 6
     * is a footer.
     */
    private fun isFooterPosition(position: Int): Boolean {
        val currentInd = getSectionIndex(position)
        val nextInd = getSectionIndex(position+1)
        // For the last row, getSectionIndex(position+1) returns the negative section count, and
        // the itemCount check alone decides the result.
        return currentInd != -1 && (position + 1 >= itemCount || currentInd != nextInd)
    }

    /**
     * Headings sit at offset plus the running sum of (size + 2); with sizes [3,2] that is
     * positions 2 and 7.
     */
    private fun isHeadingPosition(position: Int): Boolean {
        var total = offset
        for(trainingItem in trainingDay.trainingItems) {
            if (position == total) return true
            total += trainingItem.size + 2
        }
        return false
    }

    /**
     * Each section adds its items plus a heading and a footer, on top of the two fixed rows; sizes
     * [3,2] give 5+4+2 = 11.
     */
    override fun getItemCount(): Int {
        var count = 0
        for(trainingItem in trainingDay.trainingItems) {
            count += trainingItem.size + 2
        }
        return count + offset
    }
    /**
     * Any position that is not the banner, the day header, a heading or a footer is treated as a
     * content row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_BANNER
            position == 1 -> VIEW_DAY_HEADER
            isHeadingPosition(position) -> VIEW_TYPE_HEADING
            isFooterPosition(position) -> VIEW_TYPE_SECTION_FOOTER
            else -> VIEW_TYPE_CONTENT
        }
    }
    /**
     * Returns the section that owns a position, heading and footer included. With sizes [3,2], p
     * 0..4 give 0 and p 5..8 give 1, and p==9, one past the end, gives -2. Positions before offset
     * give -1.
     */
    fun getSectionIndex(position: Int): Int {
        // Subtract offset for header
        val p = position - offset
        if (p < 0) return -1
        var sectionIndex = 0
        var total = 0
        for (trainingItem in trainingDay.trainingItems) {
            total += trainingItem.size + 2
            if (p < total) return sectionIndex // section index

            sectionIndex++
        }
        // right after the last section: negative of the section count
        return if (p == total) -sectionIndex else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is BannerViewHolder -> {
                holder.bind()
            }
            is TrainingHeaderHolder -> {
                holder.bind()
            }
            is HeadingViewHolder -> {
                // Sections are numbered from 1 in the heading text, so section index 0 shows
                // "EXERCISE 1".
                val sectionIndex = getSectionIndex(position)
                holder.headingTextView.text = "EXERCISE ${sectionIndex+1}"
                holder.bind(trainingDay.trainingItems[sectionIndex])

            }
            is TrainingFooterHolder -> {
                val sectionIndex = getSectionIndex(position)
                // The footer gets only the section index and looks up the whole section list when
                // its button is tapped.
                holder.bind(sectionIndex)
            }
            is ContentViewHolder -> {
                // Content rows always map to an index within their section; only heading, footer
                // and out-of-range positions produce -1 or size.
                val itemIndexPair = getItemIndex(position)
                val sectionIndex = itemIndexPair.first
                val itemIndex = itemIndexPair.second
                Timber.d("ContentViewHolder position %d sectionIndex%d itemIndex%d",position,sectionIndex,itemIndex)
                val trainingItem = trainingDay.trainingItems[sectionIndex][itemIndex]
                // The section size is passed so the row can pick a rounded background for its
                // place in the group.
                holder.bind(trainingItem, itemIndex,trainingDay.trainingItems[sectionIndex].size)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_BANNER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_banner, parent, false)
                BannerViewHolder(view)
            }
            VIEW_DAY_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_training_day_header, parent, false)
                TrainingHeaderHolder(view)
            }

            VIEW_TYPE_HEADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_training_heading, parent, false)
                HeadingViewHolder(view)
            }

            VIEW_TYPE_SECTION_FOOTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_button, parent, false)
                TrainingFooterHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_training_content, parent, false)
                ContentViewHolder(view)
            }
        }
    }

    /**
     * Every position is recomputed from trainingDay, so replacing it requires the full refresh
     * that notifyDataSetChanged triggers.
     */
    fun updateData(dayNum: String?, tDay: TrainingDays) {
        this.dayNum = dayNum
        this.trainingDay = tDay
        notifyDataSetChanged()
    }

    /**
     * Inner class, so bind reads the adapter's itemClickListener at bind time.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvExName: TextView = itemView.findViewById(R.id.tvExName)
        private val tvStepsReps: TextView = itemView.findViewById(R.id.tvStepsReps)
        private val ivSwap: ImageView = itemView.findViewById(R.id.ivSwapped)
        private val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        private val sep: View = itemView.findViewById(R.id.vSeparator)
        fun bind(item: TrainingItems,
                 itemIndex: Int,
                 size: Int) {
            tvExName.text = item.exerciseName
            tvStepsReps.text = "${item.sets} SETS, ${item.reps} REPS"
            ivPlay.visibility = if (item.video.isNullOrEmpty()) View.GONE else View.VISIBLE
            ivSwap.visibility = if (item.is_swap == true) View.VISIBLE else View.GONE
            // A one-item section gets a fully rounded card. Otherwise the first row is rounded on
            // top, the last is rounded at the bottom without a separator, and the rest use the
            // centre shape.
            if (size == 1) {
                sep.visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.a_round)
            } else if(itemIndex == 0) {
                itemView.setBackgroundResource(R.drawable.a_top)
            } else if(itemIndex == size-1) {
                sep.visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.a_bottom)
            } else {
                itemView.setBackgroundResource(R.drawable.a_center)
            }

            // Listeners are set again on each bind so they capture the item now bound;
            // adapterPosition is read when the click happens.
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.rlTrainingContent, item)
            }
            ivPlay.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.ivPlay, item)
            }
        }
    }
    inner class HeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingTextView: TextView = itemView.findViewById(R.id.tvHeading)
        val isExComplete: ImageView = itemView.findViewById(R.id.cbExerciseComplete)
        /**
         * A section's completion state is taken from its first item only.
         */
        fun bind(trainingItems: ArrayList<TrainingItems>) {
            if (trainingItems[0].isCompleted == true) {
                isExComplete.setImageResource(R.drawable.ic_checkbox_checked)
                // Once the section is complete, the checkbox's listener is removed, so tapping it
                // sends nothing.
                isExComplete.setOnClickListener(null)
            } else {
                isExComplete.setImageResource(R.drawable.ic_checkbox_unchecked)
                isExComplete.setOnClickListener {
                    itemClickListener.onItemClicked(adapterPosition, R.id.cbExerciseComplete, trainingItems[0])
                }
            }

        }
    }

    inner class TrainingHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvExercises: TextView = itemView.findViewById(R.id.tvCalorieVal)
        val tvGroups: TextView = itemView.findViewById(R.id.tvProteinVal)
        val tvSets: TextView = itemView.findViewById(R.id.tvFatVal)


        /**
         * Fills the three summary values from the current trainingDay counts for exercises, groups
         * and sets.
         */
        fun bind() {
            tvExercises.text = trainingDay.number_exercises.toString()
            tvGroups.text = trainingDay.number_groups.toString()
            tvSets.text = trainingDay.number_sets.toString()
        }
    }


    inner class TrainingFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnFooter: Button = itemView.findViewById(R.id.btnFooter)
        /**
         * i is the section index; a tap sends that section's whole item list with the btnFooter
         * id.
         */
        fun bind(i: Int){
            btnFooter.text = "Start Guided Workout"
            btnFooter.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.btnFooter,
                    trainingDay.trainingItems[i])
            }
        }

    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)
        val ivBack: ImageView = itemView.findViewById(R.id.ivBack)
        val tvBannerText: TextView = itemView.findViewById(R.id.tvBannerText)
        val tvBannerTextInfo: TextView = itemView.findViewById(R.id.tvBannerTextInfo)


        /**
         * Shows the back arrow and the day's name in the banner.
         */
        fun bind() {
            ivBack.visibility = View.VISIBLE
            tvBannerText.text = trainingDay.name
            tvBannerText.setTextAppearance(R.style.White_20_Subheading)
            // An empty or null dayNum clears the info text; otherwise the view is only made
            // visible, and its text is not set here.
            if (dayNum.isNullOrEmpty()) {
                tvBannerTextInfo.text = ""
            } else {
                tvBannerTextInfo.visibility = View.VISIBLE
            }

            ivBack.setOnClickListener {
                // Back taps carry no item, so the listener receives null as its data.
                itemClickListener.onItemClicked(adapterPosition, R.id.ivBack, null)
            }
        }
    }




}
