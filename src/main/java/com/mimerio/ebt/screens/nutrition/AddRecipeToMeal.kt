/*
 * A fragment that lists recipes from a paged meal-search call and lets the user log them to a
 * diary meal. onViewCreated sets up the list adapter and scroll listener first, then shows the
 * held recipeData or requests the first "recipe" page. Scrolling to the end requests the next
 * page, and each new page is merged in front of the results already held before it goes to the
 * adapter. Tapping the add icon vibrates and calls fdAdd to post the item; when the meal already
 * has items, the user first chooses between replace and add. Other taps on a MealItems row open
 * the add screen through the host activity.
 */
package com.mimerio.ebt.screens.nutrition

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentAddrecipetomealBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.FDMealSearchResponse
import com.mimerio.ebt.models.HistoryItem
import com.mimerio.ebt.models.Ingredient
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.screens.nutrition.fd.FDMyMealsAdapter
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import validation.ResponseValidator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the back arrow through onClick and list row taps through onItemClicked, which the
 * adapter calls.
 */
class AddRecipeToMeal : CoreFragment(), View.OnClickListener, ItemClickListener {

    private lateinit var binding: FragmentAddrecipetomealBinding
    /**
     * True while a search request is running. It is set in getFDMealSearch and cleared in both
     * callbacks, and the scroll listener checks it so only one page request runs at a time.
     */
    var isLoading: Boolean = false
    /**
     * Last search response. Its meal_plans_results holds every page fetched so far, and its next
     * field is the cursor the scroll listener uses for paging.
     */
    var recipeData: FDMealSearchResponse? = null
    private lateinit var diary: Diary
    private lateinit var diaryMeal: DiaryMeal
    private lateinit var mealsAdapter: FDMyMealsAdapter

    companion object {

        @JvmStatic
        fun newInstance(): AddRecipeToMeal {
            val fragment = AddRecipeToMeal()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddrecipetomealBinding.inflate(layoutInflater)
        val view = binding.root

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {

        }
        // populateMeals must run before loadTabData, because both loadTabData and the search
        // callback use mealsAdapter, the lateinit field that populateMeals sets.
        populateMeals()

        loadTabData()

        binding.addRecipeHeader.ivBack.visibility = View.VISIBLE
        binding.addRecipeHeader.ivBack.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Becomes true after a meal (not an ingredient) is logged here. After that, adding another
     * meal asks whether to replace or add, even when diaryMeal had no items.
     */
    var mealLogged = false

    /**
     * Builds the add-food request from the token, diary id, meal type and serving values. itemId
     * is sent as ingredient_id or meal_id depending on isIngredient, and replace_meal=1 is sent
     * only when replaceMeal is true.
     */
    private fun fdAdd(
        servingSize: String,
        servings: String,
        itemId: String,
        isIngredient: Boolean = true,
        replaceMeal: Boolean = false
    ) {
        var params = HashMap<String, String>()
        params["token"] = GlobalData.token
        params["serving_size"] = servingSize
        params["servings"] = servings
        params["diary_id"] = diary.id.toString()

        if (isIngredient)
            params["ingredient_id"] = itemId
        else
            params["meal_id"] = itemId

        params["meal_type"] = diaryMeal.meal_type_id.toString()
        if (replaceMeal)
            params["replace_meal"] = "1"

        ApiManager.get()!!.addFood(params, GlobalData.token)
            .enqueue(object : Callback<CoreResponse> {
                override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(
                    call: Call<CoreResponse>,
                    response: Response<CoreResponse>
                ) {
                    if (response.isSuccessful) {
                        // Only a body that passes ResponseValidator counts as logged; it also
                        // flags the food diary for reload through GlobalData. An unsuccessful HTTP
                        // response gives no message and no reload.
                        if (ResponseValidator.isValid(response.body()!!)) {
                            if (!isIngredient)
                                mealLogged = true
                            showErrorMsg("Logged!")
                            GlobalData.reloadFoodDiary = true
                        }
                    }
                }

            })

    }

    /**
     * Fetches one page of search results, where next is the page cursor and null means a first
     * page. Only first-page loads show the progress indicator.
     */
    fun getFDMealSearch(next: Int? = null, q: String? = null, tab: String? = "meal") {
        isLoading = true
        if (next == null)
            showProgress()
        ApiManager.get()!!.getMealSearch(GlobalData.token, q, tab, next)
            .enqueue(object : Callback<FDMealSearchResponse> {

                override fun onFailure(call: Call<FDMealSearchResponse>, t: Throwable) {
                    isLoading = false
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(
                    call: Call<FDMealSearchResponse>,
                    response: Response<FDMealSearchResponse>
                ) {

                    isLoading = false
                    hideProgress()
                    if (response.isSuccessful) {
                        if (response.body()!!.success) {
                            // For a follow-up page, the results already held are inserted at index
                            // 0 of the new page's list. For example, 20 held items plus a 10-item
                            // page give 30 items in their original order, and that response then
                            // replaces recipeData.
                            if (next != null) {
                                if (response.body()!!.meal_plans_results != null)
                                    response.body()!!.meal_plans_results!!.addAll(
                                        0, recipeData!!.meal_plans_results!!
                                    )
                            }

                            recipeData = response.body()!!

                            if (recipeData?.meal_plans_results?.isNotEmpty() == true) {

                                binding.emptyView.llFdEmpty.visibility = View.GONE
                            } else {

                                showEmptyState()
                            }
                            // The adapter always receives the whole accumulated list, not just the
                            // newest page.
                            recipeData?.meal_plans_results?.let { mealsAdapter.updateMealData(it) }
                        }
                    }
                }

            })

    }

    /**
     * If recipeData is already set, the list is refilled from it with no request. Otherwise the
     * first recipe page is fetched.
     */
    private fun loadTabData() {
        binding.rvFDMeals.visibility = View.VISIBLE
        if (recipeData == null) {
            getFDMealSearch(q = null, tab = "recipe")
        } else {
            val data = recipeData!!.meal_plans_results!!
            mealsAdapter.updateMealData(data)

            if (data.isEmpty()) {
                showEmptyState()
            } else {

                binding.emptyView.llFdEmpty.visibility = View.GONE
            }

        }
    }

    private fun populateMeals() {
        // The adapter starts with an empty list, and results arrive later through updateMealData.
        // Row clicks come back to this fragment's onItemClicked.
        mealsAdapter = FDMyMealsAdapter(
            ArrayList(),
            false,
            this
        )
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvFDMeals.layoutManager = layoutManager
        binding.rvFDMeals.adapter = mealsAdapter

        binding.rvFDMeals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val pastItemsCount = layoutManager.childCount
                val totalItemsCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // childCount is the number of rows attached and findFirstVisibleItemPosition is
                // the first visible index, so their sum reaching itemCount means the last row is
                // on screen. For example, 8 rows from index 22 in a 30-item list give 30 >= 30.
                if (pastItemsCount + pastVisibleItems >= totalItemsCount) {
                    // findFirstVisibleItemPosition returns -1 when no row is visible. The other
                    // checks stop paging when there is no next cursor or a request is already
                    // running.
                    if (pastVisibleItems >= 0 && recipeData != null && recipeData!!.next != null && !isLoading) {
                        getFDMealSearch(recipeData!!.next, "", "recipe")
                    }
                }
            }
        })
    }

    private fun showEmptyState() {
        binding.emptyView.ivFd.setImageResource(R.drawable.recpe)
        binding.emptyView.tvAmazingLbl.text = "No recipes available"
        binding.emptyView.tvEmpty.text =
            "Once recipes are available, you'll be able to log them easily and repeatedly."
        binding.emptyView.llFdEmpty.visibility = View.VISIBLE
    }

    /**
     * A tap anywhere other than the ivAdd icon opens the add screen, but only for a MealItems
     * entry. A tap on ivAdd gives a 100 ms vibration (VibrationEffect on API 26 and above, the
     * older call below that) and then logs the item according to its type.
     */
    override fun onItemClicked(position: Int, id: Int?, data: Any?) {
        if (id == null || id != R.id.ivAdd) {
            if (data is MealItems) {
                (activity as NutritionActivity).navigateToFDAdd(
                    diary,
                    diaryMeal,
                    items = data
                )
            }
        } else {
            val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            else
                v.vibrate(100)

            if (data is Ingredient) {
                // Ingredients are logged with their own serving size and a single serving.
                fdAdd(data.serving_size.toString(), "1", data.id.toString(), true)
            } else if (data is MealItems) {
                // The dialog's positive button (replace) sends replace_meal, and its negative
                // button (add) appends to the meal. Both send serving size "1" and one serving.
                if (diaryMeal.diary_items.size > 0 || mealLogged) {
                    AlertDialogCommon.getInstance().createOkCancelDialog(
                        requireActivity(),
                        0,
                        "Do you want to add this to your meal or replace your meal?",
                        R.string.replace,
                        R.string.add,
                        true,
                        object : AlertDialogCommon.OnOkCancelDialogListener {
                            override fun onOkButtonClicked() {
                                fdAdd("1", "1", data.id.toString(), false, true)
                            }

                            override fun onCancelButtonClicked() {
                                fdAdd("1", "1", data.id.toString(), false, false)

                            }
                        }
                    ).show()
                } else
                    fdAdd("1", "1", data.id.toString(), false, false)
            } else if (data is HistoryItem) {
                // A history entry whose serving_type is anything other than "meal" is sent as an
                // ingredient, so this flag becomes fdAdd's isIngredient argument.
                val serving_type = data.serving_type != "meal"

                fdAdd(data.serving_size.toString(), "1", data.id.toString(), serving_type)
            }
        }
    }
}
