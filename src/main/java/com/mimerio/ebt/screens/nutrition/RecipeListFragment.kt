/*
 * Shows a searchable, tag-filtered recipe list that loads page by page and lets the user like
 * recipes. onViewCreated wires the header, search box and list, then getRecipes requests the first
 * page. When the list is scrolled to its end, the scroll listener asks getRecipes for the next
 * page. getRecipes merges each page into recipeData and pushes the combined list to the adapter.
 * isLoading is shared between getRecipes and the scroll listener so only one page request runs at
 * a time.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentRecipeListBinding
import com.mimerio.ebt.models.Recipe
import com.mimerio.ebt.models.RecipeResponse
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecipeListFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    private lateinit var binding: FragmentRecipeListBinding
    /**
     * Holds the latest response with every recipe loaded so far; its page_number and has_next
     * drive paging, and its search_tags fill the filter dialog.
     */
    private var recipeData: RecipeResponse? = null
    /**
     * Set true when a request starts and false in both callbacks, so scrolling cannot start a
     * second page request while one is in flight.
     */
    private var isLoading = false
    /**
     * Selected tags from the last request joined with ", ", for example ["vegan","quick"] becomes
     * "vegan, quick"; it is null when no tags are selected.
     */
    var tagStr: String? = null
    lateinit var adapter: RecipeListAdapter

    companion object {
        @JvmStatic
        fun newInstance(): RecipeListFragment = RecipeListFragment().apply {
            arguments = Bundle()
        }
    } 

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecipeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recipeHeader.tvHeader.text = getString(R.string.recipes)
        binding.recipeHeader.ivBack.visibility = View.VISIBLE
        binding.recipeHeader.headerAction.setImageResource(R.drawable.ic_filter)
        binding.recipeHeader.headerAction2.setImageResource(R.drawable.fav_empty)
        binding.recipeHeader.headerAction.visibility = View.VISIBLE
        binding.recipeHeader.headerAction.scaleX = 0.6f
        binding.recipeHeader.headerAction.scaleY = 0.6f
        binding.recipeHeader.headerAction.setOnClickListener(this)
        binding.recipeHeader.headerAction2.setOnClickListener(this)
        binding.recipeHeader.ivBack.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        // The adapter must exist before getRecipes runs, because its callback reads the lateinit
        // adapter.
        populateRecipes()
        getRecipes()
        binding.etSearch.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).setOnClickListener {
            // Clears the query without submitting it, then reloads the first page with no search
            // text.
            binding.etSearch.setQuery("", false)
            getRecipes()
        }
        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                performSearch()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false leaves typing to the default handling, so a search runs only on
                // submit.
                return false
            }

        })
    }


    private fun populateRecipes() {
        adapter = RecipeListAdapter(
            ArrayList(),
            isLoading = false,
            isLikedRecipeList = false,
            itemClickListener = this
        )
        var linearLayoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false)
        binding.rvRecipe.layoutManager = linearLayoutManager
        binding.rvRecipe.adapter = adapter
        // Loads the next page once the end of the list is reached
        binding.rvRecipe.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 5 rows visible, first visible at 15, 20 items in total gives 5 + 15 >=
                // 20, so the end has been reached.
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                val localPageData = recipeData
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid
                    // out, and that case is skipped.
                    if (pastVisibleItems >= 0) {
                        if (localPageData != null && localPageData.has_next && !isLoading) {
                            // A paged request hides the full-screen progress, so the adapter's own
                            // loader row shows progress instead.
                            adapter.showLoader()
                            val page = localPageData.page_number + 1
                            val query = binding.etSearch.query.toString()
                            getRecipes(page, query.trim())
                        }
                    }

                }
            }
        })
    }

    /**
     * A null page means a fresh load that replaces the list and shows full-screen progress; a page
     * number appends to recipeData. The cast on the next lines requires the host activity to be
     * NutritionActivity.
     */
    fun getRecipes(page: Int? = null, query: String? = null) {
        isLoading = true
        if (page == null)
            showProgress()
        tagStr = (activity as NutritionActivity).selectedRecipeTags?.joinToString()
        ApiManager.get()!!.getRecipes(GlobalData.token,query,tagStr,page).enqueue(object : Callback<RecipeResponse> {
            override fun onResponse(call: Call<RecipeResponse>?, response: Response<RecipeResponse>?) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                // A failed or unsuccessful response changes nothing except hiding the progress
                // indicators.
                if (response!!.isSuccessful && response.body()!!.success) {
                    val res = response.body()!!
                    if (page != null) {
                        // A further page: keep the recipes loaded so far in front
                        res.recipes.addAll(0,recipeData!!.recipes)
                        // The newest response replaces recipeData, so page_number and has_next
                        // always describe the most recent page.
                        recipeData = res
                    } else {
                        recipeData = res
                    }
                    (binding.rvRecipe.adapter as RecipeListAdapter).updateRecipeList(recipeData!!.recipes, tagStr)
                }
            }

            override fun onFailure(call: Call<RecipeResponse>?, throwable: Throwable) {
                isLoading = false
                hideProgress()
                adapter.hideLoader()
                ApisRespHandler.handleFailure(throwable)
            }
        })
    }
    
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.ivBack -> {
                onBackPressed()
            }
            v?.id == R.id.btnSearch -> {
                performSearch()
            }
            // The filter opens only after a response has supplied search_tags.
            v?.id == R.id.headerAction && recipeData?.search_tags != null -> {
                RecipeFilterFragment.newInstance(recipeData!!.search_tags).apply {
                    dismissListener = object : RecipeFilterFragment.OnDismissListener {
                        override fun onDialogDismissed() {
                            // On close, the dialog reloads the first page with the current query.
                            // Tags are read again from the activity inside getRecipes.
                            this@RecipeListFragment.getRecipes(query = this@RecipeListFragment.binding.etSearch.query.toString())
                        }
                    }

                }.show(requireActivity().supportFragmentManager,
                    RecipeFilterFragment::class.java.simpleName
                )
            }
            v?.id == R.id.headerAction2 -> {
                val fm = activity?.supportFragmentManager
                fm?.let {
                    // Replaces the content of flLoginContainer with the liked-recipes list.
                    CoreFragmentManager.replaceFragment(
                        it,
                        R.id.flLoginContainer,
                        LikedRecipeListFragment.newInstance()
                    )
                }
            }
        }
    }

    private fun performSearch() {
        // A fresh search always starts again from the first page.
        getRecipes(query = binding.etSearch.query.toString())
        UtilityManager.hideSoftKeyboard(requireActivity(), binding.etSearch)
    }

    /**
     * Only like taps are handled, and for them value must be the tapped Recipe.
     */
    override fun onItemClicked(position: Int, type: Int?, value: Any?) {
        when (type) {
            R.id.ivLike -> {
                favClicked(value as Recipe)
            }
        }
    }

    private fun favClicked(recipe: Recipe) {
        val map = HashMap<String, String>()
        map["token"] = GlobalData.token
        // The token is sent both in the form map and as a separate argument.
        map["recipe_id"] = recipe.recipe_id.toString()
        ApiManager.get()!!.likeRecipe(map, GlobalData.token).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                if (response.isSuccessful && response.body()!!.isValid()) {
                    // A null is_liked counts as not liked, so the first successful tap sets it to
                    // true.
                    val isLiked = (recipe.is_liked ?: false)
                    recipe.is_liked =  !isLiked
                    val msg = getString(R.string.dislike_msg)
                    showMsgDialog(msg,null)
                    // Only the Recipe object is changed in place, so the whole list is redrawn to
                    // show the new like state.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<CoreResponse>?, throwable: Throwable) {
                ApisRespHandler.handleFailure(throwable)
            }
        })
    }
}
