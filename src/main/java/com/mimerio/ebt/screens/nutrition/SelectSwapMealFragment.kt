/*
 * Shows replacement options for one meal and lets the user pick between recommended recipes and
 * previously eaten meals using a radio group. The meal arrives as JSON in the fragment arguments
 * and is parsed in onViewCreated. Its meal_id drives both the paged fetch in getSwaps and the
 * final swapMeal request. getSwaps fills swapResponse and mealList, and the two load methods push
 * one of them into the shared adapter. A scroll listener requests the next page while no request
 * is in flight, and tapping an item opens a dialog that previews ingredients or sends the swap.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentSelectSwapMealBinding
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealOption
import com.mimerio.ebt.models.MealSwapResponse
import com.mimerio.ebt.models.RecipeOption
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectSwapMealFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    private lateinit var binding: FragmentSelectSwapMealBinding
    /**
     * Set true when getSwaps starts and false in both callbacks, so the scroll listener does not
     * start a second page request while one is pending.
     */
    var isLoading = false
    /**
     * Holds the first-page response; later pages append their recipe_options into it and overwrite
     * its next value.
     */
    var swapResponse: MealSwapResponse? = null
    lateinit var adapter: SelectSwapAdapter
    /**
     * Previous meals come only from the first page; paged responses write this list back into
     * swapResponse and do not change it.
     */
    private var mealList: List<MealOption> = ArrayList()
    private lateinit var meal: Meal

    companion object {
        @JvmStatic
        fun newInstance(meal: Meal): SelectSwapMealFragment {
            val frag = SelectSwapMealFragment()
            val bundle = Bundle()
            // The key "meal_detail" must match the one read in onViewCreated, where the JSON is
            // parsed back into a Meal.
            bundle.putString("meal_detail", Gson().toJson(meal))
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * A null page is the initial load: it shows the full-screen progress and replaces the stored
     * response. A number appends that page's recipes instead.
     */
    fun getSwaps(page: Int? = null) {
        isLoading = true
        if (page == null)
            showProgress()
        // Reads meal, so it must not run before onViewCreated has parsed the arguments.
        ApiManager.get()!!.getMealSwaps(GlobalData.token, meal.meal_id, page).enqueue(object : Callback<MealSwapResponse> {
            override fun onFailure(call: Call<MealSwapResponse>, t: Throwable) {
                isLoading = false
                hideProgress()
                // Removes the footer loader that the scroll listener showed before requesting a
                // page.
                adapter.hideLoader()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<MealSwapResponse>, response: Response<MealSwapResponse>) {
                isLoading = false
                hideProgress()
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.success) {
                        // Only recipe options are paged; storing res.next lets scrolling stop once
                        // the server returns null.
                        if (page != null) {
                            swapResponse?.recipe_options?.addAll(res.recipe_options)
                            swapResponse?.meal_options = mealList
                            swapResponse?.next = res.next
                            adapter.updateList(swapResponse!!.recipe_options, true)
                        } else {
                            swapResponse = res
                            mealList = res.meal_options
                        }
                        adapter.hideLoader()
                        // Redraws whichever tab is checked, so new data appears without a tab
                        // change.
                        if (binding.rbRecommended.isChecked)
                            loadRecommended()
                        else loadPrevMeals()
                    }
                }
            }
        })
    }

    private fun loadPrevMeals() {
        if (mealList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = getString(R.string.swap_past_meals)
        } else
            binding.tvEmpty.visibility = View.GONE
        // The second argument is false for meal options and true for recipe options, as in
        // loadRecommended.
        adapter.updateList(mealList, false)
    }

    private fun loadRecommended() {
        // With no response yet, the comparison is false, so the empty text is hidden and no list
        // is set.
        if (swapResponse?.recipe_options?.isEmpty() == true) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = getString(R.string.swap_recipes)
        } else
            binding.tvEmpty.visibility = View.GONE
        swapResponse?.recipe_options?.let { recipes -> adapter.updateList(recipes, true) }
    }

    private fun populateMeals() {
        adapter = SelectSwapAdapter(mealList, true, false, this)
        binding.rvSwapMeals.adapter = adapter
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSwapMeals.layoutManager = mLayoutManager
        binding.rvSwapMeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int = mLayoutManager.childCount
                val totalItemCount: Int = mLayoutManager.itemCount
                val pastItemsCount = mLayoutManager.findFirstVisibleItemPosition()
                // Request the next page once the end of the list is reached
                if ((visibleItemCount + pastItemsCount >= totalItemCount) && pastItemsCount >= 0) {
                    if (swapResponse != null) {
                        val response = swapResponse!!
                        response.let {
                            if (it.next != null && !isLoading) {
                                val pageCount = it.next
                                adapter.showLoader()
                                getSwaps(pageCount!!)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * swap passes exactly one of the two ids, depending on which option type was tapped.
     */
    private fun saveSwap(mealId: Long? = null, recipeId: Long? = null) {
        showProgress()
        ApiManager.get()!!.swapMeal(GlobalData.token, meal.meal_id, mealId, recipeId).enqueue(object : Callback<com.mimerio.engine.models.CoreResponse> {
            override fun onFailure(call: Call<com.mimerio.engine.models.CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<com.mimerio.engine.models.CoreResponse>, response: Response<com.mimerio.engine.models.CoreResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val res = response.body()!!
                    // The safe cast means nothing navigates if the host activity is not a
                    // NutritionActivity.
                    if (res.success) {
                        (activity as? NutritionActivity)?.goBackToMealNReload()
                    }
                }
            }
        })
    }

    /**
     * Data of any other type is ignored and no request is sent.
     */
    private fun swap(data: Any?) {
        if (data is RecipeOption) {
            saveSwap(null, data.id)
        } else if (data is MealOption) {
            saveSwap(data.id, null)
        }
    }

    private fun toggle(checkedId: Int) {
        when (checkedId) {
            R.id.rbPreviousMeals -> {
                loadPrevMeals()
            }
            R.id.rbRecommended -> {
                loadRecommended()
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectSwapMealBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.tvHeader.text = getString(R.string.select_new_meal)
        binding.header.ivBack.visibility = View.VISIBLE
        binding.header.ivBack.setOnClickListener(this)

        meal = Gson().fromJson(arguments?.getString("meal_detail"), Meal::class.java)
        // Each change adds 10 to the width in rbRecommended's layout params; the else branch
        // assigns that same params object to rbPreviousMeals.
        binding.rgSelector.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbRecommended) {
                val param = binding.rbRecommended.layoutParams
                param.width += 10
                binding.rbRecommended.layoutParams = param
            } else {
                val param = binding.rbRecommended.layoutParams
                param.width += 10
                binding.rbPreviousMeals.layoutParams = param
            }
            toggle(checkedId)
        }
        // The fetch is enqueued before populateMeals creates the adapter. Retrofit delivers
        // callbacks on the main thread after this method returns, so the adapter exists by the
        // time they run.
        getSwaps()
        populateMeals()
    }

    /**
     * data2 is the tapped option. The positive button previews ingredients, the negative "Yes"
     * button performs the swap, and the neutral "No" button only closes the dialog.
     */
    override fun onItemClicked(pos: Int, data1: Int?, data2: Any?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.confirmation))
        builder.setMessage(getString(R.string.swap_confirmation_msg))
        builder.setPositiveButton("Preview Ingredients") { dialog, _ ->
            val mealOption = data2 as? com.mimerio.ebt.models.MealOption
            val recipeOption = data2 as? com.mimerio.ebt.models.RecipeOption
            (activity as NutritionActivity).navigateToPreviewIngredients(mealOption, recipeOption)
            dialog.dismiss()
        }
        builder.setNegativeButton("Yes") { dialog, _ ->
            swap(data2)
            dialog.dismiss()
        }
        builder.setNeutralButton("No") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }
}
