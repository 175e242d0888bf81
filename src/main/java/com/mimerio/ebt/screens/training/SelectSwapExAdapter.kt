/*
 * Adapter for the list of exercises that can be swapped in, with an optional loader row after the
 * last item while isLoading is true. The view type is a layout resource id, so onCreateViewHolder
 * picks the binding by that id, and onBindViewHolder dispatches on the holder's class. Callers
 * show and hide the loader with showLoader and hideLoader, which report only the single extra
 * position, and they replace the data through updateList. A click on a row reaches
 * itemClickListener with the row position, a fixed view id and the row's item.
 */
package com.mimerio.ebt.screens.training

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ListitemLoaderBinding
import com.mimerio.databinding.SinglelineListitemMarginedBinding
import com.mimerio.ebt.models.TrainingItemSwap
import com.mimerio.engine.ui.ItemClickListener

/**
 * The exercises offered as swaps, one row each, with a trailing loader row while a page loads.
 */
class SelectSwapExAdapter(
    private var items: MutableList<TrainingItemSwap>,
    var isLoading: Boolean,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is the layout id returned by getItemViewType, so any value other than the loader
     * layout gets an exercise row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.listitem_loader -> {
                val binding = ListitemLoaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoaderViewHolder(binding)
            }
            else -> {
                val binding = SinglelineListitemMarginedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The index is safe for item rows, because the loader only ever sits at position
            // items.size.
            holder.bind(items[position])
        } else if (holder is LoaderViewHolder) {
            holder.bind()
        }
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val progressBar: ImageView = binding.progressBar

        fun bind() {
            // The gif is loaded through the application context, so the request follows the
            // application's lifecycle rather than an activity's.
            Glide.with(EBTApp.applicationContext()).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(R.drawable.progress).into(progressBar)
        }

    }

    inner class ViewHolder(binding: SinglelineListitemMarginedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvIgName

        fun bind(item: TrainingItemSwap) {
            tvName.text = item.name
            // The listener is set again on every bind, so a recycled row reports its current item
            // and not an earlier one.
            itemView.setOnClickListener {
                // adapterPosition is read at click time. The view id sent is always
                // relativeLayout3, whichever part of the row was tapped.
                itemClickListener.onItemClicked(adapterPosition, R.id.relativeLayout3, item)
            }
        }
    }

    /**
     * This replaces the whole list and rebinds every row.
     */
    fun updateList(itemList: MutableList<TrainingItemSwap>) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show at
        // the next notify.
        items = itemList
        notifyDataSetChanged()
    }

    fun showLoader() {
        isLoading = true
        // The loader's position equals items.size. For example, with 20 items the loader is
        // inserted at 20 and the count becomes 21. This must be called only while isLoading is
        // false.
        notifyItemInserted(items.size)
    }

    fun hideLoader() {
        isLoading = false
        // Removes the same position that showLoader inserted, which holds only if items has not
        // changed in between.
        notifyItemRemoved(items.size)
    }

    /**
     * One row per entry, plus the loader while loading.
     */
    override fun getItemCount() = items.size + (if (isLoading) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        // For example, with 5 items loading, the count is 6 and only position 5 gets the loader
        // layout.
        return if (isLoading && position == itemCount - 1) R.layout.listitem_loader else R.layout.singleline_listitem_margined
    }
}
