/*
 * Shows a list of Resource entries as alternating rows: each entry gives one date heading row and
 * one row holding a nested three-column image grid. Positions map to entries by halving them, so
 * even positions are headings and odd positions are grids. Each grid row owns its own inner
 * adapter, and a grid only picks up new data when its row is bound again. Tapping an image passes
 * its position within that grid, the image view id and its ResourceX to the shared
 * itemClickListener.
 */
package com.mimerio.ebt.screens.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mimerio.R
import com.mimerio.ebt.models.Resource
import com.mimerio.ebt.models.ResourceX
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.ui.ItemClickListener

class AllPhotosAdapter(
    private val context: Context,
    private var resourceList: List<Resource>,
    var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_DATE = 1
    private val VIEW_TYPE_RESOURCE = 2

    // Each resource takes two rows: a date heading followed by its photo grid
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) VIEW_TYPE_DATE else VIEW_TYPE_RESOURCE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_DATE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_heading, parent, false)
            DateViewHolder(view)
        } else if (viewType == VIEW_TYPE_RESOURCE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false)
            ResourceViewHolder(view)
        } else {
            // Only reached if getItemViewType returns something other than the two constants
            // above.
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both rows of an entry read the same list element, e.g. position 4 is the heading of
        // entry 2 and position 5 is its grid.
        val groupedPosition = position / 2
        val resource = resourceList[groupedPosition]
        when (holder.itemViewType) {
            VIEW_TYPE_DATE -> (holder as DateViewHolder).bind(resource.date)
            VIEW_TYPE_RESOURCE -> (holder as ResourceViewHolder).bind(resource.resources)
        }
    }

    fun reloadData(newList: List<Resource>) {
        resourceList = newList
        // The whole list is swapped and every row rebinds, because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Two rows per entry, so an empty list shows nothing.
        return resourceList.size * 2
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

        fun bind(date: String) {
            dateTextView.text = date
        }
    }

    inner class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gridView: RecyclerView = itemView.findViewById(R.id.gridView)
        /**
         * Created once per holder; when the holder is recycled for another entry, only the
         * adapter's list is replaced by bind.
         */
        private val resourceAdapter: ResourceGridAdapter

        init {
            resourceAdapter = ResourceGridAdapter()
            gridView.adapter = resourceAdapter
            // Three spans, matching the division by three in the cell width below.
            gridView.layoutManager = GridLayoutManager(context, 3)
        }

        fun bind(resources: List<ResourceX>) {
            resourceAdapter.setResources(resources)
        }
    }

    inner class ResourceGridAdapter : RecyclerView.Adapter<ResourceGridAdapter.ResourceViewHolder>() {
        private var resources: List<ResourceX> = listOf()

        fun setResources(resourceList: List<ResourceX>) {
            this.resources = resourceList
            notifyDataSetChanged()
        }

        inner class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val resourceImageView: ImageView

            init {
                resourceImageView = itemView.findViewById(R.id.resourceImageView)
                val screenWidth = context.resources.displayMetrics.widthPixels
                // Square cells: subtract four 16dp gaps from the screen width and split the rest
                // three ways. For example, at 1080 px wide, if 16dp is 48 px, each cell is (1080 -
                // 192) / 3 = 296 px.
                val itemWidth = (screenWidth - UtilityManager.dpToPixel(context, 16) * 4) / 3
                val layoutParams = RecyclerView.LayoutParams(itemWidth, itemWidth)
                // A bottom margin only, which spaces the rows of the grid apart.
                layoutParams.setMargins(0,0,0, UtilityManager.dpToPixel(context, 16))
                resourceImageView.layoutParams = layoutParams
            }

            fun bind(resource: ResourceX) {
                Glide.with(context)
                    .load(resource.url)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(resourceImageView)

                // Reset on every bind so the click uses the resource currently shown, not one from
                // an earlier binding.
                itemView.setOnClickListener {
                    // Read at click time, this is the index inside this grid rather than in the
                    // outer list; it is NO_POSITION while the item is not laid out in the adapter.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked(position, R.id.resourceImageView, resource)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resource_grid, parent, false)
            return ResourceViewHolder(view)
        }

        override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
            val resource = resources[position]
            holder.bind(resource)
        }

        override fun getItemCount(): Int {
            return resources.size
        }
    }
}
