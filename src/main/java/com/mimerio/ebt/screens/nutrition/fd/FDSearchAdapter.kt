/*
 * Fills a RecyclerView with three kinds of rows: a section header at position 0, one row per
 * search result at positions 1 to n, and an optional loading row at position n + 1 while isLoading
 * is true. showLoader and hideLoader flip that flag and report a single insertion or removal at
 * the loader slot, and updateData swaps both the list and the header text and then redraws
 * everything. Each result row forwards taps to itemClickListener, and a tap on its add icon also
 * cross-fades that icon into a check icon.
 */
package com.mimerio.ebt.screens.nutrition.fd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.FdSearchSectionHeaderBinding
import com.mimerio.databinding.FdsearchListitemBinding
import com.mimerio.databinding.ListitemLoaderBinding
import com.mimerio.ebt.models.HistoryItem
import com.mimerio.ebt.models.Ingredient
import com.mimerio.ebt.models.MealItems
import com.mimerio.engine.ui.ItemClickListener

/**
 * Only Ingredient, MealItems and HistoryItem entries in mealPlans get text and click listeners
 * when bound; rows for any other type are left unbound.
 */
class FDSearchAdapter(
    private var mealPlans: List<Any>,
    private var sectionHeader: String,
    var isLoading: Boolean,
    var itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder switches on the same
     * constants. For example, with 3 items while loading, position 0 is the header, 1 to 3 are
     * items and 4 is the loader.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.fd_search_section_header
            // The loader sits after the header and all items
            isLoading && position == mealPlans.size + 1 -> R.layout.listitem_loader
            else -> R.layout.fdsearch_listitem
        }
    }

    private fun newAnimate(imageView: ImageView) {

    }

    /**
     * Both fades run together for 500 ms. When the set ends, the add icon is visible again at its
     * saved position and the check icon is hidden, so the check only shows while the animation is
     * running.
     */
    private fun animate(imageToAnimate: ImageView, animatedImage: ImageView) {
        // Save the original position of the imageToAnimate
        val originalX = imageToAnimate.x
        val originalY = imageToAnimate.y

        // Animate imageToAnimate fading out
        val fadeOutAnimator = ObjectAnimator.ofFloat(imageToAnimate, View.ALPHA, 1f, 0f)
        fadeOutAnimator.duration = 500

        fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The faded icon is hidden with GONE and its alpha is put back to 1 right away, so
                // hiding relies on visibility rather than on a zero alpha.
                imageToAnimate.visibility = View.GONE
                imageToAnimate.alpha = 1f
            }
        })

        // Animate animatedImage fading in
        val fadeInAnimator = ObjectAnimator.ofFloat(animatedImage, View.ALPHA, 0f, 1f)
        fadeInAnimator.duration = 500

        fadeInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animatedImage.visibility = View.VISIBLE
            }
        })

        // Combine the animations
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeOutAnimator, fadeInAnimator)
        animatorSet.start()


        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Reset the imageToAnimate to its original position
                imageToAnimate.visibility = View.VISIBLE
                imageToAnimate.x = originalX
                imageToAnimate.y = originalY
                imageToAnimate.alpha = 1f

                animatedImage.visibility = View.GONE
                animatedImage.alpha = 0f
            }
        })

    }

    /**
     * An empty list gives 0, so neither the header nor the loader appears, even when isLoading is
     * true. With 3 items and no loader, the count is 4.
     */
    override fun getItemCount(): Int {
        return if (mealPlans.isNotEmpty()) mealPlans.size + 1 + if (isLoading) 1 else 0 else 0
    }

    fun showLoader() {
        // The flag is set before notifying so that getItemCount already includes the loader slot
        // at mealPlans.size + 1.
        isLoading = true
        notifyItemInserted(mealPlans.size + 1)
    }

    fun updateData(dataList: List<Any>, header: String) {
        this.sectionHeader = header
        this.mealPlans = dataList
        // This is a full redraw because the list size and the header text can both change.
        notifyDataSetChanged()
    }

    fun hideLoader() {
        // The flag is cleared before notifying so that the count already excludes the slot being
        // removed.
        isLoading = false
        notifyItemRemoved(mealPlans.size + 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> if (position > 0 && position - 1 < mealPlans.size) {
                holder.bind(mealPlans[position - 1])
            }
            is LoaderViewHolder -> holder.bind()
            is HeaderViewHolder -> holder.bind(sectionHeader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.fd_search_section_header -> {
                val binding = FdSearchSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            R.layout.fdsearch_listitem -> {
                val binding = FdsearchListitemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            R.layout.listitem_loader -> {
                val binding = ListitemLoaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoaderViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ViewHolder(binding: FdsearchListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvName
        val tvQuantity: TextView = binding.tvQuantity
        val ivAdd: ImageView = binding.ivAdd
        val ivCheck: ImageView = binding.ivCheck

        fun bind(item: Any) {
            if (item is Ingredient || item is MealItems || item is HistoryItem) {
                // Each type is checked in its own branch so that the smart cast exposes its name
                // and sub_title fields.
                if (item is Ingredient) {
                    tvName.text = item.name
                    tvQuantity.text = item.sub_title
                } else if (item is MealItems) {
                    tvName.text = item.name
                    tvQuantity.text = item.sub_title
                } else if (item is HistoryItem) {
                    tvName.text = item.name
                    tvQuantity.text = item.sub_title
                }

                ivAdd.setOnClickListener {
                    animate(ivAdd, ivCheck)
                    // adapterPosition counts the header row, so the tapped item's list index is
                    // adapterPosition - 1. The add icon reports R.id.ivAdd, and a tap anywhere
                    // else on the row reports R.id.llRecipeItem.
                    itemClickListener.onItemClicked(adapterPosition, R.id.ivAdd, item)
                }
                itemView.setOnClickListener {
                    itemClickListener.onItemClicked(adapterPosition, R.id.llRecipeItem, item)
                }
            }
        }
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val progressBar: ImageView = binding.progressBar
        fun bind() {
            // The animated progress GIF is loaded through the application context, so the request
            // follows the application's lifecycle rather than a screen's.
            Glide.with(EBTApp.applicationContext()).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(R.drawable.progress)
                .into(progressBar)
        }
    }

    inner class HeaderViewHolder(binding: FdSearchSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvMealType: TextView = binding.tvMealType
        val tvMealCals: TextView = binding.tvMealCals
        fun bind(header: String) {
            tvMealType.text = header
            // This header only ever shows the section title, and the calorie field is hidden on
            // every bind.
            tvMealCals.visibility = View.GONE
        }
    }

}
