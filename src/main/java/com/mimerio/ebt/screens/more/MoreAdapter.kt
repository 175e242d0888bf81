/*
 * Builds the More screen list: position 0 is a profile header with name, email and photo from a
 * HomeResponse, and each later position shows one MoreListItem. getItemViewType returns a layout
 * id that onCreateViewHolder uses to pick the holder, and onBindViewHolder shifts positions by one
 * to index moreItemList. Clicks on the photo and rows go to the ItemClickListener.
 */
package com.mimerio.ebt.screens.more

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemMoreHeaderBinding
import com.mimerio.databinding.MoreListitemBinding
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.MoreListItem
import com.mimerio.engine.ui.ItemClickListener

class MoreAdapter(
    val context: Context,
    var homeResponse: HomeResponse,
    val moreItemList : List<MoreListItem>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userName : String? = null
    var profileImage : String? = null

    /**
     * The photo URL starts from the response profile; updateImage can later replace it without
     * touching homeResponse.
     */
    init {
        this.profileImage = homeResponse.profile?.profile_img
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(viewType, parent, false)

        // viewType is the layout id from getItemViewType, so comparing it with the header layout
        // selects the holder type.
        if(viewType == R.layout.item_more_header) {
            val lBinding = ItemMoreHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProfileHeaderViewHolder(lBinding)
        } else {
            val lBinding = MoreListitemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProfileItemViewHolder(lBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileItemViewHolder) {
            // Row positions are offset by the header: position 1 maps to moreItemList[0], and with
            // 4 items the last position 4 maps to index 3.
            val item = moreItemList[position - 1]
            holder.bind(item)
        } else if (holder is ProfileHeaderViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty item list still shows the header.
        return moreItemList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.item_more_header
        } else {
            R.layout.more_listitem
        }
    }

    inner class ProfileHeaderViewHolder(binding: ItemMoreHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvUsername = binding.tvUsername
        val tvEmail = binding.tvEmail
        val profilePic: ImageView = binding.ivProfilePic

        fun bind() {

            tvUsername.text = "${homeResponse.profile?.first_name} ${homeResponse.profile?.last_name}"

            tvEmail.text = homeResponse.profile?.email

            // Glide loads profileImage into the header photo, showing the placeholder while
            // loading and when the load fails.
            val requestBuilder = Glide.with(EBTApp.applicationContext())
                .load(profileImage)
                .placeholder(R.drawable.ic_user_placeholder)
                .error(R.drawable.ic_user_placeholder)

            requestBuilder.into(profilePic)

            profilePic.setOnClickListener {
                // The photo click reports the holder's adapter position, the photo view id and no
                // item.
                itemClickListener.onItemClicked(adapterPosition, R.id.ivProfilePic, null)
            }
        }
    }

    // View holder class for each item
    inner class ProfileItemViewHolder(binding: MoreListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvDesc = binding.tvDesc
        val ivIcon = binding.ivIcon
        val clMoreListItem = binding.clMoreListItem

        fun bind(item: MoreListItem) {

            tvTitle.text = item.title

            // Holders are reused, so the description is shown again for a row that has one.
            if (item.desc.isNullOrEmpty()) {
                tvDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
            }
            tvDesc.text = item.desc
            // Every row icon gets the same tint and alpha whatever drawable it shows.
            ivIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(EBTApp.applicationContext(), R.color.colorSubHeading));
            ivIcon.alpha = 0.9f;
            // imageSrc must be non-null for each item; a null value throws here.
            ivIcon.setImageResource(item.imageSrc!!)

            itemView.tag = adapterPosition

            clMoreListItem.setOnClickListener {
                // Row clicks report the item's icon resource id first, then the row's view id and
                // the item itself.
                itemClickListener.onItemClicked(item.imageSrc!!, R.id.clMoreListItem, item)
            }
        }
    }

    fun updateImage(profileImage: String?) {
        this.profileImage = profileImage
        // Changing only position 0 rebinds the header, which reloads the photo through Glide with
        // the new URL.
        notifyItemChanged(0, null)
    }
}
