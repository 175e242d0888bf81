/*
 * Displays measurements in a RecyclerView, with an optional loader row as a footer after the last
 * item. The isLoading flag adds that extra row. showLoader and hideLoader toggle the flag and
 * notify the footer's position, which is always list.size. Each measurement row is rebuilt as a
 * list of label and value lines taken from the item's fields.
 */
package com.mimerio.ebt.screens.progress

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mimerio.EBTApp
import com.mimerio.R
import com.mimerio.databinding.ListitemLoaderBinding
import com.mimerio.databinding.MeasurementsListitemBinding
import com.mimerio.ebt.models.Measurement
import com.mimerio.engine.UtilityManager

class MeasurementsListAdapter(
    val context: Context,
    private var list: List<Measurement>,
    var isLoading: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are the layout ids returned by getItemViewType, so any other value is rejected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.measurements_listitem -> {
                val binding = MeasurementsListitemBinding.inflate(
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(list[position])
        } else if (holder is LoaderViewHolder) {
            holder.bind()
        }
    }

    /**
     * For example, 10 measurements with the loader shown gives 11 rows, the last being the loader.
     */
    override fun getItemCount(): Int = list.size + (if (isLoading) 1 else 0)
    @SuppressLint("NotifyDataSetChanged")
    fun showLoader() {
        isLoading = true
        // Position list.size is the slot just past the last measurement. This stays correct only
        // if list is not replaced while the loader is shown, which is why the fragment hides the
        // loader before calling updateMeasurements.
        notifyItemInserted(list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideLoader() {
        isLoading = false
        notifyItemRemoved(list.size)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the single extra position past the data becomes the loader row.
        return if (isLoading && position == list.size) R.layout.listitem_loader else R.layout.measurements_listitem
    }

    inner class LoaderViewHolder(binding: ListitemLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val progressBar = binding.progressBar

        fun bind() {


            // Loads the progress drawable as an animated GIF into the loader view, using the
            // application context so it is not tied to the activity.
            Glide.with(EBTApp.applicationContext())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.drawable.progress)
                .into(progressBar)
        }
    }

    inner class ViewHolder(binding: MeasurementsListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val tvName = binding.tvDateLbl
        private val llMeasurements = binding.llMeasurements

        fun bind(item: Measurement) {
            tvName.text = item.measurement_date

            // A recycled holder still contains the rows of its previous item, so they are cleared
            // before new rows are added.
            llMeasurements.removeAllViews()
            for ((fieldLabel, fieldValue) in UtilityManager.getMeasurementFieldsAsMap(item)) {
                val mealIngredient = LayoutInflater.from(context).inflate(
                    R.layout.meal_ingredient,
                    llMeasurements,
                    false
                )
                mealIngredient.findViewById<TextView>(R.id.tvIgName).text = fieldLabel.capitalize()
                // The unit is appended to the value's text, so a value of 82 shows as 82cm.
                mealIngredient.findViewById<TextView>(R.id.tvIgQuantity).text =
                    (fieldValue.toString() + "cm").ifEmpty { "-" }
                llMeasurements.addView(mealIngredient)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMeasurements(mList: MutableList<Measurement>) {
        // Replaces the reference and redraws every row; the fragment passes its accumulated list
        // of all pages, not only the newest one.
        list = mList
        notifyDataSetChanged()
    }
}
