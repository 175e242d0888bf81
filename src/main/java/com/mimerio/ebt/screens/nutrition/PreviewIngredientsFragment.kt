/*
 * Shows a dialog listing the ingredients of one swap option. newInstance serialises the meal and
 * recipe options to JSON in the arguments, and onViewCreated parses them back, titles the dialog
 * with whichever name is present and calls getIngredients. That request sends the token and both
 * ids, one of them null. On a response that has both a success status and a true success flag,
 * populateIngredients fills llIngredients with one inflated row per ingredient. Progress is shown
 * and hidden through the host cast to CoreActivity, so the dialog must be shown from one.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentPreviewIngredientsBinding
import com.mimerio.databinding.PreviewIngredientBinding
import com.mimerio.ebt.models.MealOption
import com.mimerio.ebt.models.PreviewIngredientsResponse
import com.mimerio.ebt.models.RecipeOption
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dialog listing the ingredients of a swap option (a meal or a recipe) before the user swaps to
 * it. Only one of the two options is expected; the other stays null.
 */
class PreviewIngredientsFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentPreviewIngredientsBinding
    /**
     * Parsed from the arguments in onViewCreated; its id and name are read only after that.
     */
    private var mealOption: MealOption? = null
    private var recipeOption: RecipeOption? = null

    companion object {
        @JvmStatic
        fun newInstance(mealOption: MealOption?, recipeOption: RecipeOption?): PreviewIngredientsFragment {
            val fragment = PreviewIngredientsFragment()
            val args = Bundle()
            // A null option is stored as the JSON text "null" and parses back to null.
            args.putString("meal_option", Gson().toJson(mealOption))
            args.putString("recipe_option", Gson().toJson(recipeOption))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the VideoDialog theme with the normal style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.VideoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviewIngredientsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-read from the arguments on every onViewCreated, so the options survive recreation of
        // the fragment.
        mealOption = Gson().fromJson(arguments?.getString("meal_option"), MealOption::class.java)
        recipeOption = Gson().fromJson(arguments?.getString("recipe_option"), RecipeOption::class.java)

        // The meal name comes first; the recipe name is used only when there is no meal option or
        // its name is null.
        binding.tvMealName.text = mealOption?.name ?: recipeOption?.name
        binding.ivBack.setOnClickListener(this)
        getIngredients()
    }

    private fun getIngredients() {
        (activity as CoreActivity).showProgress()
        // Both ids are passed, and the one whose option is absent goes as null.
        ApiManager.get()!!.previewIngredients(GlobalData.token, mealOption?.id, recipeOption?.id)
            .enqueue(object : Callback<PreviewIngredientsResponse> {
                override fun onResponse(
                    call: Call<PreviewIngredientsResponse>,
                    response: Response<PreviewIngredientsResponse>
                ) {
                    (activity as CoreActivity).hideProgress()
                    // A failed status or a false success flag leaves the list empty with no
                    // message; only transport failures reach handleFailure.
                    if (response.isSuccessful && response.body()!!.success) {
                        populateIngredients(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<PreviewIngredientsResponse>, t: Throwable) {
                    (activity as CoreActivity).hideProgress()
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    private fun populateIngredients(res: PreviewIngredientsResponse) {
        // Cleared first, so a repeated call replaces the rows rather than appending to them.
        binding.llIngredients.removeAllViews()
        res.ingredients.forEachIndexed { index, ingredient ->
            val row = PreviewIngredientBinding.inflate(layoutInflater, binding.llIngredients, false)
            // Example: with three ingredients, rows 0 and 1 keep their separator and row 2, the
            // last, hides it. An empty list adds no rows.
            row.tvIgName.text = ingredient.name
            // No separator under the last row.
            if (index == res.ingredients.size - 1) row.vSeparator.visibility = View.GONE
            binding.llIngredients.addView(row.root)
        }
    }

    /**
     * Only the back icon is wired to this listener, and it closes the dialog.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            dismiss()
        }
    }
}
