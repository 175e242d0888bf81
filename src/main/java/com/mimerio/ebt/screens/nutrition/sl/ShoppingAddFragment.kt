/*
 * Lets the user add meal plans, recipes or ebooks to one shopping list, whose id arrives in the
 * fragment arguments. Three radio tabs pick a type. Tab changes, searches and scrolling all go
 * through getFDMealSearch, which loads one page of that type into the shared adapter. Later pages
 * are appended to the list already held for the tab. Tapping an item's add icon adds it for one
 * day. Tapping the item itself asks for a number of days first. The view binding and the adapter
 * must both exist before any request finishes, because every callback writes to them.
 */
package com.mimerio.ebt.screens.nutrition.sl

import android.os.VibrationEffect

import validation.ResponseValidator

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentShoppingAddBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.FDFoodSearchResponse
import com.mimerio.ebt.models.FDHistoryResponse
import com.mimerio.ebt.models.FDMealSearchResponse
import com.mimerio.ebt.models.MealItems
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingAddFragment : CoreFragment(), View.OnClickListener,ItemClickListener {
    var foodData :FDFoodSearchResponse?=null
    var historyData :FDHistoryResponse?=null
    var mealData :FDMealSearchResponse?=null
    var ebookData :FDMealSearchResponse?=null
    var recipeData :FDMealSearchResponse?=null
    lateinit var binding: FragmentShoppingAddBinding
    private var diaryMeal: DiaryMeal?=null
    private var diary: Diary?=null
    private var mealLogged=false
    /**
     * Tab index used by loading, searching and paging: 1 is meals, 2 is recipes, and any other
     * value is treated as ebooks.
     */
    var selectedTabPosition = 1
    /**
     * Set while a page request is in flight; the scroll listener checks it so that reaching the
     * end of the list twice does not fetch the same next page twice.
     */
    var isLoading=false
    /**
     * Counts requests; each callback compares its own id with this value and drops the reply when
     * a newer request has started since, so a slow reply never overwrites the results of a later
     * tab or search.
     */
    private var latestRequest = 0
    lateinit var adapter: ShoppingAddAdapter
    /**
     * Sent as shopping_list_id with every add; onViewCreated replaces the default with the value
     * from the fragment arguments.
     */
    private var shoppingListId: Long? = 0L

    /**
     * Fetches one page of search results for a type ("meal", "recipe" or "ebook"), with an
     * optional query. A null page means a fresh load that replaces the tab's stored results. A
     * non-null page means the reply is appended after them. For example, 20 stored recipes plus a
     * reply of 20 gives recipeData 40 items, and all 40 are handed to updateMealData.
     */
    fun getFDMealSearch(
        page:Int? = null,
        query:String? = null,type :String="meal"){
            isLoading=true
            // Pre-increment gives this call a unique id, and it also becomes the latest one, so
            // any request still pending is superseded.
            val requestId = ++latestRequest
            // only the first page shows the full-screen progress; later pages use the list loader
            if(page==null)
            showProgress()
            ApiManager.get()!!.getMealSearch(GlobalData.token,query,type,page,1).enqueue(object : Callback<FDMealSearchResponse> {
                override fun onFailure(call: Call<FDMealSearchResponse>, t: Throwable) {
                    // A superseded request returns before touching isLoading or the loaders, since
                    // those now belong to the newer request.
                    if (requestId != latestRequest) return
                    isLoading=false
                    hideProgress()

                    adapter.hideLoader()
                    ApisRespHandler.handleFailure(t)
                }

                override fun onResponse(call: Call<FDMealSearchResponse>, response: Response<FDMealSearchResponse>) {
                    if (requestId != latestRequest) return
                    isLoading=false
                    hideProgress()

                    adapter.hideLoader()
                    // An unsuccessful HTTP reply or success == false changes nothing but the
                    // loaders, so the previous list and empty state stay on screen.
                    if (response.isSuccessful) {
                        val resp = response.body()!!
                        if (resp.success) {
                            if(type=="recipe"){
                                // Older items are inserted at index 0 of the new reply's list, so
                                // the new page follows them. The merged reply then becomes the
                                // stored data, and its next value drives the following page.
                                if(page!=null&&resp.meal_plans_results!=null){
                                    resp.meal_plans_results?.addAll(0,recipeData!!.meal_plans_results!!)
                                }
                                recipeData = resp
                                // The empty view is hidden only when the merged list has at least
                                // one item; a null or empty list shows the recipe empty state
                                // instead.
                                var condition=recipeData!=null&&recipeData!!.meal_plans_results!=null&&recipeData!!.meal_plans_results!!.isNotEmpty()
                                if(condition){
                                    binding.emptyView.llFdEmpty.setVisibility(View.GONE)
                                }
                                else{
                                    showEmptyState(SEARCH_TYPE.RECIPE)
                                }
                                recipeData?.meal_plans_results?.let { adapter.updateMealData(it) }
                            }else if(type=="ebook"){
                                if(page!=null&&resp.meal_plans_results!=null){
                                    resp.meal_plans_results?.addAll(0,ebookData!!.meal_plans_results!!)
                                }
                                ebookData = resp
                                var condition=ebookData!=null&&ebookData!!.meal_plans_results!=null&&ebookData!!.meal_plans_results!!.isNotEmpty()
                                if(condition){
                                    binding.emptyView.llFdEmpty.setVisibility(View.GONE)
                                }
                                else{
                                    showEmptyState(SEARCH_TYPE.EBOOK)
                                }
                                ebookData?.meal_plans_results?.let { adapter.updateMealData(it) }
                            }else {
                                // Any type other than "recipe" or "ebook" is stored and shown as
                                // meal data.
                                if(page!=null&&resp.meal_plans_results!=null){
                                    resp.meal_plans_results?.addAll(0,mealData!!.meal_plans_results!!)
                                }
                                mealData = resp
                                var condition=mealData!=null&&mealData!!.meal_plans_results!=null&&mealData!!.meal_plans_results!!.isNotEmpty()

                                if(condition){
                                    binding.emptyView.llFdEmpty.setVisibility(View.GONE)
                                } else{
                                    showEmptyState(SEARCH_TYPE.MEAL)
                                }
                                mealData?.meal_plans_results?.let { adapter.updateMealData(it) }
                            }

                        }
                    }
                }
            })

    }

    private fun showError(msg:String){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Posts one item to the shopping list as a form map, with the global token sent both in the
     * map and as a separate argument. days defaults to 1; the item click path uses that default,
     * and the dialog path passes the entered count.
     */
    private fun fdAdd(serving_size :String,serving:String,meal_id:String,isLog:Boolean=true,fromCopy :Boolean = false,days : Int? = 1){
        var data=HashMap<String,String>()
        data["token"]=GlobalData.token
        data["serving_size"]=serving_size
        data["servings"]=serving
        data["meal_id"]=meal_id
        data["shopping_list_id"]=shoppingListId.toString()
        data["days"] = days.toString()
        ApiManager.get()!!.addShoppingListMeal(data,GlobalData.token).enqueue(object :
            Callback<CoreResponse> {
            // Only failures hide the progress here; this request never shows it itself.
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {

                if (response.isSuccessful) {
                    val resp = response.body()!!
                    // A short message is shown only for a response that ResponseValidator accepts
                    // and while the fragment is still attached.
                    if (ResponseValidator.isValid(resp)) {
                        // A short message is shown only for a valid response; invalid responses
                        // show nothing here, nor does a reply after the screen was left.
                        if (isAdded) showErrorMsg("Added!")
                    }
                }
            }
        })

    }

    /**
     * Wires the tab selector and then loads the first tab. populateMeals must run before
     * loadTabData, because the request callbacks use the adapter it creates. Until the user
     * changes tabs, selectedTabPosition stays 1, so meals load first.
     */
    private fun tabsInit(){
        binding.rgSelector.setOnCheckedChangeListener { group, checkedId ->

                binding.emptyView.llFdEmpty.setVisibility(View.GONE)

                // Clearing a non-empty search box can also fire onQueryTextChange with empty text,
                // which starts a search. The loadTabData call below starts a newer request, so
                // latestRequest drops the earlier reply.
                when(checkedId){
                    R.id.rbMeals->{
                        selectedTabPosition = 1
                        binding.etSearch.setQuery("", false) // clear search on tab change
                    }
                    R.id.rbRecipe->{
                        selectedTabPosition = 2
                        binding.etSearch.setQuery("", false) // clear search on tab change
                    }
                    else->{
                        selectedTabPosition = 3
                        binding.etSearch.setQuery("", false) // clear search on tab change
                    }
                }
                loadTabData()


        }
        populateMeals()
        loadTabData()

    }
    /**
     * Shows the result list and hides the search list, then requests the first page of the current
     * tab with no query. The null page replaces that tab's stored results.
     */
    private fun loadTabData(){
        UtilityManager.hideSoftKeyboard(requireActivity(),binding.etSearch)
        if(selectedTabPosition==1){
            binding.rvFDMeals.setVisibility(View.VISIBLE)
            binding.rvFDSearch.setVisibility(View.GONE)
            getFDMealSearch()
        }
        else if(selectedTabPosition==2){
            binding.rvFDMeals.setVisibility(View.VISIBLE)
            binding.rvFDSearch.setVisibility(View.GONE)
            getFDMealSearch(type = "recipe")
        }
        else{
            binding.rvFDMeals.setVisibility(View.VISIBLE)
            binding.rvFDSearch.setVisibility(View.GONE)
            getFDMealSearch(type = "ebook")
        }
    }

    /**
     * Fills the shared empty view with the image and texts for the given case and then always
     * makes it visible. Values with no branch leave whatever texts were set before.
     */
    private fun showEmptyState(st:SEARCH_TYPE){
        when(st){
            SEARCH_TYPE.HISTORY->{
                binding.emptyView.ivFd.setImageResource(R.drawable.fd_empty)
                binding.emptyView.tvAmazingLbl.text = "Ready to get started?"
                binding.emptyView.tvEmpty.text = "Explore our database to log your first food or meal."
            }
            SEARCH_TYPE.SEARCH->{
                binding.emptyView.ivFd.setImageResource(R.drawable.empty)
                binding.emptyView.tvAmazingLbl.text = "No results found"
                binding.emptyView.tvEmpty.text = "Check the spelling and try again."
            }
            SEARCH_TYPE.MEAL->{
                binding.emptyView.ivFd.setImageResource(R.drawable.meal)
                binding.emptyView.tvAmazingLbl.text = "No meal plans available"
                binding.emptyView.tvEmpty.text = "Once meal plans are available, you'll be able to add them."
            }
            SEARCH_TYPE.RECIPE->{
                binding.emptyView.ivFd.setImageResource(R.drawable.recpe)
                binding.emptyView.tvAmazingLbl.text = "No recipes available"
                binding.emptyView.tvEmpty.text = "Once recipes are available, you'll be able to add them."
            }
            SEARCH_TYPE.EBOOK->{
                binding.emptyView.ivFd.setImageResource(R.drawable.recpe)
                binding.emptyView.tvAmazingLbl.text = "No ebooks available"
                binding.emptyView.tvEmpty.text = "Once ebooks are available, you'll be able to add them."
            }
            else->{

            }
        }
        binding.emptyView.llFdEmpty.setVisibility(View.VISIBLE)
    }

   /**
    * Creates the single adapter that every tab shares and attaches infinite scrolling to the
    * result list.
    */
   private  fun populateMeals(){
       adapter= ShoppingAddAdapter(arrayListOf(),false,this)
        val layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
        binding.rvFDMeals.layoutManager=layoutManager
        binding.rvFDMeals.setAdapter(adapter)
        binding.rvFDMeals.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
           override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
               super.onScrolled(recyclerView, dx, dy)
               // The list counts as scrolled to the end when the visible children plus the first
               // visible index reach the total. For example, 10 visible from index 30 of 40 gives
               // 40 >= 40.
               val visibleItemCount = layoutManager.childCount
               val totalItemCount = layoutManager.itemCount
               val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

               //LOAD MORE CALL
               val condition1=(visibleItemCount + firstVisibleItemPosition) >= totalItemCount
               // findFirstVisibleItemPosition returns -1 when nothing is laid out, which blocks
               // paging on an empty list.
               if (condition1 && firstVisibleItemPosition >= 0) {

                   if (selectedTabPosition == 1) {
                       // MEAL TAB
                       val currentMealData = mealData
                       if (currentMealData != null) {
                           val nextUrl = currentMealData.next
                           // A null next value means the server has no further page, so paging
                           // stops.
                           if (nextUrl != null && !isLoading) {
                               adapter.showLoader()
                               // The current search text is sent again so the next page continues
                               // the same search rather than the full list.
                               getFDMealSearch(
                                   page = nextUrl,
                                   query = binding.etSearch.query.toString(),
                                   type = "meal"
                               )
                           }
                       }
                   }

                   if(selectedTabPosition==2){
                       //RECIPE TAB
                       val currentRecipeData = recipeData
                       if (currentRecipeData !=null) {
                            var nextUrl=currentRecipeData.next
                           if (nextUrl != null && !isLoading) {
                                adapter.showLoader()
                               getFDMealSearch(
                                   page = nextUrl,
                                   query = binding.etSearch.query.toString(),
                                   type = "recipe"
                               )
                           }
                       }
                   }

                   if(selectedTabPosition == 3){
                       //EBOOK TAB
                       val currentEbookData = ebookData
                       if (currentEbookData !=null) {
                            var nextUrl=currentEbookData.next
                           if (nextUrl != null && !isLoading) {
                                adapter.showLoader()
                               getFDMealSearch(
                                   page = nextUrl,
                                   query = binding.etSearch.query.toString(),
                                   type = "ebook"
                               )
                           }
                       }
                   }
               }
           }
       })
    }

    /**
     * Reads the list id and wires the header, the search button and the search box. tabsInit runs
     * last, so its first request starts only after all listeners are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fdSearchHeader.tvHeader.text=""
        // getLong yields 0 when the key is missing; the result is null only when there are no
        // arguments at all.
        shoppingListId = arguments?.getLong("shopping_list_id")
        binding.fdSearchHeader.tvHeader.text = "Add meal or recipe"
        binding.fdSearchHeader.ivBack.setVisibility(View.VISIBLE)
        binding.btnSearch.setOnClickListener(this)
        binding.fdSearchHeader.ivBack.setOnClickListener(this)

        // Tapping the box's close button clears the text and reloads the current tab with an empty
        // query.
        val searchCloseButtonId = binding.etSearch.findViewById<View>(androidx.appcompat.R.id.search_close_btn)
        (searchCloseButtonId as ImageView).setOnClickListener { view ->
            binding.etSearch.setQuery("", false)
            performSearch()
        }

        binding.etSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {

            // Submitting an empty query does not search; either way the keyboard is hidden and the
            // event is consumed.
            override fun onQueryTextSubmit(query: String): Boolean {
                if(query.isNotEmpty()) {
                    performSearch()
                }
                UtilityManager.hideSoftKeyboard(requireActivity(),binding.etSearch)
                return true
            }

            // Only clearing the text triggers a reload; typing does not search until the user
            // submits or taps the search button.
            override fun onQueryTextChange(newText: String): Boolean {
                if(newText.isEmpty()){
                    performSearch()
                    UtilityManager.hideSoftKeyboard(requireActivity(),binding.etSearch)
                    return true
                }

                return false
            }
        })
        tabsInit()
    }

    /**
     * Starts a fresh first-page load of the current tab with the box's text, replacing that tab's
     * stored results.
     */
    private fun performSearch() {
        val searchText = binding.etSearch.query.toString()

        if(selectedTabPosition==1){
            getFDMealSearch(query = searchText)
        }
        else if(selectedTabPosition==2){
            getFDMealSearch(query = searchText,type = "recipe")
        }
        else{
            getFDMealSearch(query = searchText,type = "ebook")
        }

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            onBackPressed()
        } else if (v?.getId() == R.id.btnSearch) {
            // The keyboard is hidden after 200 ms on the current thread's looper, while the search
            // starts at once.
            Handler().postDelayed({
                UtilityManager.hideSoftKeyboard(requireActivity(),binding.etSearch)
            }, 200)
            performSearch()
        }
    }

    /**
     * The binding is created here because onViewCreated and every callback read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShoppingAddBinding.inflate(layoutInflater)
        val view = binding.root
        // Sets the host activity's window so the soft keyboard neither resizes nor pans the layout
        // while this view is created.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return view
    }

    /**
     * setFragmentWindowSoftInputMode from CoreFragment is called again on every resume.
     */
    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    /**
     * Tapping the add icon vibrates and adds the item with one serving, a serving size of "1" and
     * one day. Tapping elsewhere on a MealItems row asks for a number of days instead. Other item
     * types are ignored in both cases.
     */
    override fun onItemClicked(position: Int, viewId: Int?,item:Any?) {
        if (viewId == R.id.ivAdd) {
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists from API 26; older versions use the plain duration overload,
            // so both paths vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
            if (item is MealItems) {
               fdAdd("1","1",item.id.toString(),false)
            }
        } else if (item is MealItems) {
            showNumberOfDaysDialog(item)
        }
    }

    /**
     * The numeric input type limits the keyboard to digits. An empty entry or one too large for an
     * Int still reaches confirmNumberOfDays, which rejects it.
     */
    private fun showNumberOfDaysDialog(item: MealItems) {

        val input = EditText(activity)
        input.hint = "Days"
        input.inputType = InputType.TYPE_CLASS_NUMBER

        input.setPadding(80,30,80,30)
        input.setBackgroundResource(R.drawable.bg_seperator)

        AlertDialog.Builder(activity)
            .setTitle("Enter number of days")
            .setView(input)
            .setPositiveButton("OK") { dialog, _ ->
                confirmNumberOfDays(input, dialog, item)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Only a whole number above zero is sent. For example, "3" adds the item for 3 days, while
     * "0", an empty box or "99999999999" (null from toIntOrNull) show the error toast and send
     * nothing.
     */
    private fun confirmNumberOfDays(
        input: EditText,
        dialog: DialogInterface?,
        item: MealItems
    ) {
        val days = input.text.toString().toIntOrNull()
        if (days != null && days > 0) {
            fdAdd("1","1",item.id.toString(),false,days = days)
        } else {
            showError("Please enter a valid number")
        }
    }

    companion object {
        /**
         * The bundle key must match the one onViewCreated reads; if it does not, shoppingListId
         * falls back to 0.
         */
        @JvmStatic
        fun newInstance(shoppingListId: Long): ShoppingAddFragment {
            val fragment = ShoppingAddFragment()
            val bundle = Bundle()
            bundle.putLong("shopping_list_id", shoppingListId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
