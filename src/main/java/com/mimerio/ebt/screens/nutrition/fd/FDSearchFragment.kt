/*
 * Lets the user find foods, meals, recipes and ebooks and log them into one meal of a diary,
 * across four tabs chosen by selectedTabPosition. Tab 0 fills rvFDSearch through adapter with
 * either search history or food search results, while tabs 1 to 3 share rvFDMeals and
 * mealsAdapter. Each search is an enqueued Retrofit call whose response is stored in a per-type
 * field; a paged call puts the earlier items in front of the new page before storing it. The add
 * button posts the item through fdAdd, and a row click opens the add screen in NutritionActivity.
 * onViewCreated must parse the arguments and build both adapters before any tab loads, because the
 * callbacks use them.
 */
package com.mimerio.ebt.screens.nutrition.fd

import validation.ResponseValidator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentFdSearchBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.FDFoodSearchResponse
import com.mimerio.ebt.models.FDHistoryResponse
import com.mimerio.ebt.models.FDMealSearchResponse
import com.mimerio.ebt.models.HistoryItem
import com.mimerio.ebt.models.Ingredient
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.API
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives its own button clicks through View.OnClickListener and row or add-button taps from both
 * adapters through ItemClickListener.
 */
class FDSearchFragment : CoreFragment(), View.OnClickListener, ItemClickListener {
    /**
     * List adapter for tab 0. It is created in populateDiary, and every callback that calls it
     * relies on that having run first.
     */
    lateinit var adapter: FDSearchAdapter
    /**
     * Last food search response. Its ingredients list holds every page loaded so far, and next is
     * the page number the scroll listener asks for.
     */
    var foodData: FDFoodSearchResponse? = null
    /**
     * Accumulated ebook results, kept the same way as foodData.
     */
    var ebookData: FDMealSearchResponse? = null
    /**
     * Accumulated results for type "meal" and for any type other than "recipe" or "ebook".
     */
    var mealData: FDMealSearchResponse? = null
    /**
     * Cached history. It stays null until the first successful fetch, and after that loadTabData
     * reuses it instead of calling the server.
     */
    private var historyData: FDHistoryResponse? = null
    /**
     * Accumulated recipe results.
     */
    var recipeData: FDMealSearchResponse? = null
    /**
     * Parsed from the "meal_type" argument in onViewCreated. It supplies meal_type_id for fdAdd,
     * the header text and the diary_items check for meal adds.
     */
    private lateinit var diaryMeal: DiaryMeal
    /**
     * Parsed from the "diary" argument. Its id becomes diary_id in every add request.
     */
    private lateinit var diary: Diary
    lateinit var binding: FragmentFdSearchBinding
    /**
     * True while a search request is in flight. The scroll listeners check it so that a page is
     * requested only once, and both callbacks of each search clear it.
     */
    var isLoading: Boolean = false
    /**
     * Tab index: 0 foods, 1 meals, 2 recipes, and 3 for ebooks or any other radio id.
     */
    var selectedTabPosition: Int = 0
    /**
     * Set after the first successful meal add. It makes later meal adds ask whether to add or
     * replace even if diaryMeal had no items.
     */
    var mealLogged: Boolean = false
    private lateinit var mealsAdapter: FDMyMealsAdapter

    companion object{
        @JvmStatic
        fun newInstance(diary: Diary, diaryMeal: DiaryMeal):FDSearchFragment{
            val instance = FDSearchFragment()
            val args = Bundle()

            args.putString("diary", Gson().toJson(diary))
            args.putString("meal_type", Gson().toJson(diaryMeal))
            instance.arguments = args
            return instance
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBack) {
            onBackPressed()
        } else if (view?.id == R.id.btnSearch) {
            // The keyboard is hidden 200 ms later, but the search starts at once.
            Handler().postDelayed({
                UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
            }, 200)
            // Use main search button for all tabs
            performSearch()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the view through the fragment's layoutInflater and keeps the binding that every
        // other method uses.
        binding = FragmentFdSearchBinding.inflate(layoutInflater)
        val view = binding.root
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing when the keyboard opens while
        // this screen is created.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return view
    }

    /**
     * Posts one item to the diary. The id goes out as ingredient_id when isIngredient is true and
     * as meal_id otherwise, and replace_meal "1" is added only when replaceMeal is set. For
     * example, an Ingredient with serving_size 100 and id 42 sends serving_size "100", servings
     * "1" and ingredient_id "42". On success it reports "Logged!" and sets
     * GlobalData.reloadFoodDiary.
     */
    private fun fdAdd(servingSize: String, servings: String, id: String, isIngredient: Boolean = true, replaceMeal: Boolean = false) {
        val params = HashMap<String, String>()
        params["token"] = GlobalData.token
        params["serving_size"] = servingSize
        params["servings"] = servings
        params["diary_id"] = diary.id.toString()
        if(isIngredient) {
            params["ingredient_id"] = id
        } else {
            params["meal_id"] = id
        }

        params["meal_type"] = diaryMeal.meal_type_id.toString()

        if (replaceMeal) {
            params["replace_meal"] = "1"
        }

        val api = ApiManager.get()
        val call = api!!.addFood(params, GlobalData.token)
        call.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                handleFailure(t, ApisRespHandler)
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                // A non-successful HTTP status ends here with no message.
                if (response.isSuccessful) {
                    val coreResponse = response.body()!!
                    // A body that ResponseValidator rejects stops the handler, so nothing is
                    // marked as logged.
                    if (!ResponseValidator.isValid(coreResponse)) {
                        return
                    }
                    // Only meal adds set mealLogged. Ingredient adds never trigger the
                    // add-or-replace prompt.
                    if(!isIngredient) {
                        mealLogged = true
                    }
                    // Once this screen has been left, no message is shown.
                    if (isAdded) showErrorMsg("Logged!")
                    GlobalData.reloadFoodDiary = true

                }
            }
        })
    }



    /**
     * Fetches the search history and puts it into adapter under the "Search History" label. The
     * empty view is hidden whenever items exist, but it is shown for an empty history only if tab
     * 0 is still selected when the reply arrives.
     */
    private fun getFDHistory() {
        showProgress()
        val api = ApiManager.get()
        val call = api!!.getFoodHistory(GlobalData.token)
        call.enqueue(object : Callback<FDHistoryResponse>{
            override fun onFailure(call: Call<FDHistoryResponse>, t: Throwable) {
                hideProgress()
                handleFailure(t, ApisRespHandler)
            }

            override fun onResponse(call: Call<FDHistoryResponse>, response: Response<FDHistoryResponse>) {
                hideProgress()
                if(response.isSuccessful) {
                    val historyResponse = response.body()!!
                    // A response with success false leaves the list and historyData as they were.
                    if(historyResponse.success) {
                        if(historyResponse.history_items.isNotEmpty()){
                            binding.emptyView?.llFdEmpty?.visibility = View.GONE
                        } else {
                            if(selectedTabPosition == 0) {
                                showEmptyState(SEARCH_TYPE.HISTORY)
                            }
                        }
                        historyData = historyResponse
                        adapter.updateData(historyData?.history_items!!, "Search History")
                    }
                }
            }
        })
    }

    /**
     * Runs a meal, recipe or ebook search, with type choosing the server category and which field
     * stores the result. A null next is a fresh search: it shows full-screen progress and replaces
     * the stored data. A non-null next loads the following page behind the loader row.
     */
    fun getFDMealSearch(next: Int? = null, search: String? = null, type: String = "meal"){
        isLoading =  true
        if(next == null) {
            showProgress()
        }

        val api = ApiManager.get()
        val call = api!!.getMealSearch(GlobalData.token, search, type, next)
        call.enqueue(object : Callback<FDMealSearchResponse>{
            override fun onFailure(call: Call<FDMealSearchResponse>, t: Throwable) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                handleFailure(t, ApisRespHandler)
            }

            override fun onResponse(call: Call<FDMealSearchResponse>, response: Response<FDMealSearchResponse>) {
                // Both callbacks reset isLoading and hide the loader and progress, so scrolling
                // can request again after a failure too.
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                if(response.isSuccessful) {
                    val mealResponse = response.body()!!
                    if(mealResponse.success) {
                        if(type == "recipe") {
                            // On a paged call the earlier items go in front of the new ones at
                            // index 0. For example, 20 stored recipes plus a new page of 20 become
                            // 40 in order, and the stored next then points past the latest page.
                            if(next != null && mealResponse.meal_plans_results != null) {
                                mealResponse.meal_plans_results!!.addAll(0, recipeData?.meal_plans_results!!)
                            }

                            recipeData = mealResponse

                            // The empty state depends on the merged list, so a fresh search with
                            // no hits shows it and a paged call does not.
                            if(recipeData != null && recipeData?.meal_plans_results?.isNotEmpty() == true) {
                                binding.emptyView?.llFdEmpty?.visibility = View.GONE
                            } else {
                                showEmptyState(SEARCH_TYPE.RECIPE)
                            }

                            recipeData?.meal_plans_results?.let { mealsAdapter.updateMealData(it) }
                        } else if(type == "ebook") {
                            if(next != null && mealResponse.meal_plans_results != null) {
                                mealResponse.meal_plans_results!!.addAll(0, ebookData?.meal_plans_results!!)
                            }

                            ebookData = mealResponse

                            if(ebookData != null && ebookData?.meal_plans_results?.isNotEmpty() == true) {
                                binding.emptyView?.llFdEmpty?.visibility = View.GONE
                            } else {
                                showEmptyState(SEARCH_TYPE.EBOOK)
                            }

                            ebookData?.meal_plans_results?.let { mealsAdapter.updateMealData(it) }
                        } else {
                            if(next != null && mealResponse.meal_plans_results != null) {
                                mealResponse.meal_plans_results!!.addAll(0, mealData?.meal_plans_results!!)
                            }

                            mealData = mealResponse

                            if(mealData != null && mealData?.meal_plans_results?.isNotEmpty() == true) {
                                binding.emptyView?.llFdEmpty?.visibility = View.GONE
                            } else {
                                showEmptyState(SEARCH_TYPE.MEAL)
                            }

                            mealData?.meal_plans_results?.let { mealsAdapter.updateMealData(it) }
                        }
                    }
                }
            }
        })
    }

    /**
     * Food search for tab 0, using the same paging scheme as getFDMealSearch. It stores the
     * ingredients in foodData and shows them in adapter under "Search Results", replacing any
     * history in that list.
     */
    fun getFDSearch(next: Int? = null, search: String? = null){
        isLoading =  true
        if(next == null) {
            showProgress()
        }

        val api = ApiManager.get()
        val call = api!!.getFoodSearch(GlobalData.token, search, next)
        call.enqueue(object : Callback<FDFoodSearchResponse>{
            override fun onFailure(call: Call<FDFoodSearchResponse>, t: Throwable) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                handleFailure(t, ApisRespHandler)
            }

            override fun onResponse(call: Call<FDFoodSearchResponse>, response: Response<FDFoodSearchResponse>) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                if(response.isSuccessful) {
                    val foodResponse = response.body()!!
                    if(foodResponse.success) {
                        // The earlier pages are put in front of the new one, so foodData always
                        // holds every loaded page in order.
                        if(next != null && foodResponse.ingredients != null) {
                            foodResponse.ingredients!!.addAll(0, foodData?.ingredients!!)
                        }

                        foodData = foodResponse

                        // isNullOrEmpty treats a missing ingredients list like an empty one and
                        // shows the "No results found" state.
                        if(!foodData!!.ingredients.isNullOrEmpty()){
                            binding.emptyView?.llFdEmpty?.visibility = View.GONE
                        } else {
                            showEmptyState(SEARCH_TYPE.SEARCH)
                        }
                        (binding.rvFDSearch.adapter as FDSearchAdapter).updateData(foodData?.ingredients!!, "Search Results")
                    }
                }
            }
        })
    }

    /**
     * Shows the list for the selected tab and fills it. Tab 0 fetches history only once, while
     * tabs 1 to 3 always call the server again with no query, which resets their stored results to
     * the first page.
     */
    private fun loadTabData() {
        when (selectedTabPosition) {
            0 -> { // Food Logging Tab
                binding.rvFDMeals.visibility = View.GONE
                binding.rvFDSearch.visibility = View.VISIBLE
                // History is fetched only while it is unset; after that this tab shows the
                // history already held in the search list.
                if (historyData == null) {
                    getFDHistory()
                } else {
                    // Uses the cached history here, so changes made since the first fetch are not
                    // shown.
                    adapter.updateData(historyData?.history_items!!, "Search History")
                    if (historyData?.history_items.isNullOrEmpty()) {
                        showEmptyState(SEARCH_TYPE.HISTORY)
                    }
                }
            }
            1 -> { // Meals Tab
                binding.rvFDMeals.visibility = View.VISIBLE
                binding.rvFDSearch.visibility = View.GONE
                getFDMealSearch()
            }
            2 -> { // Recipes Tab
                binding.rvFDMeals.visibility = View.VISIBLE
                binding.rvFDSearch.visibility = View.GONE
                getFDMealSearch(null, null, "recipe")
            }
            else -> { // 3 -> Ebooks Tab
                binding.rvFDMeals.visibility = View.VISIBLE
                binding.rvFDSearch.visibility = View.GONE
                getFDMealSearch(null, null, "ebook")
            }
        }
    }

    /**
     * Reruns the current tab's search from the first page with the SearchView text. An empty text
     * is sent as an empty query, not as null.
     */
    private fun performSearch() {
        val query = binding.etSearch.query.toString()
        when (selectedTabPosition) {
            0 -> getFDSearch(null, query)
            1 -> getFDMealSearch(null, query)
            2 -> getFDMealSearch(null, query, "recipe")
            else -> getFDMealSearch(null, query, "ebook")
        }
    }

    /**
     * Builds tab 0's adapter with an empty list and adds infinite scroll for food search results.
     */
    private fun populateDiary(){
        adapter = FDSearchAdapter(ArrayList(), "", false, this)

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvFDSearch.layoutManager = linearLayoutManager
        binding.rvFDSearch.adapter = adapter
        binding.rvFDSearch.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pagination for food search
                if(linearLayoutManager.childCount + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.itemCount
                    && linearLayoutManager.findFirstVisibleItemPosition() >= 0){
                    // Paging requires a non-empty query, so the history list never asks for more
                    // pages even though it shares this list.
                    if(foodData?.next != null && !isLoading && binding.etSearch.query.isNotEmpty()) {
                        val next = foodData?.next
                        adapter.showLoader()
                        getFDSearch(next, binding.etSearch.query.toString())
                    }
                }
            }
        })
    }

    /**
     * Builds the shared adapter for tabs 1 to 3. Its scroll listener pages only the data set of
     * the current tab, using that set's own next value.
     */
    private fun populateMeals(){
        mealsAdapter = FDMyMealsAdapter(ArrayList(), false, this)

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvFDMeals.layoutManager = linearLayoutManager
        binding.rvFDMeals.adapter = mealsAdapter
        binding.rvFDMeals.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Same end-of-list test as the food list. Each tab below needs a non-null next and
                // no request in flight.
                if(linearLayoutManager.childCount + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.itemCount
                    && linearLayoutManager.findFirstVisibleItemPosition() >= 0){
                    if (selectedTabPosition == 1) {
                        if(mealData?.next != null && !isLoading) {
                            val next = mealData?.next
                            adapter.showLoader()
                            getFDMealSearch(next, binding.etSearch.query.toString(), "meal")
                        }
                    }

                    if (selectedTabPosition == 2) {
                        if(recipeData?.next != null && !isLoading) {
                            val next = recipeData?.next
                            adapter.showLoader()
                            getFDMealSearch(next, binding.etSearch.query.toString(), "recipe")
                        }
                    }

                    if (selectedTabPosition == 3) {
                        if(ebookData?.next != null && !isLoading) {
                            val next = ebookData?.next
                            adapter.showLoader()
                            getFDMealSearch(next, binding.etSearch.query.toString(), "ebook")
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets the image, title and message for the given case, then shows the empty container. EBOOK
     * reuses the recipe drawable.
     */
    private fun showEmptyState(type: SEARCH_TYPE) {
        when(type) {
            SEARCH_TYPE.HISTORY -> {
                binding.emptyView?.ivFd?.setImageResource(R.drawable.fd_empty)
                binding.emptyView?.tvAmazingLbl?.text = "Ready to get started?"
                binding.emptyView?.tvEmpty?.text = "Explore our database to log your first food or meal."
            }
            SEARCH_TYPE.SEARCH -> {
                binding.emptyView?.ivFd?.setImageResource(R.drawable.empty)
                binding.emptyView?.tvAmazingLbl?.text = "No results found"
                binding.emptyView?.tvEmpty?.text = "Check the spelling and try again."
            }
            SEARCH_TYPE.MEAL -> {
                binding.emptyView?.ivFd?.setImageResource(R.drawable.meal)
                binding.emptyView?.tvAmazingLbl?.text = "No meal plans available"
                binding.emptyView?.tvEmpty?.text = "Once meal plans are available, you'll be able to log them quickly and repeatedly."
            }
            SEARCH_TYPE.RECIPE -> {
                binding.emptyView?.ivFd?.setImageResource(R.drawable.recpe)
                binding.emptyView?.tvAmazingLbl?.text = "No recipes available"
                binding.emptyView?.tvEmpty?.text = "Once recipes are available, you'll be able to log them easily and repeatedly."
            }
            SEARCH_TYPE.EBOOK -> {
                binding.emptyView?.ivFd?.setImageResource(R.drawable.recpe)
                binding.emptyView?.tvAmazingLbl?.text = "No ebooks available"
                binding.emptyView?.tvEmpty?.text = "Once ebooks are available, you'll be able to log them easily and repeatedly."
            }
            else -> null
        }

        binding.emptyView?.llFdEmpty?.visibility = View.VISIBLE
    }

    private fun tabsInit() {
        // Runs on every tab change. It hides any empty state, records the new tab, clears the
        // query for tabs 1 to 3 without submitting it, and then loads that tab.
        binding.rgSelector.setOnCheckedChangeListener { radioGroup, id ->
            binding.emptyView?.llFdEmpty?.visibility = View.GONE
            when (id) {
                R.id.rbFoods -> {
                    // The foods tab keeps the current query text.
                    selectedTabPosition = 0
                }
                R.id.rbMeals -> {
                    selectedTabPosition = 1
                    binding.etSearch.setQuery("", false)
                }
                R.id.rbRecipe -> {
                    selectedTabPosition = 2
                    binding.etSearch.setQuery("", false)
                }
                else -> {
                    selectedTabPosition = 3
                    binding.etSearch.setQuery("", false)
                }
            }
            loadTabData()
        }

        // Setup RecyclerViews and Load initial data
        populateDiary()
        // Both adapters are built here, before the first loadTabData, because its callbacks call
        // adapter and mealsAdapter.
        populateMeals()
        loadTabData()
    }

    /**
     * Reads the arguments, sets the header and back button, binds the search controls, and then
     * calls tabsInit, which loads the first tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first so that no placeholder text shows before the meal name below is set.
        binding.fdSearchHeader.tvHeader.text = ""

        arguments.let {
            // Both keys must match newInstance. If an argument is missing, the !! throws before
            // the screen is shown.
            diaryMeal = Gson().fromJson(it?.getString("meal_type")!!, DiaryMeal::class.java)
            diary = Gson().fromJson(it?.getString("diary")!!, Diary::class.java)
        }

        // Lower-cases the name and capitalizes its first character, so "BREAKFAST" becomes
        // "Breakfast".
        binding.fdSearchHeader.tvHeader.text = diaryMeal.meal_type.toLowerCase().replaceFirstChar { it.titlecaseChar() }

        binding.fdSearchHeader.ivBack.visibility = View.VISIBLE


        binding.btnSearch.setOnClickListener(this)
        binding.fdSearchHeader.ivBack.setOnClickListener(this)

        // Bind SearchView listeners once for all tabs
        binding.etSearch.findViewById<View>(androidx.constraintlayout.widget.R.id.search_close_btn)
            .let { (it as ImageView).setOnClickListener {
                // The close button clears the text without submitting it, then reloads history on
                // tab 0 or the current tab's full list otherwise.
                binding.etSearch.setQuery("", false)
                if (selectedTabPosition == 0) {
                    getFDHistory()
                } else {
                    loadTabData()
                }
            }}

        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting text runs the tab's search. Submitting empty text reloads the unfiltered
            // list, and the keyboard is hidden in both cases.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isNotEmpty()) {
                    performSearch()
                } else {
                    if (selectedTabPosition == 0) {
                        getFDHistory()
                    } else {
                        loadTabData()
                    }
                }
                UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
                return true
            }
            // Typing alone never searches. Only an emptied field reloads, on tab 0 with history
            // and otherwise through loadTabData, and a non-empty change returns false.
            override fun onQueryTextChange(newText: String): Boolean {
                if (selectedTabPosition == 0 && newText.isEmpty()) {
                    getFDHistory()
                    return true
                }
                if (newText.isEmpty()) {
                    loadTabData()
                    return true
                }
                return false
            }
        })

        tabsInit()
    }
    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }
    /**
     * A tap on the add button (ivAdd) logs the item straight away. Any other tap opens the add
     * screen for that item.
     */
    override fun onItemClicked(position: Int, actionBtnId: Int?, dataObj: Any?) {
        if(actionBtnId != null && actionBtnId == R.id.ivAdd) {
            // Trigger a discrete haptic on add click
            val vib = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect needs API 26. Older devices use the deprecated vibrate taking a
            // duration in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vib.vibrate(100)
            }
            if(dataObj is Ingredient) {
                // Ingredients are logged with their own serving_size and one serving.
                fdAdd(dataObj.serving_size.toString(), "1", dataObj.id.toString(), true)
            } else if (dataObj is MealItems) {
                // The prompt appears when the meal already has diary items or a meal was logged on
                // this screen. The replace button (ok) sends replace_meal, and the add button
                // (cancel) appends. Meals always send serving size "1" and one serving.
                if(diaryMeal.diary_items.size > 0 || mealLogged) {
                    AlertDialogCommon.getInstance().createOkCancelDialog(
                        requireActivity(), 0,
                        "Do you want to add this to your meal or replace your meal?",
                        R.string.replace,
                        R.string.add,
                        true,
                        object : AlertDialogCommon.OnOkCancelDialogListener {
                            override fun onOkButtonClicked() {
                                fdAdd("1", "1", dataObj.id.toString(), false, true)
                            }

                            override fun onCancelButtonClicked() {
                                fdAdd("1", "1", dataObj.id.toString(), false)
                            }
                        }
                    ).show()
                } else {
                    fdAdd("1", "1", dataObj.id.toString(), false)
                }
            } else if (dataObj is HistoryItem) {
                // A history entry counts as a meal only when serving_type is exactly "meal"; every
                // other value is logged as an ingredient.
                val isIngredient = dataObj.serving_type != "meal"
                fdAdd(dataObj.serving_size.toString(), "1", dataObj.id.toString(), isIngredient)
            }
            // The return stops an add-button tap from also opening the add screen.
            return
        }

        // On item click (not the add button), open the add screen
        when (dataObj) {
            is Ingredient -> {
                // The query is cleared before navigating for Ingredient and HistoryItem, but not
                // for MealItems.
                binding.etSearch.setQuery("", false)
                (activity as NutritionActivity).navigateToFDAdd(diary, diaryMeal, null, dataObj, null, null)
            }

            is MealItems -> {
                (activity as NutritionActivity).navigateToFDAdd(diary, diaryMeal, null, null, dataObj, null)
            }

            is HistoryItem -> {
                binding.etSearch.setQuery("", false)
                (activity as NutritionActivity).navigateToFDAdd(diary, diaryMeal, null, null, null, dataObj)
            }
        }
    }
}
