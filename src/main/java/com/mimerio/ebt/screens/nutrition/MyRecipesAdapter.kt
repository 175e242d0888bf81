/*
 * Lists meal plans under a banner row that always sits at position 0, so the item count is the
 * plan count plus one. Each data row's adapter position is shifted back by one to find its plan.
 * The banner's title, image and empty-list text all depend on isEbook. A tap on a plan row goes to
 * itemClickListener together with the plan.
 */
package com.mimerio.ebt.screens.nutrition

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ItemBannerBinding
import com.mimerio.databinding.MealplanListitemBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.engine.ui.ItemClickListener

class MyRecipesAdapter(
    private val mealPlans: List<MealPlan>,
    private var isEbook : Boolean,
    var itemClickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Application context, used only to read the empty-list strings in the banner.
     */
    private lateinit var context: Context

    init {
        context = EBTApp.applicationContext()
    }

    inner class ViewHolder(binding: MealplanListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvName

        fun bind(item: MealPlan) {
            tvName.text = item.name

            tvName.setGravity(Gravity.CENTER)

            itemView.setOnClickListener {
                // The position passed counts the banner, so the first plan is reported as 1; the
                // view id is the same fixed id for any tap on the row.
                itemClickListener.onItemClicked(
                    this@ViewHolder.position,
                    R.id.llTrainingItem,
                    item
                )
            }
        }
    }

    inner class BannerViewHolder(binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvBannerText: TextView = binding.tvBannerText
        val tvEmpty: TextView = binding.tvEmpty
        val ivBanner: ImageView = binding.ivBanner
        val ivBannerOverlay: ImageView = binding.ivBannerOverlay
        val ivBack : ImageView = binding.ivBack

        fun bind() {
            ivBack.visibility = View.GONE
            ivBannerOverlay.visibility = View.VISIBLE

            if(isEbook){
                tvBannerText.text = "Your Ebooks"
            } else {
                tvBannerText.text = "Your Recipe Bundles"
            }

            ivBanner.setImageResource(if(isEbook) R.drawable.img_ebooks_banner else R.drawable.img_recipes_banner)

            // The banner carries the empty message itself, because with no plans it is the only
            // row shown.
            if(mealPlans.isEmpty()){
                tvEmpty.text = context.getString(if(isEbook) R.string.ebook_empty else R.string.myrecipe_empty)
                tvEmpty.visibility = View.VISIBLE
            } else {
                tvEmpty.visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as view types, so onCreateViewHolder can compare the type directly
        // against the layout it needs to inflate.
        return if (position == 0) R.layout.item_banner else R.layout.mealplan_listitem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_banner) {
            val view = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BannerViewHolder(view)
        } else {
            val view = MealplanListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mealPlans.size + 1 // Plus one for the header item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind()
        } else if (holder is ViewHolder) {
            // Calculate the real data index by considering the header
            val dataIndex = if (position > 0) position - 1 else position
            val item = mealPlans[dataIndex]
            holder.bind(item)
        }
    }
}
