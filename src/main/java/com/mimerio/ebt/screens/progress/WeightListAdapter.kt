/*
 * Shows WeighIn records in a RecyclerView, with one extra loader row added at the end while
 * isLoading is true. The current list and that flag together decide the item count and each
 * position's layout, so the loader sits at index weightList.size. updateWeights swaps the list,
 * and showLoader and hideLoader add or remove the loader row with matching notifications. Taps on
 * weight rows go to the supplied ItemClickListener.
 */
package com.mimerio.ebt.screens.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ListitemLoaderBinding
import com.mimerio.databinding.WeightListitemBinding
import com.mimerio.ebt.models.WeighIn
import com.mimerio.engine.ui.ItemClickListener

import com.bumptech.glide.load.engine.DiskCacheStrategy

class WeightListAdapter(private var weightList: List<WeighIn>, var isLoading: Boolean, val itemClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Layout resource IDs double as view-type keys. With 3 weigh-ins and isLoading true,
        // positions 0 to 2 get weight_listitem and position 3 gets listitem_loader.
        return if (isLoading && position == weightList.size) {
            R.layout.listitem_loader
        } else {
            R.layout.weight_listitem
        }
    }

    override fun getItemCount(): Int {
        return weightList.size + if (isLoading) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.listitem_loader) {
            val binding = ListitemLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoaderViewHolder(binding)
        } else if (viewType == R.layout.weight_listitem) {
            val binding = WeightListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class. The loader row has no list entry, so weightList is
        // indexed only for weight rows.
        if (holder is ViewHolder) {
            val item = weightList[position]
            holder.bind(item)
        } else if (holder is LoaderViewHolder) {
            holder.bind()
        }
    }

    fun updateWeights(weights: List<WeighIn>) {
        weightList = weights
        notifyDataSetChanged()
    }

    fun showLoader() {
        isLoading = true
        notifyItemInserted(weightList.size)
    }

    /**
     * Removes the row at index weightList.size, which is the loader only if the list size has not
     * changed since showLoader.
     */
    fun hideLoader() {
        isLoading = false
        notifyItemRemoved(weightList.size)
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val progressBar: ImageView = binding.progressBar
        /**
         * Plays the progress drawable as an animated GIF through Glide, using the application
         * context and caching the image on disk.
         */
        fun bind() {
            val context = EBTApp.applicationContext()
            val imageSource = R.drawable.progress
            Glide.with(context).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(imageSource).into(progressBar)
        }
    }

    inner class ViewHolder(binding: WeightListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle: TextView = binding.tvTitle
        val tvDesc: TextView = binding.tvDesc

        fun bind(item: WeighIn) {
            tvTitle.text = "${item.weight} kg"
            tvDesc.text = item.weigh_in_date
            // position is read when the tap happens, not at bind time, and is passed to the
            // listener with the R.id.linearLayout2 ID and the item.
            itemView.setOnClickListener { itemClickListener.onItemClicked(position, R.id.linearLayout2, item) }
        }
    }
}
