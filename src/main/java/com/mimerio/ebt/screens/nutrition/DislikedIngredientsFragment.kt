/*
 * Lists the user's disliked ingredients and lets them remove one. Loading starts in onViewCreated
 * with getDislikes, whose reply is kept in dislikeIngredientResponse and handed to
 * populateDislikes to build the adapter. Tapping a row comes back through onItemClicked, which
 * opens a bottom sheet; choosing the like option calls dislikeFood, and the server's updated list
 * then replaces the adapter's data and the empty view is refreshed. The adapter and response
 * fields are lateinit, so they hold values only after a successful load.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentDislikeIngredientBinding
import com.mimerio.ebt.models.DislikedIngredient
import com.mimerio.ebt.models.DislikedIngredientsResponse
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class DislikedIngredientsFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    private lateinit var binding: FragmentDislikeIngredientBinding
    /**
     * Latest server reply; replaced wholesale by both getDislikes and dislikeFood.
     */
    private lateinit var dislikeIngredientResponse: DislikedIngredientsResponse
    /**
     * Created in populateDislikes; dislikeFood only updates its list, which relies on rows, and so
     * the delete path, existing only after that first load.
     */
    private lateinit var adapter:DislikedIngredientAdapter

    companion object {
        @JvmStatic
        fun newInstance(): DislikedIngredientsFragment{
            return DislikedIngredientsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDislikeIngredientBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dislikeHeader.tvHeader.text = "Disliked Foods"
        binding.dislikeHeader.ivBack.visibility = View.VISIBLE
        binding.dislikeHeader.ivBack.setOnClickListener(this)

        getDislikes()
    }

    /**
     * Sends a delete request for one disliked ingredient: the map carries the ingredient id with
     * delete set to 1, and the reply holds the full remaining list.
     */
    private fun dislikeFood(id: Int) {
        val map = HashMap<String, String>()
        map["token"] = GlobalData.token
        map["disliked_ingredient_id"] = id.toString()
        map["delete"] = "1"

        showProgress()
        ApiManager.get()!!.dislikeIngredientDelete(map, GlobalData.token).enqueue(object : Callback<DislikedIngredientsResponse> {
            override fun onResponse(
                call: Call<DislikedIngredientsResponse>,
                response: Response<DislikedIngredientsResponse>
            ) {
                hideProgress()
                // The reply may arrive after the user has left the screen; returning here keeps
                // the callback from touching binding or showing a dialog on a detached fragment.
                if (!isAdded || view == null) return
                if (response.isSuccessful && response.body()!!.success) {
                    dislikeIngredientResponse = response.body()!!
                    // The empty view is refreshed before the list swap, so removing the last
                    // ingredient hides the RecyclerView and shows tvEmpty.
                    handleEmptyState()
                    showMsgDialog(getString(R.string.dislike_msg), null)
                    adapter.updateList(dislikeIngredientResponse.disliked_ingredients)
                }
            }

            override fun onFailure(call: Call<DislikedIngredientsResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    private fun getDislikes() {
        showProgress()
        ApiManager.get()!!.getDislikedIngredients(GlobalData.token).enqueue(object : Callback<DislikedIngredientsResponse> {
            override fun onResponse(
                call: Call<DislikedIngredientsResponse>,
                response: Response<DislikedIngredientsResponse>
            ) {
                hideProgress()
                if (response.isSuccessful && response.body()!!.success) {
                    dislikeIngredientResponse = response.body()!!
                    populateDislikes()
                } else if (response.isSuccessful) {
                    ApisRespHandler.apiError(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<DislikedIngredientsResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    private fun handleEmptyState() {
        // Null and empty lists are treated alike: both hide the RecyclerView and show the empty
        // text.
        if (dislikeIngredientResponse.disliked_ingredients.isNullOrEmpty()) {
            binding.rvIngredients.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.rvIngredients.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        }
    }

    private fun populateDislikes() {
        handleEmptyState()

        // A new adapter is built on each call, and the fragment itself is its click listener.
        adapter = DislikedIngredientAdapter(dislikeIngredientResponse.disliked_ingredients, this)
        binding.rvIngredients.adapter = adapter
        binding.rvIngredients.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()

        }
    }

    private fun showBottomSheet(ingredient: DislikedIngredient) {
        // The bottomsheet_gender layout is reused with its texts overwritten: option1 and option2
        // become the like and keep choices, and option3 is hidden.
        val viewBottomSheet = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(viewBottomSheet)

        val bottomSheetHeading = viewBottomSheet.findViewById<TextView>(R.id.bottomSheetHeading)
        val option1 = viewBottomSheet.findViewById<TextView>(R.id.option1)
        val option2 = viewBottomSheet.findViewById<TextView>(R.id.option2)
        val option3 = viewBottomSheet.findViewById<TextView>(R.id.option3)
        bottomSheetHeading.text = ingredient.name
        option1.text = "I like this!"
        option2.text = "I still don't like this!"
        option3.visibility = View.GONE

        // Liking the ingredient removes it from the disliked list
        option1.setOnClickListener {
            dislikeFood(ingredient.id)
            bottomSheetDialog.dismiss()
        }
        // Keeping the dislike just closes the sheet without any request.
        option2.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()

    }

    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        when(id){
            // Only the id sent by the adapter's row click is handled; the item is cast to
            // DislikedIngredient, as each row click passes its bound item.
            R.id.relativeLayout3 ->{
              showBottomSheet(item as DislikedIngredient)
             }
        }
    }



}
