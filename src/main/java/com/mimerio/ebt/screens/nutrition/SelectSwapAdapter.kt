/*
 * Displays a fixed notice row, then a mixed list of recipe and meal options, and, while loading,
 * an animated loader row at the end. getItemViewType maps each position to a layout id,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it, offsetting list
 * indexes by one for the header. updateList swaps in new data and redraws everything, while
 * showLoader and hideLoader toggle the trailing row. Taps on item rows go to itemClickListener
 * along with the bound item.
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
import com.mimerio.databinding.MealListitemBinding
import com.mimerio.databinding.TextitemHeaderBinding
import com.mimerio.ebt.models.MealOption
import com.mimerio.ebt.models.RecipeOption
import com.mimerio.engine.ui.ItemClickListener

/**
 * mealPlans holds the rows after the header; each element must be a RecipeOption or a MealOption,
 * because binding casts to one of the two.
 */
class SelectSwapAdapter(
    private var mealPlans: List<Any>,
    var isRecipe: Boolean? = false,
    var isLoading: Boolean,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are the layout resource ids returned by getItemViewType, so each branch handles
     * one of those three ids; any other value throws.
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
            R.layout.mealplan_listitem -> {
                val binding = MealListitemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            R.layout.textitem_header -> {
                val view = TextitemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Position 0 is the header row, so list items are shifted by one
            val newPos = if (position <= 0) position else position - 1

            // Example with three items and no loader: adapter positions 1 to 3 map to indexes 0 to
            // 2; an index at or past the list size leaves the row unbound.
            if (newPos < mealPlans.size) {
                // The choice depends on each element's runtime type, not on isRecipe; anything
                // that is not a RecipeOption is cast to MealOption.
                if (mealPlans[newPos] is RecipeOption) {
                    holder.bindRecipe(mealPlans[newPos] as RecipeOption)
                } else {
                    holder.bind(mealPlans[newPos] as MealOption)
                }
            }


        } else if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is LoaderViewHolder) {
            holder.bind()
        }
    }

    inner class HeaderViewHolder(binding: TextitemHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val tvHeader: TextView = binding.tvHeader

        fun bind() {
            // The notice text is fixed and does not depend on the list contents.
            tvHeader.text =
                    "Please note: When using the meal swap feature, you will be able to select meals and add them to your meal plans. These recipes will match your calories/macros but will not " +
                            "accommodate any allergens or intolerances so please be mindful of the ingredients included and ensure that you are double checking nutrition labels. Any issues or concerns, please contact us."
        }
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val progressBar: ImageView = binding.progressBar

        fun bind() {
            // Loads the progress drawable as an animated GIF into the row's image, using the
            // application context rather than the row's context.
            Glide.with(EBTApp.applicationContext()).asGif().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).load(R.drawable.progress).into(progressBar)
        }

    }

    inner class ViewHolder(binding: MealListitemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val tvName: TextView = binding.tvMealName
        val tvSwapMeal: TextView = binding.tvSwapMeal
        val tvProteinVal: TextView = binding.tvProteinValue
        val tvCarbVal: TextView = binding.tvCarbValue
        val tvFatVal: TextView = binding.tvFatValue
        val ivMeal: ImageView = binding.ivMealItem

        /**
         * Recipe macros come from the nested nutrition object, shown in grams; a failed photo load
         * shows a platform image icon.
         */
        fun bindRecipe(item: RecipeOption) {
            tvName.text = item.name
            tvProteinVal.text = "${item.nutrition.protein}g"
            tvCarbVal.text = "${item.nutrition.carbs}g"
            tvFatVal.text = "${item.nutrition.fat}g"
            tvSwapMeal.visibility = View.GONE

            Glide.with(EBTApp.applicationContext())
                    .load(item.photo)
                    .error(android.R.drawable.ic_menu_report_image)
                    .into(ivMeal)

            itemView.setOnClickListener {
                // adapterPosition counts the header row, so the first item reports 1, not its list
                // index 0.
                itemClickListener.onItemClicked(adapterPosition, R.id.llTrainingItem, item)
            }

        }

        /**
         * Meal macros come from the total fields; the placeholder image appears both while loading
         * and when the load fails.
         */
        fun bind(item: MealOption) {
            tvName.text = item.name
            tvProteinVal.text = "${item.protein_total}g"
            tvCarbVal.text = "${item.carbs_total}g"
            tvFatVal.text = "${item.fat_total}g"
            tvSwapMeal.visibility = View.GONE

            Glide.with(EBTApp.applicationContext())
                .load(item.photo)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(ivMeal)

            itemView.setOnClickListener {
                itemClickListener.onItemClicked(adapterPosition, R.id.llTrainingItem, item)
            }

        }
    }

    /**
     * Only the list and isRecipe are replaced; the isLoading argument is ignored, so the loader
     * flag keeps its current value.
     */
    fun updateList(itemList: List<Any>, isRecipe: Boolean? = false, isLoading: Boolean = false) {
        mealPlans = itemList
        this.isRecipe = isRecipe
        notifyDataSetChanged()
    }

    fun showLoader() {
        isLoading = true
        // The loader sits after the header and every item, so its position is size + 1; for three
        // items, the loader is at position 4.
        notifyItemInserted(mealPlans.size + 1)
    }

    fun hideLoader() {
        isLoading = false
        // The flag is cleared before notifying, so the reported slot matches the position the
        // loader held.
        notifyItemRemoved(mealPlans.size + 1)
    }


    /**
     * One header row plus the items, plus one loader row while loading; three items while loading
     * gives 5.
     */
    override fun getItemCount() = mealPlans.size + 1 + (if (isLoading) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        return when {
            // The loader check comes first, so the last row becomes the loader while loading; even
            // with an empty list, the count is 2, and the header keeps position 0.
            isLoading && position == itemCount - 1 -> R.layout.listitem_loader
            position == 0 -> R.layout.textitem_header
            else -> R.layout.mealplan_listitem
        }
    }
}
