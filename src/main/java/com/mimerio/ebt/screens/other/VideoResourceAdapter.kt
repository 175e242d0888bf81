/*
 * Binds a list of VideoX items to video tiles, each showing the item's name and a thumbnail loaded
 * by Glide from its link. Every holder sets its margins again on each bind, giving the first tile
 * a wider left margin and the last a wider right one. A tile click writes the adapter's category
 * into the item and hands the position, the llVideoTile id and the item to the ItemClickListener.
 */
package com.mimerio.ebt.screens.other

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mimerio.R
import com.mimerio.databinding.ItemVideoTileBinding
import com.mimerio.ebt.models.VideoX
import com.mimerio.engine.UtilityManager.Companion.dpToPixel
import com.mimerio.engine.ui.ItemClickListener
import java.util.HashMap
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VideoResourceAdapter(private var context: Context, private var category: String, private var items: List<VideoX>, val itemClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Grabs the sync frame closest to 1,000,000 microseconds, one second into the video, and
     * returns null after logging if the source cannot be read.
     */
    fun getVideoThumbnail(videoUrl: String): Bitmap? {
        return try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoUrl, HashMap())
            val bitmap = mediaMetadataRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            mediaMetadataRetriever.release()
            bitmap
        } catch (e: Exception) {
            Log.e("VideoThumbnail", "Error getting video thumbnail: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val x = items[position]
            holder.bind(x)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports the same layout id, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_video_tile
    }

    inner class ViewHolder(binding: ItemVideoTileBinding) : RecyclerView.ViewHolder(binding.root) {
        val ivVideoTile = binding.ivVideoTile
        val tvVideoResourceName = binding.tvVideoResourceName
        fun bind(item: VideoX) {

            // With a single item, that tile is both first and last, and the first branch wins:
            // 16dp left, 0 right.
            val isFirst = position == 0
            val isLast = position == itemCount - 1

            // Wider outer margins on the first and last tiles
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // Both margins are reset before the first/last check, because recycled holders keep
            // the values from an earlier position.
            params.leftMargin = dpToPixel(context, 10)
            params.rightMargin =  0

            if (isFirst) {
                params.leftMargin = dpToPixel(context, 16)
            } else if (isLast) {
                params.rightMargin = dpToPixel(context, 16)
            }

            tvVideoResourceName.text = item.name

            val urlString = item.link
            Glide
                .with(context)
                .asBitmap()
                .load(urlString)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_rectangle)
                .into(ivVideoTile)

            itemView.setOnClickListener {
                // This writes into the list's own VideoX object, so the category stays on the item
                // after the click; adapterPosition is read when the click happens, not at bind
                // time.
                item.xCategory = category
                itemClickListener.onItemClicked(
                    adapterPosition,
                    R.id.llVideoTile,
                    item
                )
            }
        }
    }
}
