/*
 * Shows a vertical list of meal plans from the server, either e-books or recipe bundles, depending
 * on a boolean argument. onViewCreated reads that flag, sets the header title and starts one of
 * two network loads. A successful load stores the plans on the hosting NutritionActivity and then
 * builds the adapter from that activity's list. The fragment keeps no list of its own, so
 * populateRecipes must run only after mealPlans has been set. Item taps pass the chosen plan and
 * the mode flag back to the activity.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMyrecipesBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.MealResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyRecipesFragment : CoreFragment(), ItemClickListener, View.OnClickListener {

    /**
     * Set from the arguments in onViewCreated before any request starts, then passed to both the
     * adapter and navigation.
     */
    private var isEbook = false
    private lateinit var binding: FragmentMyrecipesBinding

    companion object {
        @JvmStatic
        fun newInstance(nutritionBundle: Boolean = false): MyRecipesFragment {
            val fragment = MyRecipesFragment()
            val bundle = Bundle().apply {
                putBoolean("nutrition_bundle", nutritionBundle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * When isRefresh is true, only the swipe spinner shows instead of the full progress. The shown
     * callers pass no argument, so they use full progress.
     */
    private fun getEBooks(isRefresh: Boolean = false) {
        if (!isRefresh)
            showProgress() // not showing hard progress if user triggered refresh
        else
            binding.swipeRefreshLayout.isRefreshing = true
        ApiManager.get()!!.getEBooks(GlobalData.token).enqueue(object : Callback<MealResponse> {
            override fun onFailure(call: Call<MealResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(
                call: Call<MealResponse>,
                response: Response<MealResponse>
            ) {
                hideProgress()
                binding.swipeRefreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to carry a body. A non-2xx status or a
                    // false success flag leaves the list unchanged and shows nothing.
                    val mealResponse = response.body()!!
                    // If the fragment is no longer attached to a NutritionActivity, the safe cast
                    // returns from the callback before anything is stored or drawn.
                    if (mealResponse.success) {
                        (activity as? NutritionActivity ?: return).mealPlans = mealResponse.meal_plans as MutableList<MealPlan>
                        populateRecipes()
                    }
                }
            }

        })
    }

    /**
     * Same flow as getEBooks but calls the recipe bundle endpoint. Both write into the same
     * activity field.
     */
    private fun getRecipeBooks(isRefresh: Boolean = false) {
        if (!isRefresh)
            showProgress() // not showing hard progress if user triggered refresh
        else
            binding.swipeRefreshLayout.isRefreshing = true
        ApiManager.get()!!.getRecipeBundle(GlobalData.token).enqueue(object : Callback<MealResponse> {
            override fun onFailure(call: Call<MealResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(
                    call: Call<MealResponse>,
                    response: Response<MealResponse>
            ) {
                hideProgress()
                binding.swipeRefreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    val mealResponse = response.body()!!
                    if (mealResponse.success) {
                        (activity as? NutritionActivity ?: return).mealPlans = mealResponse.meal_plans as MutableList<MealPlan>
                        populateRecipes()
                    }
                }
            }

        })
    }

    /**
     * Builds a new adapter over the activity's current list on each call. The hard cast throws if
     * the host is not a NutritionActivity.
     */
    private fun populateRecipes() {
        binding.rvMeals.adapter =
                MyRecipesAdapter((activity as NutritionActivity).mealPlans, isEbook, this)
        binding.rvMeals.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Only the header back button is handled; other ids are ignored.
     */
    override fun onClick(v: View?) {
       v?.let {
           when(v.id){
               R.id.ivBack->onBackPressed()
           }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyrecipesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mealPlanHeader.llHeader.visibility = View.VISIBLE

        binding.mealPlanHeader.ivBack.setOnClickListener(this)
        binding.mealPlanHeader.headerAction.visibility = View.GONE

        // With no arguments, isEbook stays false and recipe bundles are loaded.
        arguments?.let {
            isEbook = it.getBoolean("nutrition_bundle")
        }
        if (isEbook) {
            binding.mealPlanHeader.tvHeader.text = getString(R.string.ebooks)
            getEBooks()
        } else {
            binding.mealPlanHeader.tvHeader.text = getString(R.string.my_recipes)
            getRecipeBooks()
        }

        // Turns off the pull gesture, so the swipe spinner only appears when set in code.
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * The adapter is expected to pass a MealPlan as item; any other type makes the cast throw.
     */
    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        (activity as NutritionActivity).navigateToMyRecipeListBundles(item as MealPlan, isEbook)
    }


}
