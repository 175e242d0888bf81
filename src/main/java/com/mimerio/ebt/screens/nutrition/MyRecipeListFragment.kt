/*
 * Shows the meals of one meal plan, which newInstance packs as JSON together with an ebook flag
 * into the fragment arguments. onViewCreated unpacks both, sets up the header, and then either
 * rebuilds the list from meals already held by this fragment instance or requests them from the
 * ebook or the recipe-bundle endpoint. A successful response stores the meals and the optional
 * summary and hands them to populateMeals, which builds the RecyclerView adapter. The back and
 * download buttons in the header and the row clicks go through onClick and onItemClicked, and a
 * meal row is passed to NutritionActivity.
 */
package com.mimerio.ebt.screens.nutrition

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMyrecipesBinding
import com.mimerio.ebt.models.MPSummary
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealDetailResponse
import com.mimerio.ebt.models.MealPlan
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MyRecipeListFragment : CoreFragment(), ItemClickListener, View.OnClickListener {
    private lateinit var binding: FragmentMyrecipesBinding

    private lateinit var meal: MealPlan
    /**
     * Assigned only by a successful response, so isInitialized tells onViewCreated whether a fetch
     * has already completed for this fragment instance.
     */
    private lateinit var mealList : List<Meal>
    private var mpSummary : MPSummary? = null
    private var isEbook = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyrecipesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // meal is assigned only here, so the fragment must be created through newInstance; the
            // header code below reads meal.name right away.
            meal = Gson().fromJson(it.getString("meal_plan"), MealPlan::class.java)
            isEbook = it.getBoolean("nutrition_bundle",false)
        }

        binding.mealPlanHeader.tvHeader.text = meal.name

        binding.mealPlanHeader.ivBack.visibility = View.VISIBLE
        binding.mealPlanHeader.ivBack.setOnClickListener(this)

        // The header action becomes a 60%-scale download icon that stays hidden unless the plan is
        // an ebook with a url.
        binding.mealPlanHeader.headerAction.scaleX = 0.6f
        binding.mealPlanHeader.headerAction.scaleY = 0.6f
        binding.mealPlanHeader.headerAction.setImageResource(R.drawable.ic_download)
        binding.mealPlanHeader.headerAction.visibility = View.GONE
        binding.mealPlanHeader.headerAction.setOnClickListener(this)

        binding.swipeRefreshLayout.isEnabled = false
        if(isEbook && meal.url != null){
            binding.mealPlanHeader.headerAction.visibility = View.VISIBLE
        }
        // If this instance outlives its view, the meals fetched earlier are reused and no request
        // is made; otherwise the ebook flag picks the endpoint.
        if(this::mealList.isInitialized){
            populateMeals()
        } else if (isEbook){
            getEbookDetail()
        } else {
            getRecipeDetail()
        }
    }


    private fun getEbookDetail(){
        showProgress()
        // Each callback first hides the progress view; a transport failure goes to
        // ApisRespHandler, while an HTTP error or success == false leaves the list empty with no
        // message.
        ApiManager.get()!!.getEbookDetail(GlobalData.getToken(), meal.id).enqueue(object : Callback<MealDetailResponse>{
            override fun onFailure(call: Call<MealDetailResponse>, throwable: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(throwable)
            }

            override fun onResponse(call: Call<MealDetailResponse>, result: Response<MealDetailResponse>) {
                hideProgress()
                if(result.isSuccessful){
                    result.body()!!.let { response ->
                        if(response.success){
                            mealList = response.meals
                            if(response.mp_summary != null){
                                mpSummary = response.mp_summary!!
                            }
                            populateMeals()
                        }
                    }
                }
            }

        })
    }

    private fun getRecipeDetail() {
        showProgress()
        // Same handling as getEbookDetail, but the recipe-bundle endpoint is called.
        ApiManager.get()!!.getRecipeBundleDetail(GlobalData.getToken(), meal.id).enqueue(object : Callback<MealDetailResponse>{
            override fun onFailure(call: Call<MealDetailResponse>, throwable: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(throwable)
            }

            override fun onResponse(call: Call<MealDetailResponse>, result: Response<MealDetailResponse>) {
                hideProgress()
                if(result.isSuccessful){
                    result.body()!!.let { response ->
                        if(response.success){
                            mealList = response.meals
                            if(response.mp_summary != null){
                                mpSummary = response.mp_summary!!
                            }
                            populateMeals()
                        }
                    }
                }
            }

        })
    }

    private fun populateMeals() {
        // The empty label is shown, but an adapter is still attached so the list state stays
        // consistent.
        if(mealList.isEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
        }
        // mpSummary is set only when a response carried a summary; until then the adapter is given
        // null.
        binding.rvMeals.adapter = MyRecipeListAdapter(mealList.toMutableList(), mpSummary, this)
        binding.rvMeals.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivBack -> onBackPressed()
            else -> { //download ebook
                val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(meal.url))
                startActivity(defaultBrowser)
            }
        }
    }

    override fun onItemClicked(position: Int, viewId: Int?, item: Any?) {
        // The adapter is expected to pass the clicked Meal as item, and the host activity must be
        // a NutritionActivity, or these casts throw.
        val meal = item as Meal
        (activity as NutritionActivity).navigateToMealDetail(meal)
    }

    companion object {
        @JvmStatic
        fun newInstance(plan: MealPlan?,isNutritionBundle : Boolean? = false) : MyRecipeListFragment {
            val frag = MyRecipeListFragment()
            val args = Bundle()
            args.putString("meal_plan", Gson().toJson(plan))
            args.putBoolean("nutrition_bundle",isNutritionBundle!!)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Always refetches from the recipe-bundle endpoint whatever isEbook holds, and on success
     * replaces mealList and rebuilds the adapter.
     */
    fun reloadMealDetails() {
        Timber.d("reloadMealDetails")
        getRecipeDetail()
    }
}
