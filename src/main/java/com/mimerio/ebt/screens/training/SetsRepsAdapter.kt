/*
 * Keeps one mutable map per set of a training item, each with "weight" and "reps" keys, and shows
 * one editable row per set. The init block builds these maps once. bind copies a map into the
 * row's fields and installs text watchers that write every edit back into the same map.
 * getAllRepsAndWeights returns the list itself rather than a copy, so the fragment submits
 * whatever the watchers last stored. Both the row count and the list size come from item.sets.
 */
package com.mimerio.ebt.screens.training

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.databinding.ListitemSetsrepsBinding
import com.mimerio.ebt.models.TrainingItems

class SetsRepsAdapter(private var item: TrainingItems?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is indexed by row position, and its size always equals item.sets, or zero when
     * item is null.
     */
    var setsDictionary: MutableList<MutableMap<String, Any>> = mutableListOf()

    init {
        val sets = item?.itemSets
        val noOfSets = item?.sets ?: 0
        // Saved sets keep their values; the remaining ones start from the item's defaults
        for (i in 0 until noOfSets) {
            // For example, with sets = 4 and two saved itemSets, rows 0 and 1 take the saved
            // weight and reps, while rows 2 and 3 take the item's defaults.
            if (i < (sets?.size ?: 0)) {
                setsDictionary.add(
                    mutableMapOf(
                        "weight" to (sets?.get(i)?.weight ?: 0),
                        "reps" to (sets?.get(i)?.reps ?: 0)
                    )
                )
            } else {
                // The default weight is stored as its string form, while reps keeps its original
                // type. bind calls toString on both, and the watchers later replace them with
                // numbers.
                setsDictionary.add(
                    mutableMapOf(
                        "weight" to item?.weight.toString(),
                        "reps" to (item?.reps as Any)
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ListitemSetsrepsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun getAllRepsAndWeights(): MutableList<MutableMap<String, Any>> {
        return setsDictionary
    }

    override fun getItemCount(): Int {
        // This count must match setsDictionary.size, because bind indexes that list by position.
        return item?.sets ?: 0
    }

    inner class ViewHolder(binding: ListitemSetsrepsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvIndex: TextView = binding.tvIndex
        val etReps: EditText = binding.etReps
        val etWeight: TextView = binding.etWeight
        /**
         * The watchers are kept so that a recycled holder can detach the previous row's listeners
         * before it is rebound.
         */
        private var weightListener: TextWatcher? = null
        private var repsListener: TextWatcher? = null

        fun bind(position: Int) {
            tvIndex.text = (position + 1).toString()
            val values = setsDictionary[position]
            val reps = values["reps"] ?: item?.reps ?: 0
            val weight = values["weight"] ?: item?.weight ?: 0
            // Old watchers must be removed before setText. Otherwise setText would fire the
            // previous row's watcher and overwrite that row's map with this row's values.
            weightListener?.let { etWeight.removeTextChangedListener(it) }
            repsListener?.let { etReps.removeTextChangedListener(it) }
            etReps.setText(reps.toString())
            etWeight.setText(weight.toString())

            val weightWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSeq: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val value = s.toString()
                    // Valid text is stored as a Double, so "20" becomes 20.0 and "12.5" stays
                    // 12.5; empty or non-numeric text stores the Int 0.
                    val weight: Number = value.toDoubleOrNull() ?: 0
                    // position is captured at bind time, so this watcher keeps writing to that row
                    // until the holder is rebound.
                    setsDictionary[position]["weight"] = weight
                }
            }
            etWeight.addTextChangedListener(weightWatcher)
            weightListener = weightWatcher

            val repsWatcher = object : TextWatcher {
                override fun beforeTextChanged(charSeq: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Reps must parse as an Int, so "8" becomes 8, while "" or "8.5" becomes 0.
                    val value = p0.toString().toIntOrNull() ?: 0
                    setsDictionary[position]["reps"] = value
                }
            }
            etReps.addTextChangedListener(repsWatcher)
            repsListener = repsWatcher
        }

    }
}
