package com.mimerio.ebt.screens.nutrition

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemBannerBinding
import com.mimerio.databinding.MealplanListitemBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.engine.ui.ItemClickListener

/**
 * Adapter for displaying a list of [MealPlan] items in a RecyclerView.
 *
 * @param mealPlans The list of meal plan items.
 * @param itemClickListener The listener to handle item click events.
 */
class MealPlanAdapter(
    private val mealPlans: MutableList<MealPlan>,
    var itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds count of banner
     */
    override fun getItemCount(): Int = 1 + mealPlans.size

    /**
     * Binds the data to the views in the [ViewHolder].
     *
     * @param holder The [ViewHolder] which should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            // Adapter position 0 is always the banner, so meal plan N sits at adapter position N +
            // 1 and is read back at N; position 1 reads mealPlans[0].
            val index = if (position > 0) position - 1 else position
            val mealPlan = mealPlans[index]
            holder.bind(mealPlan)
        }
    }

    /**
     * Creates a new [ViewHolder] instance by inflating the layout for each item.
     *
     * @param parent The parent view group.
     * @param viewType The type of view: the banner layout or the meal plan item layout.
     * @return A new [ViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id chosen in getItemViewType, so
        // R.layout.item_banner selects the banner and anything else falls back to a meal plan row.
        return when (viewType) {
            R.layout.item_banner -> {
                val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }

            else -> {
                val binding =
                    MealplanListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }

        }
    }

    /**
     * Only position 0 maps to the banner; every later position is a meal plan row, which keeps the
     * offset of one used in onBindViewHolder and getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                R.layout.item_banner
            }

            else -> {
                R.layout.mealplan_listitem
            }
        }
    }

    inner class BannerViewHolder(binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvBannerText = binding.tvBannerText
        val tvEmpty = binding.tvEmpty
        val ivBanner = binding.ivBanner
        val ivBannerOverlay = binding.ivBannerOverlay
        val ivBack = binding.ivBack
        fun bind() {
            ivBack.isVisible = false
            tvBannerText.text = EBTApp.applicationContext().getString(R.string.your_meal_plans)
            ivBanner.setImageResource(R.drawable.meal_header_banner)
            ivBannerOverlay.isVisible = true
            // The banner is always present, even with no meal plans, so it carries the empty-state
            // message instead of a separate empty view.
            if (mealPlans.isEmpty()) {
                tvEmpty.setText(R.string.meal_empty)
                tvEmpty.isVisible = true
            } else {
                tvEmpty.isVisible = false
            }

        }
    }

    /**
     * ViewHolder class for displaying individual [MealPlan] items.
     *
     * @param binding The ViewBinding for the layout of each item.
     */
    inner class ViewHolder(binding: MealplanListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A TextView to display the meal plan name.
         */
        val tvName = binding.tvName

        /**
         * Binds a [MealPlan] item to the views in the ViewHolder.
         *
         * @param item The [MealPlan] to be displayed.
         */
        fun bind(item: MealPlan) {
            tvName.text = item.name
            tvName.gravity = Gravity.CENTER

            // The listener is set again on every bind so the click reports the item currently
            // bound, not the one from an earlier recycle.
            itemView.setOnClickListener {
                // The reported position counts the banner, so it is one more than the item's index
                // in mealPlans.
                itemClickListener.onItemClicked(
                    position,
                    R.id.llTrainingItem,
                    item
                )
            }
        }
    }
}
