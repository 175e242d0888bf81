/*
 * Feeds a RecyclerView with a recipe list laid out as an optional header row, one row per recipe,
 * and an optional trailing loader row. The header exists only when isLikedRecipeList is false and
 * shifts every recipe down by one position. The loader exists only while isLoading is true and
 * always follows the last recipe. getItemViewType, getItemCount, showLoader and hideLoader all
 * work from this same offset, so a layout change must touch all four together. updateRecipeList
 * swaps the data and header text and redraws everything, while like taps go out through
 * itemClickListener.
 */
package com.mimerio.ebt.screens.nutrition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ListitemLoaderBinding
import com.mimerio.databinding.ListitemRecipesubheaderBinding
import com.mimerio.databinding.RecipeListitemBinding
import com.mimerio.ebt.models.Recipe
import com.mimerio.engine.ui.ItemClickListener

import com.bumptech.glide.load.engine.DiskCacheStrategy

class RecipeListAdapter(
    private var mealPlans: List<Recipe>,
    var isLoading: Boolean,
    var isLikedRecipeList: Boolean,
    var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Header label text, set only by updateRecipeList and read when the header is bound; null
     * falls back to a fixed label.
     */
    private var selectedTags: String? = null
    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOADER = 2

    override fun getItemViewType(position: Int): Int {
        // The loader check runs first so the trailing row wins. For example, with 5 recipes, a
        // header and loading on, position 0 is the header, 1 to 5 are recipes and 6 is the loader.
        return if (isLoading && position == mealPlans.size + if (isLikedRecipeList) 0 else 1) {
            VIEW_TYPE_LOADER
        } else if (!isLikedRecipeList && position == 0) VIEW_TYPE_HEADER else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Call only while loading. The flag is cleared before notifying so getItemCount already
     * reports one row fewer when RecyclerView removes the old loader position.
     */
    fun hideLoader() {
        isLoading = false
        notifyItemRemoved(mealPlans.size + if (isLikedRecipeList) 0 else 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            // The loader sits after the items, so only the header shifts the item positions
            val adjustedPosition =
                position - (if (isLikedRecipeList) 0 else 1)
            // A position outside mealPlans skips binding, so the row keeps its previous contents
            // instead of throwing.
            if (adjustedPosition >= 0 && adjustedPosition < mealPlans.size) {
                val item = mealPlans[adjustedPosition]
                holder.bind(item)
            }
        } else if (holder is LoaderViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ListitemRecipesubheaderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
            viewHolder = HeaderViewHolder(binding)
        } else if (viewType == VIEW_TYPE_ITEM) {
            val binding = RecipeListitemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
            viewHolder = ViewHolder(binding)
        } else if (viewType == VIEW_TYPE_LOADER) {
            val binding = ListitemLoaderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
            viewHolder = LoaderViewHolder(binding)
        } else {
            // getItemViewType only returns the three constants above, so any other value is
            // rejected here.
            throw IllegalArgumentException("Invalid view type")
        }
        return viewHolder
    }

    /**
     * Counterpart of hideLoader, to call only while not loading. The flag is set before the insert
     * is announced just after the last recipe, at position 6 for 5 recipes with a header.
     */
    fun showLoader() {
        isLoading = true
        notifyItemInserted(mealPlans.size + if (isLikedRecipeList) 0 else 1)
    }

    /**
     * Both the list and the tag change, so every row is redrawn, header included; the loader state
     * is left unchanged.
     */
    fun updateRecipeList(recipeList: List<Recipe>, selectedTags: String?) {
        this.mealPlans = recipeList
        this.selectedTags = selectedTags
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Without the liked flag this is recipes + header + loader, so 5 recipes while loading
        // gives 7. With the liked flag the header is not counted.
        return mealPlans.size + (if (isLikedRecipeList) 0 else 1) + (if (isLoading) 1 else 0)
    }

    inner class HeaderViewHolder(binding: ListitemRecipesubheaderBinding) :
        RecyclerView.ViewHolder(binding!!.getRoot()) {
        val tvSelectedTag: TextView

        init {
            tvSelectedTag = binding!!.tvSelectedTag
        }

        fun bind() {
            val selectedTag = selectedTags

            // A non-null tag is shown as given and made visible; otherwise a fixed label is used.
            if (selectedTag != null) {
                tvSelectedTag.setText(selectedTag)
                tvSelectedTag.setVisibility(View.VISIBLE)
            } else {
                if (isLikedRecipeList) {
                    itemView.setVisibility(View.GONE)
                    tvSelectedTag.setText("Liked recipes")
                } else {
                    itemView.setVisibility(View.VISIBLE)
                    tvSelectedTag.setText(selectedTags ?: "All recipes")
                }
            }
        }
    }

    inner class ViewHolder(binding: RecipeListitemBinding) :
        RecyclerView.ViewHolder(binding!!.getRoot()) {
        val tvName: TextView
        val ivMeal: ImageView
        val ivLike: ImageView

        init {
            tvName = binding!!.tvRecipeName
            ivMeal = binding.ivRecipeImage
            ivLike = binding.ivLike
        }

        fun bind(item: Recipe) {
            tvName.setText(item.name)
            // On the liked list the like icon is hidden, but its image is still set below.
            if (isLikedRecipeList) {
                ivLike.setVisibility(View.GONE)
            }
            if (item.is_liked == true) {
                ivLike.setImageResource(R.drawable.fav_filled)
                ivLike.setTag(R.drawable.fav_filled)
            } else {
                ivLike.setImageResource(R.drawable.fav_empty)
            }
            // Loads through the application context, with the same placeholder shown while loading
            // and on failure.
            Glide.with(EBTApp.applicationContext()).load(item.photo)
                .placeholder(R.drawable.ic_placeholder_rectangle)
                .error(R.drawable.ic_placeholder_rectangle)
                .into(ivMeal)
            ivLike.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition counts the header row, so outside the liked list the recipe
                    // index is this value minus one; the recipe itself is passed along too.
                    itemClickListener.onItemClicked(adapterPosition, R.id.ivLike, item)
                }
            })
        }
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) :
        RecyclerView.ViewHolder(binding!!.getRoot()) {
        val progressBar: ImageView

        init {
            progressBar = binding.progressBar
        }

        fun bind() {
            // Decodes the progress drawable as an animated GIF on every bind, caching both the
            // source and the decoded result on disk.
            Glide.with(EBTApp.applicationContext())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.drawable.progress)
                .into(progressBar)
        }
    }
}
