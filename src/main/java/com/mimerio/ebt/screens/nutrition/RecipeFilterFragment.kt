/*
 * Lets the user pick recipe tags in a dialog. The tags come from newInstance's arguments, and
 * selectedTags starts from the activity's current selection. FilterAdapter draws each tag with a
 * checked or unchecked icon from selectedTags and toggles membership on tap. Continue and Show all
 * write the result back to NutritionActivity and call dismissListener before dismissing, while the
 * back icon dismisses without writing anything. The host must be a NutritionActivity, since it is
 * cast to one.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.databinding.FragmentRecipeFilterBinding
import com.mimerio.databinding.ItemRecipeFilterBinding

/**
 * Dialog listing the recipe search tags with a checkbox each. Continue keeps the ticked tags and
 * Show all drops them; either way the choice goes to NutritionActivity.selectedRecipeTags and
 * dismissListener is told, so the recipe list reloads with it.
 */
class RecipeFilterFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentRecipeFilterBinding
    /**
     * Replaced from the arguments in onViewCreated; the adapter reads it by position.
     */
    private var tags: List<String> = ArrayList()
    /**
     * Working copy of the ticked tags, written back to the activity only by applyFilter.
     */
    private val selectedTags = mutableListOf<String>()

    /**
     * Set by the opener. It may stay null, in which case applyFilter just stores the selection and
     * dismisses.
     */
    var dismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDialogDismissed()
    }

    companion object {
        @JvmStatic
        fun newInstance(tags: List<String>): RecipeFilterFragment {
            val fragment = RecipeFilterFragment()
            val args = Bundle()
            // Copied into an ArrayList because the Bundle stores string lists only as ArrayList.
            args.putStringArrayList("tags", ArrayList(tags))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VideoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecipeFilterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty list rather than null.
        tags = arguments?.getStringArrayList("tags") ?: ArrayList()
        // The tags chosen last time start ticked, so reopening the dialog shows the current filter.
        (activity as NutritionActivity).selectedRecipeTags?.let { selectedTags.addAll(it) }

        binding.tvMealName.text = "Filter"
        binding.ivBack.setOnClickListener(this)
        binding.btnShowAll.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        // With no tags, the empty view shows over an empty list.
        binding.emptyView.visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
        binding.rvRecipeFilters.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvRecipeFilters.adapter = FilterAdapter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back dismisses without applyFilter, so ticks made in this session are dropped and
            // the activity keeps its previous selection.
            R.id.ivBack -> dismiss()
            R.id.btnShowAll -> {
                // Clearing first makes applyFilter store null, meaning no filter.
                selectedTags.clear()
                applyFilter()
            }
            R.id.btnContinue -> applyFilter()
        }
    }

    /**
     * No ticked tag means no filter, so the list header shows "All recipes" again.
     */
    private fun applyFilter() {
        (activity as NutritionActivity).selectedRecipeTags =
            if (selectedTags.isEmpty()) null else selectedTags.toList()
        // toList gave the activity a separate copy, so later edits to selectedTags do not change
        // it. The listener runs after that assignment, so a reload there sees the new selection.
        dismissListener?.onDialogDismissed()
        dismiss()
    }

    inner class FilterAdapter : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRecipeFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row gets the tag at its position in tags.
            holder.bind(tags[position])
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        inner class ViewHolder(private val binding: ItemRecipeFilterBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(tag: String) {
                binding.tvFilterName.text = tag
                // The icon is set on every bind, in both branches, so a recycled row never keeps
                // the previous tag's state.
                if (selectedTags.contains(tag)) binding.cbTagSelected.setImageResource(R.drawable.ic_checkbox_checked)
                else binding.cbTagSelected.setImageResource(R.drawable.ic_checkbox_unchkd)
                // The listener is replaced on each bind and captures the current tag.
                itemView.setOnClickListener {
                    // remove returns false when the tag was not ticked, and only then is it added.
                    // Example: with Vegan ticked, tapping Vegan removes it and tapping Keto adds
                    // it.
                    if (!selectedTags.remove(tag)) selectedTags.add(tag)
                    // Rebinding this row redraws its icon from the updated selectedTags.
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
        }
    }
}
