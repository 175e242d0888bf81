/*
 * Shows the meal plans held by NutritionActivity and fetches them from the API only when the
 * activity's list is empty or when the user swipes to refresh. getMealPlans enqueues a Retrofit
 * call and keeps it so onDestroyView can cancel it. A successful, non-empty response is copied
 * into the activity, and then populateMeals rebuilds the adapter. The activity's mealPlans list is
 * shared state: the adapter reads that same list, so the banner's empty message follows it. Row
 * clicks go through onItemClicked and header clicks through onClick, and both navigate through the
 * activity.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMealplanBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.MealResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MealPlanFragment : CoreFragment(), ItemClickListener, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = MealPlanFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: FragmentMealplanBinding

    private var mealPlansCall: Call<MealResponse>? = null

    /**
     * isRefresh picks the loading indicator: the full progress view for the first load, or the
     * swipe spinner for a pull-to-refresh. Both callbacks clear both indicators.
     */
    private fun getMealPlans(isRefresh: Boolean = false) {
        if (!isRefresh) {
            showProgress()
        } else {
            binding.swipeRefreshLayout.isRefreshing = true
        }

        val call = ApiManager.get()!!.getMealPlans(GlobalData.token)
        // Stored so onDestroyView can cancel a request that is still in flight.
        mealPlansCall = call
        call.enqueue(object : Callback<MealResponse> {
            override fun onResponse(
                call: Call<MealResponse>,
                response: Response<MealResponse>
            ) {
                // The callback can arrive after the fragment is detached, and returning here
                // avoids touching the activity or the view binding then.
                if (!isAdded) return
                hideProgress()
                binding.swipeRefreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.success) {
                        // An empty result leaves the activity's earlier list in place, so a
                        // refresh that returns no plans still shows the old ones. populateMeals
                        // runs in both cases.
                        if (!data.meal_plans.isEmpty()) {
                            (activity as NutritionActivity).mealPlans = data.meal_plans as MutableList<MealPlan>
                        }
                        populateMeals()
                    }
                }

            }

            override fun onFailure(call: Call<MealResponse>, t: Throwable) {
                if (!isAdded) return
                hideProgress()
                binding.swipeRefreshLayout.isRefreshing = false
                // A call cancelled by onDestroyView also ends here, and it is dropped instead of
                // being reported as an error.
                if (call.isCanceled) return
                handleFailure(t, ApisRespHandler)
            }
        })
    }

    /**
     * Each call builds a new adapter over the activity's own list. Because of the banner row, even
     * an empty list shows one row.
     */
    private fun populateMeals() {
        binding.rvMeals.adapter = MealPlanAdapter(
            (activity as NutritionActivity).mealPlans, this
        )
        binding.rvMeals.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Handles clicks on the header buttons (back and disliked ingredients).
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBack) {
            onBackPressed()
        } else if (view?.id == R.id.headerAction) {
            (activity as NutritionActivity).navigateToDislikedIngredinets()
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

    override fun onDestroyView() {
        // Cancelling before the view is gone means the callback takes the isCanceled path instead
        // of handling a stale request.
        mealPlansCall?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mealPlanHeader.llHeader.isVisible = true
        binding.mealPlanHeader.tvHeader.text = getString(R.string.meal_plans)
        binding.mealPlanHeader.ivBack.setOnClickListener(this)
        binding.mealPlanHeader.headerAction.scaleX = 0.6f
        binding.mealPlanHeader.headerAction.scaleY = 0.6f
        binding.mealPlanHeader.headerAction.setImageResource(R.drawable.dislike)
        binding.mealPlanHeader.headerAction.isVisible = true
        binding.mealPlanHeader.headerAction.setOnClickListener(this)

        // Reuses plans the activity already holds, for example when coming back to this screen,
        // and fetches only when none are loaded.
        if ((activity as NutritionActivity).mealPlans.isEmpty()) {
            getMealPlans()
        } else {
            populateMeals()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            getMealPlans(true)
        }

    }

    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        // MealPlanAdapter passes the bound MealPlan as item, so this cast holds for clicks coming
        // from it.
        val mealPlan = item as MealPlan
        (activity as NutritionActivity).navigateToMealList(mealPlan, false)
    }

}
