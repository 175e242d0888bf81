/*
 * Lets the user name and create a new shopping list from inside a bottom sheet. A click on the
 * continue button runs checkValidation, and createSL posts the name only if its trimmed text is
 * non-empty; a failed check leaves its message in errorMsg, which onClick then shows. On a
 * successful reply the fragment flags NutritionActivity to reload its shopping lists, notifies the
 * listener given to its constructor and dismisses the enclosing CustomBottomSheetFragment.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentCreateSlNewBinding
import com.mimerio.ebt.screens.CustomBottomSheetFragment
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class CreateSLNewFragment(val itemClickListener: ItemClickListener) : CoreFragment(),
    View.OnClickListener {

    private lateinit var binding: FragmentCreateSlNewBinding
    /**
     * Holds the message from the last failed validation; onClick shows it only when it is not
     * blank.
     */
    var errorMsg = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSlNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener(this)
        binding.createSLheader.tvHeader.text = getString(R.string.create_new)
        binding.createSLheader.ivBack.visibility = View.GONE
        binding.createSLheader.ivBack.setOnClickListener(this)
    }


    private fun checkValidation(): Boolean {
        val shoppingListName = binding.etListName.text.toString().trim()
        // A name of only spaces trims to empty, so "   " is rejected here and focus moves to the
        // name field.
        if (shoppingListName.isEmpty()) {
            errorMsg = getString(R.string.name_list_empty)
            binding.etListName.requestFocus()
            return false
        }
        return true
    }

    private fun createSL() {
        val map = HashMap<String, String>()
        map["token"] = GlobalData.token
        // The name is sent untrimmed, so " Weekly " keeps its spaces even though validation
        // checked the trimmed text; the token goes both into this map and as a separate argument.
        map["name"] = binding.etListName.text.toString()

        showProgress()
        ApiManager.get()!!.createShoppingList(map, GlobalData.token).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(
                call: Call<CoreResponse>,
                response: Response<CoreResponse>
            ) {
                hideProgress()
                // A 2xx reply whose body reports success false, or a non-2xx reply, only hides the
                // progress and shows nothing.
                if (response.isSuccessful && response.body()!!.success) {
                    showErrorMsg(getString(R.string.shopping_list_created))
                    (activity as NutritionActivity).reloadShoppingList = true
                    // Position 0, id 2 and a null item are passed as they stand to the listener
                    // given to the constructor.
                    itemClickListener.onItemClicked(0, 2, null)
                    (parentFragment as? CustomBottomSheetFragment)?.dismiss()
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }



    override fun onClick(v: View?) {
        // Only ivBack and btnContinue have this listener, so any click other than ivBack goes
        // through validation.
        if (v!!.id == R.id.ivBack) {
            onBackPressed()
        } else if (checkValidation()) {
            createSL()
        } else if (errorMsg.trim().isNotEmpty()) {
            showErrorMsg(errorMsg)
        }
    }

}
