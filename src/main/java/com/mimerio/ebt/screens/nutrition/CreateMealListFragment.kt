/*
 * Shows the meals of the host NutritionActivity's current meal plan as a list that is loaded from
 * the server each time reloadMealDetails is called. Nothing in onViewCreated starts a load, so the
 * list stays empty until that call. getMealPlansDetail fetches the plan's detail and stores the
 * meals, swap restriction, disclaimer and summary in fields. It also passes the disliked
 * ingredients to the activity. populateMeals then builds a fresh adapter from those fields. Taps
 * on a meal, on the back arrow and on the plus button all go through NutritionActivity's
 * navigation methods.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentCreateMealBinding
import com.mimerio.ebt.models.MPSummary
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealDetailResponse
import com.mimerio.ebt.models.MealPlan
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateMealListFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    private lateinit var binding: FragmentCreateMealBinding
    /**
     * Assigned only after a successful response, so populateMeals must not run before the first
     * one has arrived.
     */
    private lateinit var mealList: List<Meal>
    private lateinit var meal: MealPlan
    private lateinit var mealName: String
    /**
     * Passed to each new adapter; reloadMealDetails sets it back to false before every fetch.
     */
    private var swapOn: Boolean = false
    private var mpSummary: MPSummary? = null
    private var disclaimer: String? = null
    private var restrictSwaps: Boolean = false
    private var dietitian: Boolean? = false

    private fun getMealPlansDetail() {
        // The plan is the one the host NutritionActivity holds, as navigateToMealList reopens it.
        meal = (activity as NutritionActivity).currentMealPlan!!
        // Every outcome of the call, success, error status or network failure, reaches a
        // hideProgress.
        showProgress()
        ApiManager.get()!!.getMealDetail(GlobalData.token, meal.id)
            .enqueue(object : Callback<MealDetailResponse> {
                override fun onResponse(
                    call: Call<MealDetailResponse>,
                    response: Response<MealDetailResponse>
                ) {
                    hideProgress()
                    // An error status or success = false leaves the current list and adapter as
                    // they are, and shows no message.
                    if (response.isSuccessful) {
                        val mealDetailResponse = response.body()!!
                        if (mealDetailResponse.success) {
                            mealList = mealDetailResponse.meals
                            dietitian = mealDetailResponse.dietitian
                            restrictSwaps = mealDetailResponse.restrict_swaps
                            // The response can arrive after the fragment has detached, when
                            // activity is null; this check keeps the cast from failing in that
                            // case.
                            if (activity != null && activity is NutritionActivity) {
                                (activity as NutritionActivity).dislikedIngredients =
                                    mealDetailResponse.disliked_ingredients!!.toMutableList()
                            }
                            disclaimer = mealDetailResponse.disclaimer

                            // Only ever hides the plus button; a later response with
                            // restrict_swaps false does not show it again.
                            if (mealDetailResponse.restrict_swaps)
                                binding.mealPlanHeader.headerAction.visibility = View.GONE

                            // Without a first mp_summary the adapter shows dashes; a later response
                            // without one keeps the earlier value.
                            if (mealDetailResponse.mp_summary != null)
                                mpSummary = mealDetailResponse.mp_summary!!

                            populateMeals()
                        }
                    }
                }

                override fun onFailure(call: Call<MealDetailResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    private fun populateMeals() {
        if (mealList.isEmpty())
            binding.tvEmpty.visibility = View.VISIBLE

        // A new adapter is made on every load and reads swapOn, mpSummary and disclaimer as they
        // stand now. This fragment is its click listener, so meal taps arrive in onItemClicked.
        binding.rvMeals.adapter = MealListAdapter(mealList, mpSummary, swapOn, disclaimer, this)
        binding.rvMeals.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBack) {
            onBackPressed()
        } else if (view?.id == R.id.headerAction) {
            val activity = activity as NutritionActivity
            activity.navigateToAddRecipeToMeal()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateMealBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * index and action are ignored, and an item that is not a Meal throws ClassCastException here.
     */
    override fun onItemClicked(index: Int, action: Int?, item: Any?) {
        val meal = item as Meal
        val activity = activity as NutritionActivity
        activity.navigateToMealDetail(meal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance stores the name under this key, and a null name makes !! throw. With no
        // arguments at all, mealName stays uninitialized and the next line throws.
        arguments?.let {
            mealName = it.getString("meal_name")!!
        }
        binding.mealPlanHeader.tvHeader.text = mealName

        binding.mealPlanHeader.ivBack.visibility = View.VISIBLE
        binding.mealPlanHeader.ivBack.setOnClickListener(this)

        binding.mealPlanHeader.headerAction.setImageResource(R.drawable.ic_plus_outine)
        binding.mealPlanHeader.headerAction.setOnClickListener(this)
        // Pull-to-refresh is off, so reloadMealDetails is the only way to reload.
        binding.swipeRefreshLayout.isEnabled = false
    }

    fun reloadMealDetails() {
        Timber.d("reloadMealDetails")
        swapOn = false
        getMealPlansDetail()
    }

    companion object {
        @JvmStatic
        fun newInstance(mealName: String?): CreateMealListFragment {
            val fragment = CreateMealListFragment()
            val args = Bundle()
            args.putString("meal_name", mealName)
            fragment.arguments = args
            return fragment
        }
    }
}
