/*
 * Shows the meals of one meal plan in a list and lets the user swap or reset them. The plan
 * arrives as JSON in the fragment arguments along with a swap_on flag. onViewCreated restores
 * both, sets up the header, and then either redraws meals it already holds or calls
 * getMealPlansDetail. Server responses fill the meal list, summary, disclaimer and swap flags, and
 * populateMeals builds a MealListAdapter from them. In swap mode a tap picks a meal to swap;
 * otherwise it opens that meal's details, and the header menu leads to swapping or to the reset
 * flow through validateSwap and resetMealPlan.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMealplanBinding
import com.mimerio.ebt.models.MPSummary
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealDetailResponse
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MealListFragment : CoreFragment(), ItemClickListener, View.OnClickListener {

    /**
     * True while the list is shown for picking a meal to swap; it hides the header menu, is passed
     * to the adapter, and changes what item taps and the back arrow do.
     */
    private var swapOn: Boolean = false
    private lateinit var meal: MealPlan
    private var mpSummary: MPSummary? = null
    private lateinit var binding: FragmentMealplanBinding
    /**
     * Holds the meals from the last successful response; populateMeals and validateSwap read it,
     * so they must only run after it is set.
     */
    private lateinit var mealList: List<Meal>
    private var disclaimer: String? = null
    /**
     * Nullable so a response may omit it; menuClicked compares it with true, so null behaves like
     * false.
     */
    private var dietitian: Boolean? = false
    /**
     * Copied from the detail response; when true, the header menu is hidden again every time the
     * list is populated.
     */
    private var restrictSwaps = false

    companion object{
        @JvmStatic
        fun newInstance(meal: MealPlan?, swapOn: Boolean? = false) : MealListFragment{
            val fragment = MealListFragment()
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("meal_plan", gson.toJson(meal))
            swapOn?.let {
                bundle.putBoolean("swap_on", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMealplanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val gson = Gson()
            // Arguments must come from newInstance, since meal is lateinit and is read just below.
            meal = gson.fromJson(bundle.getString("meal_plan"), MealPlan::class.java)
            swapOn = bundle.getBoolean("swap_on")
        }

        binding.mealPlanHeader.tvHeader.text = meal.name
        binding.mealPlanHeader.ivBack.visibility = View.VISIBLE
        binding.mealPlanHeader.ivBack.setOnClickListener(this)
        if (swapOn)
            binding.mealPlanHeader.headerAction.visibility = View.GONE
        else
            binding.mealPlanHeader.headerAction.visibility = View.VISIBLE
        binding.mealPlanHeader.headerAction.setOnClickListener(this)

        binding.swipeRefreshLayout.isEnabled = false
        // When the view is recreated, for example on return from the back stack, the fragment
        // still holds its meals, so they are redrawn without a new request.
        if (::mealList.isInitialized) {
            populateMeals()
        } else
            getMealPlansDetail()
    }

    /**
     * Leaves swap mode and fetches the plan again, so the list is rebuilt in normal mode from the
     * server's current meals.
     */
    fun reloadMealDetails(){
        Timber.d("reloadMealDetails")
        swapOn = false
        getMealPlansDetail()
    }

    private fun getMealPlansDetail() {
        showProgress()
        ApiManager.get()!!.getMealDetail(GlobalData.token, meal.id).enqueue(object: Callback<MealDetailResponse> {
            override fun onResponse(
                call: Call<MealDetailResponse>?,
                response: Response<MealDetailResponse>?
            ) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val result: MealDetailResponse = response.body() as MealDetailResponse
                    if (result.success) {
                        mealList = result.meals
                        dietitian = result.dietitian
                        restrictSwaps = result.restrict_swaps
                        // Copies the disliked ingredients into the host activity only when it is a
                        // NutritionActivity; the response must carry them.
                        if (activity != null && activity is NutritionActivity) {
                            (activity as NutritionActivity).dislikedIngredients = result.disliked_ingredients!!.toMutableList()
                        }
                        disclaimer = result.disclaimer
                        // Hides the menu at once; populateMeals repeats this check on later
                        // redraws.
                        if (result.restrict_swaps)
                            binding.mealPlanHeader.headerAction.visibility = View.GONE
                        // mpSummary is only set here or in resetMealPlan; until a response carries
                        // a summary the adapter shows dashes.
                        if (result.mp_summary != null)
                            mpSummary = result.mp_summary
                        populateMeals()
                    }
                }
            }

            override fun onFailure(call: Call<MealDetailResponse>?, t: Throwable?) {
                hideProgress()
                // hand the failure to the shared response handler
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun menuClicked() {
        // A plan with a dietitian only gets an information dialog with an OK button, and offers no
        // swap or reset options.
        if (dietitian == true){
            val msgAlert = AlertDialogCommon.getInstance().createOkCancelDialog(
                activity = requireActivity(),
                title = 0,
                msg = getString(R.string.dietitian_msg),
                okTitle = R.string.ok,
                cancelTitle = 0,
                isAlertOnly = false,
                mListener = object :
                    AlertDialogCommon.OnOkCancelDialogListener {
                    override fun onOkButtonClicked() {

                    }
                    override fun onCancelButtonClicked() {}
                })
            msgAlert.show()
        }else {
            // Otherwise reuses the three-option bottom sheet with the third option hidden: the
            // first option opens a new copy of this list in swap mode, and the second starts the
            // reset flow.
            val view = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
            val bottomSheetDialog = BottomSheetDialog(requireActivity())
            bottomSheetDialog.setContentView(view)
            val tvHeading: TextView = view.findViewById(R.id.bottomSheetHeading)
            val tvOption1: TextView = view.findViewById(R.id.option1)
            val tvOption2: TextView = view.findViewById(R.id.option2)
            val tvOption3: TextView = view.findViewById(R.id.option3)
            tvOption3.visibility = View.GONE
            tvHeading.text = "Select an option"
            tvOption1.text = "Swap a meal"
            tvOption2.text = "Reset to original meal plan"
            tvOption1.setOnClickListener {
                bottomSheetDialog.dismiss()
                (activity as NutritionActivity).navigateToMealList(meal, true)
            }
            tvOption2.setOnClickListener {
                validateSwap()
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        }
    }

    private fun populateMeals() {
        // An empty list shows the empty text, but the adapter is still set so that a later reset
        // has one to update.
        if (mealList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        }
        // A new adapter is built on every call, which is how a change of swapOn reaches the rows.
        binding.rvMeals.adapter = MealListAdapter(mealList, mpSummary, swapOn, disclaimer, this)
        binding.rvMeals.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        if (restrictSwaps)
            binding.mealPlanHeader.headerAction.visibility = View.GONE
    }

    private fun resetMealPlan() {
        showProgress()
        // Unlike the detail request, this only updates the meals, disclaimer and summary;
        // dietitian and restrictSwaps keep their old values.
        ApiManager.get()!!.resetMealSwap(GlobalData.token, meal.id).enqueue(object: Callback<MealDetailResponse> {
            override fun onResponse(
                call: Call<MealDetailResponse>?,
                response: Response<MealDetailResponse>?
            ) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val result: MealDetailResponse = response.body() as MealDetailResponse
                    if (result.success) {
                        mealList = result.meals
                        disclaimer = result.disclaimer
                        if (result.mp_summary != null)
                            mpSummary = result.mp_summary
                        // Refreshes the existing adapter in place, so populateMeals must have set
                        // it before a reset.
                        val adapter = binding.rvMeals.adapter as MealListAdapter
                        adapter.updateList(mealList, mpSummary,swapOn, disclaimer)
                    }
                }
            }

            override fun onFailure(call: Call<MealDetailResponse>?, t: Throwable?) {
                hideProgress()
                // hand the failure to the shared response handler
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun validateSwap(){
        // Example: if one meal has is_swap set, the user sees a titled confirmation with OK and
        // Cancel, and OK sends the reset; if none has it, only an untitled message with OK appears
        // and nothing is sent.
        val isSwapped = mealList.any {  it.is_swap }
        var msg = getString(R.string.reset_confirmation)
        var title = getString(R.string.confirmation)
        if (!isSwapped){
            msg = getString(R.string.reset_meal_msg)
            title = ""
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
            if (isSwapped)
                resetMealPlan()
        }
        if (isSwapped) {
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
        }
        val alertDialog: Dialog = builder.create()
        alertDialog.show()
    }

    override fun onItemClicked(position: Int, buttonId: Int?, dataObject: Any?) {
        // Each row passes its Meal as dataObject.
        val item = dataObject as Meal
        if (swapOn) {
            if (item.recipe_id != null && item.swappable) {
                // Cleared in both the field and the arguments so that when this view is recreated
                // after the swap screen, onViewCreated reads false and shows the normal list.
                swapOn = false
                arguments?.putBoolean("swap_on", false)
                (activity as NutritionActivity).navigateToSelectSwap(item)
            } else {
                // The activity is captured before the pop, because popping removes this fragment
                // and requireActivity would then throw; the dialog is shown on the captured
                // activity.
                val hostActivity = requireActivity()
                // Leaves the swap-mode screen when the meal has no recipe or is not swappable,
                // then shows the message.
                activity?.supportFragmentManager?.popBackStackImmediate()
                val msgAlert = AlertDialogCommon.getInstance().createOkCancelDialog(
                    activity = hostActivity,
                    title = 0,
                    msg = "You have exceeded the maximum number of swaps allowed for this meal.",
                    okTitle = R.string.ok,
                    cancelTitle = 0,
                    isAlertOnly = false,
                    mListener = object :
                        AlertDialogCommon.OnOkCancelDialogListener {
                        override fun onOkButtonClicked() {

                        }
                        override fun onCancelButtonClicked() {}
                    })
                msgAlert.show()
            }
        } else {
            (activity as NutritionActivity).navigateToMealDetail(item)
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBack) {
            // In swap mode the back arrow switches to normal mode and redraws the list instead of
            // leaving the screen.
            if (swapOn) {
                swapOn = !swapOn
                populateMeals()
            } else
                onBackPressed()
        } else if (view?.id == R.id.headerAction) {
            menuClicked()
        }
    }
}
