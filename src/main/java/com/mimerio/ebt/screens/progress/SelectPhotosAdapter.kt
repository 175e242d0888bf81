/*
 * Shows a grid of selectable photos, three to a row, loaded with Glide, and tracks which ones are
 * picked. Selection is held in selectedItems as adapter positions, in the order they were picked.
 * A tap on an item toggles it, setSelectedItems preloads the selection from resource objects, and
 * getSelectedItems turns the stored positions back into resources.
 */
package com.mimerio.ebt.screens.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mimerio.R
import com.mimerio.ebt.models.ResourceX
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener

class SelectPhotosAdapter(
    private val context: Context,
    private val resourceList: List<ResourceX>,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds adapter positions rather than objects, in pick order, so index 0 is always the oldest
     * pick.
     */
    private val selectedItems: MutableList<Int> = ArrayList()


    /**
     * Positions outside the current list are skipped, so the result can be shorter than
     * selectedItems.
     */
    fun getSelectedItems(): List<ResourceX> {
        return ArrayList<ResourceX>().also { result ->
            selectedItems.forEach {
                if (it in resourceList.indices) { // Ensure index is valid
                    result.add(resourceList[it])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_photos, parent, false)
        return ResourceViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ResourceViewHolder.
        holder as ResourceViewHolder
        val resource = resourceList[position]
        holder.bind(resource)
    }

    override fun getItemCount(): Int {
        return resourceList.size
    }

    fun setSelectedItems(selectedResourceXList: List<ResourceX>) {
        selectedItems.clear() // Clear existing selections

        // Transform the list of selected ResourceX objects into a list of matching indices
        val selectedIndices = selectedResourceXList.mapNotNull { resource ->
            resourceList.indexOf(resource).takeIf { it != -1 } // Only include valid indices
        }
        selectedItems.addAll(selectedIndices)
        // A full refresh re-binds every item, so each checkbox reflects the new selection.
        notifyDataSetChanged() // Update the RecyclerView
    }


    inner class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val resourceImageView: ImageView = itemView.findViewById(R.id.resourceImageView)
        private val icCheck: CheckBox = itemView.findViewById(R.id.ivIsChecked)
        private val rlSelectPhotosFragment: RelativeLayout =
            itemView.findViewById(R.id.rlSelectPhotosItem)

        fun bind(resourcesX: ResourceX) {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val sideMargins =
                UtilityManager.dpToPixel(
                    context,
                    16
                ) * 2 // 16dp in pixels, on both sides

            // Example: if dpToPixel(context, 16) returns 48, sideMargins is 96, and a
            // 1080-pixel-wide screen gives (1080 - 192) / 3 = 296 pixels per side.
            val imageSize =
                (screenWidth - sideMargins * 2) / 3 // Calculate size to fit exactly 3 images across
            val layoutParams = RelativeLayout.LayoutParams(imageSize, imageSize)

            // Horizontal and top spacing around each image
            layoutParams.setMargins(
                UtilityManager.dpToPixel(context, 8),
                UtilityManager.dpToPixel(context, 16),
                UtilityManager.dpToPixel(context, 8),
                0
            )

            rlSelectPhotosFragment.layoutParams = layoutParams
            // Load the image into ImageView using Glide
            Glide.with(context)
                .load(resourcesX.url) // URL of the image
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(resourceImageView)

            // Selection is looked up by position, so the checkbox reflects the index this holder
            // is bound to, not the resource object.
            val currentPosition = adapterPosition
            val isSelected = selectedItems.contains(currentPosition)
            // Highlight selected items
            icCheck.isChecked = isSelected

            // Toggle selection; at most two items stay selected, the oldest is dropped
            itemView.setOnClickListener {
                icCheck.isChecked = !icCheck.isChecked
                if (selectedItems.contains(adapterPosition)) {
                    selectedItems.remove(adapterPosition)
                } else {
                    selectedItems.add(adapterPosition)
                    // On the third pick, removeAt(0) drops the oldest position, and the full
                    // refresh clears the checkbox of that item, which may be on another holder.
                    if (selectedItems.size == 3) {
                        selectedItems.removeAt(0)
                        notifyDataSetChanged()
                    }
                }
            }


        }

    }
}
