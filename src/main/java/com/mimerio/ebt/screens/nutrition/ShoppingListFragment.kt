/*
 * Fetches the user's shopping lists from the API and shows them through ShoppingListAdapter,
 * opening a list's detail or creating a new list through the host activity. The fetched lists stay
 * in a field across view recreation. onViewCreated decides from that cache and the activity's
 * reloadShoppingList flag whether to show them at once or fetch again. The host must be a
 * NutritionActivity, since clicks and that flag are reached by casting to it.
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
import com.mimerio.databinding.FragmentShoppinglistBinding
import com.mimerio.ebt.models.ShoppingListResponse
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingListFragment : CoreFragment(), ItemClickListener, View.OnClickListener {

    private var shoppingLists: List<ShoppingLists> = arrayListOf()

    private lateinit var binding: FragmentShoppinglistBinding

    companion object {
        @JvmStatic
        fun newInstance(

        ) = ShoppingListFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShoppinglistBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Any id other than ivBack is taken to be a list row, so item must then be a ShoppingLists.
     */
    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        if (id == R.id.ivBack) {
            onBackPressed()
        } else {
            (activity as NutritionActivity).navigateToShoppingDetail(
                item as ShoppingLists
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabAdd.setOnClickListener(this)
        // Cached lists are shown as they are unless the activity asked for a reload, and an empty
        // cache always fetches. Both fetching branches clear the flag first.
        if (shoppingLists.isNotEmpty()) {
            if (!(activity as NutritionActivity).reloadShoppingList) {
                populateShoppingList()
            } else {
                (activity as NutritionActivity).reloadShoppingList = false
                getShoppingList(true)
            }
        } else {
            (activity as NutritionActivity).reloadShoppingList = false
            getShoppingList(true)
        }
    }

    /**
     * Only fabAdd registers this listener in the shown code, so any click here asks the activity
     * to create a list.
     */
    override fun onClick(v: View?) {
        (activity as NutritionActivity).createShoppingList()
    }

    private fun populateShoppingList() {
        if (shoppingLists.isEmpty())
        {
            binding.tvEmpty.text= getString(R.string.shopping_empty)
            binding.tvEmpty.visibility = View.VISIBLE
        } else
        {
            binding.tvEmpty.visibility = View.GONE
        }

        // A new adapter is set on each call, and its banner row stays visible above the empty
        // message.
        val adapter = ShoppingListAdapter(shoppingLists, this)
        binding.rvMeals.adapter = adapter
        binding.rvMeals.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    fun reloadSL() {
        // Refreshes without showing progress.
        getShoppingList(false)
    }

    private fun getShoppingList(withProgress: Boolean) {
        if (withProgress)
            showProgress()
        val API = ApiManager.get()
        val call: Call<ShoppingListResponse> = API!!.getShoppingList(GlobalData.token)

        call.enqueue(object : Callback<ShoppingListResponse> {
            override fun onResponse(
                call: Call<ShoppingListResponse>,
                response: Response<ShoppingListResponse>
            ) {
                // Progress is hidden on every response, even when withProgress was false.
                hideProgress()
                if (response.isSuccessful) {
                    val resp = response.body()
                    // A false success flag leaves the cached lists and the screen unchanged.
                    if (resp!!.success) {
                        shoppingLists = resp.shopping_lists
                        // Once the screen is left, the lists are only kept, for onViewCreated
                        // to show.
                        if (view != null) populateShoppingList()
                    }
                }
            }

            override fun onFailure(call: Call<ShoppingListResponse>, t: Throwable) {
                hideProgress()
                // The cached lists stay as they were, so a later onViewCreated can still show
                // them.
                handleFailure(t, ApisRespHandler)
            }
        })
    }
}
