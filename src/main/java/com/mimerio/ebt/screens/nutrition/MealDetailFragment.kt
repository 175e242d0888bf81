/*
 * Shows one meal's photo, name, macro totals, ingredient rows and directions, and lets the user
 * mark an ingredient as disliked. The meal arrives as a JSON string in the fragment arguments, and
 * the disliked ingredient ids come from the hosting NutritionActivity, so the fragment only works
 * inside that activity. onViewCreated fills the header, then populateMacros and
 * populateDirectionIngredients. Tapping an ingredient opens a nutrition dialog, then a
 * confirmation, then dislikeFood. When the server accepts the dislike, the id is added to the
 * shared list, the list is set back on the activity, and the rows are rebuilt so the dislike icon
 * appears.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMealDetailBinding
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealItem
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import validation.ResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MealDetailFragment : CoreFragment(), View.OnClickListener {

    /**
     * Ids of disliked ingredients, taken from NutritionActivity in onViewCreated and added to by
     * dislikeFood after a valid server reply.
     */
    private lateinit var dislikedIngredients: MutableList<Int>
    /**
     * Set only when arguments are present; being lateinit, reading it without arguments throws
     * UninitializedPropertyAccessException when the photo is loaded.
     */
    private lateinit var meal: Meal

    private lateinit var binding: FragmentMealDetailBinding

    companion object {
        @JvmStatic
        fun newInstance(meal: Meal): MealDetailFragment {
            val fragment = MealDetailFragment()
            val args = Bundle()
            // The meal is stored as a Gson JSON string under "meal_detail", the same key
            // onViewCreated reads it back from.
            args.putString("meal_detail", Gson().toJson(meal))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMealDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argumentsDietItem = this.arguments
        if (argumentsDietItem != null) {
            val mealString = argumentsDietItem.getString("meal_detail")
            meal = Gson().fromJson(mealString, Meal::class.java)
        }

        // Throws ClassCastException if the hosting activity is not a NutritionActivity.
        val activity = (activity as NutritionActivity)
        dislikedIngredients = activity.dislikedIngredients
        Glide.with(requireContext())
            .load(meal.photo)
            .placeholder(R.drawable.ic_placeholder_rectangle)
            .error(R.drawable.ic_placeholder_rectangle)
            .into(binding.ivMealDetail)

        binding.ctl.title = meal.name
        binding.tvMealName.text = meal.name

        binding.ivBack.setOnClickListener(this)
        populateMacros()
        populateDirectionIngredients()
    }

    private fun populateDirectionIngredients() {
        // The method runs again after each dislike, so the old rows are removed first to avoid
        // showing them twice.
        binding.llIngredients.removeAllViews()


        if (meal.meal_items.isEmpty()) {
            binding.tvIngLabel.visibility = View.GONE
        }
        meal.meal_items.forEachIndexed { index, item ->

            val layoutInflater = LayoutInflater.from(activity)
            val viewItem: View =
                layoutInflater.inflate(R.layout.listitem_meal_ingredient, binding.llIngredients, false)

            viewItem.findViewById<TextView>(R.id.tvIgName).text = item.name
            // For example, 2 servings of size 50 give 100.0. That value is formatted by
            // displayDouble, and a serving_type of "g" is then appended. A type of "whole", in any
            // case, adds no unit.
            var quantity = item.servings * item.serving_size
            var quantityString = UtilityManager.displayDouble( quantity )

            if (!item.serving_type.equals("whole", true)) {
                quantityString += item.serving_type
            }


            // Shows the dislike icon only for rows whose ingredient_id is in the disliked list.
            if (dislikedIngredients.contains(item.ingredient_id)) {
                viewItem.findViewById<ImageView>(R.id.ivDislike).visibility = View.VISIBLE
            } else {
                viewItem.findViewById<ImageView>(R.id.ivDislike).visibility = View.GONE
            }
            viewItem.findViewById<TextView>(R.id.tvIgQuantity).text = quantityString
            viewItem.setOnClickListener {

                // The dialog lists this ingredient's own nutrition values. Its ok button does
                // nothing, and its dislike_ingredient button leads to the confirmation dialog.
                AlertDialogCommon.getInstance()
                    .createOkCancelDialog(
                        requireActivity(),
                        item.name,
                        "Calories: ${item.calories}kcal\nProtein: ${item.protein}g\nFat: ${item.fat}g\nCarbs: ${item.carbs}g\nFibre: ${item.fibre}g",
                        R.string.ok, R.string.dislike_ingredient, false,
                        object : AlertDialogCommon.OnOkCancelDialogListener {
                            override fun onOkButtonClicked() {

                            }

                            override fun onCancelButtonClicked() {
                                showConfirmationDialog(item)
                            }

                        }).show()

            }

            binding.llIngredients.addView(viewItem)
        }

        // A null or empty instructions value hides both the directions label and its text.
        if (meal.instructions.isNullOrEmpty()) {
            binding.tvDirectionsLabel.visibility = View.GONE
            binding.tvDirections.visibility = View.GONE
        } else {
            binding.tvDirections.text = meal.instructions
        }
    }

    fun showConfirmationDialog(mealItem: MealItem?){
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.confirmation))
        // The only caller passes the tapped row's item, so the !! does not fail there. The message
        // is the confirmation string, then the ingredient name, then a question mark.
        builder.setMessage(getString(R.string.dislike_ingredient_confirmation)+mealItem!!.name+"?")
        builder.setPositiveButton("Yes") { dialog, which ->
            dislikeFood(mealItem.ingredient_id)
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog: Dialog = builder.create()
        alertDialog.show() //show alert dialog
    }

    /**
     * Shows only the meal totals, and hides the tvMacros heading of the shared macros layout.
     */
    private fun populateMacros() {
        val cl = binding.mealMacros.clMacros
        cl.findViewById<TextView>(R.id.tvMacros).visibility = View.GONE
        cl.findViewById<TextView>(R.id.tvCalorieVal).text = meal.calories_total.toString()
        cl.findViewById<TextView>(R.id.tvProteinVal).text = meal.protein_total.toString()
        cl.findViewById<TextView>(R.id.tvCarbVal).text = meal.carbs_total.toString()
        cl.findViewById<TextView>(R.id.tvFatVal).text = meal.fat_total.toString()

    }

    override fun onClick(view: View?) {
        // Only ivBack has this listener attached, so any other id is ignored.
        when (view?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    private fun dislikeFood(foodIng: Int) {
        val params = HashMap<String, String>()
        // The token is sent both as a form parameter and as a separate argument to
        // dislikeIngredient.
        params["token"] = GlobalData.token
        params["ingredient_id"] = foodIng.toString()
        // The progress indicator is hidden in both onResponse and onFailure.
        showProgress()
        ApiManager.get()!!.dislikeIngredient(params,GlobalData.token)
            .enqueue(object : Callback<CoreResponse> {
            override fun onResponse(
                call: Call<CoreResponse>, response: Response<CoreResponse>
            ) {
                hideProgress()
                // Unsuccessful or invalid replies only hide the progress indicator. They leave the
                // list unchanged and show no message.
                if (response.isSuccessful && ResponseValidator.isValid(response.body()!!)) {
                    dislikedIngredients.add(foodIng)
                    ((activity) as NutritionActivity).dislikedIngredients = dislikedIngredients
                    // Rebuilds the rows so the newly disliked ingredient shows its icon.
                    populateDirectionIngredients()
                    showMsgDialog(getString(R.string.dislike_msg),null)
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                // Network and conversion failures are passed to ApisRespHandler, and the local
                // list is left unchanged.
                ApisRespHandler.handleFailure(t)
            }
        })
    }

}
