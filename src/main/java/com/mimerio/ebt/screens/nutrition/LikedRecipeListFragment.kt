/*
 * Shows the user's liked recipes as a vertical list, loaded page by page from the liked-recipes
 * API. onViewCreated sets up the header, hides the search bar, installs the adapter and scroll
 * listener, then fetches the first page. Scrolling to the end fetches the next page when the last
 * response reports has_next and no request is in flight. Each later page is merged behind the rows
 * already held, and isLoading is shared between the scroll listener and the request callbacks to
 * stop a second page request from starting while one runs.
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
import com.mimerio.databinding.FragmentRecipeListBinding
import com.mimerio.ebt.models.LikedRecipesResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikedRecipeListFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    lateinit var binding: FragmentRecipeListBinding
    lateinit var adapter: RecipeListAdapter
    /**
     * Last response received, whose liked_recipes holds the rows merged so far; its page_number
     * and has_next decide the next fetch.
     */
    var recipeData: LikedRecipesResponse? = null
    /**
     * Set at the start of getRecipes and cleared in onResponse and onFailure; the scroll listener
     * loads nothing while it is true.
     */
    var isLoading: Boolean = false
    /**
     * Selected tags from NutritionActivity joined with ", ", handed to the adapter with every list
     * update.
     */
    var tagStr: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): LikedRecipeListFragment {
            val args = Bundle()
            val fragment = LikedRecipeListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecipeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recipeHeader.tvHeader.text = getString(R.string.liked_recipes)
        binding.recipeHeader.ivBack.visibility = View.VISIBLE
        binding.recipeHeader.headerAction.visibility = View.GONE
        binding.recipeHeader.headerAction2.visibility = View.GONE
        binding.llSearchContainer.visibility = View.GONE
        binding.recipeHeader.ivBack.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)

        // populateRecipes must run first, because both request callbacks call hideLoader on the
        // lateinit adapter.
        populateRecipes()
        getRecipes()
    }

    private fun populateRecipes() {
        adapter = RecipeListAdapter(ArrayList(), false, true, this)
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvRecipe.layoutManager = manager
        binding.rvRecipe.adapter = adapter
        binding.rvRecipe.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 20 items, first visible position 14, 6 children on screen gives 6 + 14
                // = 20 >= 20, so the end is reached.
                val totalItemCount = manager.itemCount
                val lastVisibleItem = manager.findFirstVisibleItemPosition()
                val visibleItemCount = manager.childCount
                if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                    //End of the items
                    if (lastVisibleItem >= 0) {
                        if (recipeData != null && recipeData!!.has_next) {
                            if (!isLoading) {
                                adapter.showLoader()
                                // The loader shown here is hidden again by whichever callback
                                // finishes the request.
                                getRecipes(recipeData!!.page_number + 1, binding.etSearch.query.toString().trim())
                            }
                        }
                    }
                }
            }
        })
    }

    fun getRecipes(pageNumber: Int? = null, search: String? = null) {
        isLoading = true
        // A null pageNumber marks the first load, which uses the full-screen progress; later pages
        // rely on the list loader instead.
        if (pageNumber == null)
            showProgress()
        // Throws if this fragment is hosted by any other activity.
        val activity = activity as NutritionActivity
        tagStr = if (activity.selectedRecipeTags != null)
            activity.selectedRecipeTags!!.joinToString()
        else
            null

        ApiManager.get()!!.getLikedRecipes(GlobalData.token, pageNumber)
            .enqueue(object : Callback<LikedRecipesResponse> {
                override fun onResponse(call: Call<LikedRecipesResponse>?, response: Response<LikedRecipesResponse>?) {
                    isLoading = false
                    hideProgress()
                    adapter.hideLoader()
                    // A failed HTTP status or success set to false leaves the list and recipeData
                    // unchanged, with no message.
                    if (response!!.isSuccessful) {
                        val resp = response.body()!!
                        if (resp.success!!) {
                            // Earlier rows are inserted at the front of the new page, e.g. 20 held
                            // plus 10 new gives 30 in order; if the new page has no list,
                            // recipeData takes the new response and the earlier rows are not
                            // carried over.
                            if (pageNumber != null) {
                                if (recipeData!!.liked_recipes != null)
                                    resp.liked_recipes?.addAll(0, recipeData!!.liked_recipes!!)
                                recipeData = resp
                            } else {
                                recipeData = resp
                            }
                            if (recipeData?.liked_recipes != null && recipeData?.liked_recipes!!.isEmpty()) {
                                binding.tvEmpty.visibility = View.VISIBLE
                                binding.tvEmpty.text = getString(R.string.liked_recipes_empty)
                            }
                            // The adapter receives the whole merged list, not just the newest
                            // page.
                            if (recipeData!!.liked_recipes != null) {
                                (binding.rvRecipe.adapter as RecipeListAdapter).updateRecipeList(
                                    recipeData!!.liked_recipes!!, tagStr
                                )
                            }
                        }
                    }
                }

                // Loading state is cleared before reporting, so a later scroll can retry the same
                // page.
                override fun onFailure(call: Call<LikedRecipesResponse>?, t: Throwable) {
                    isLoading = false
                    hideProgress()
                    adapter.hideLoader()
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    override fun onItemClicked(position: Int, id: Int?, data: Any?) {
        // Item clicks only read the fragment id; no action is taken
        this.id
    }

}
