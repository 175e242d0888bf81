/*
 * Collects a list name, a number of days and one of the user's meal plans, then asks the server to
 * create a shopping list from them. onViewCreated loads the meal plans into a spinner, and the
 * spinner's listener keeps selectedItem up to date. Continue runs checkValidation and then
 * createSL. When the list is created, the fragment sets the activity's reloadShoppingList flag,
 * calls itemClickListener.onItemClicked(0, 2, null) and dismisses the enclosing
 * CustomBottomSheetFragment if there is one.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentCreateSlBinding
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.MealResponse
import com.mimerio.ebt.screens.CustomBottomSheetFragment
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import validation.ResponseValidator

class CreateSLFragment(val itemClickListener: ItemClickListener) : CoreFragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentCreateSlBinding
    /**
     * Replaced only when the server returns a non-empty list. An empty list therefore covers both
     * a failed load and a user with no plans, and checkValidation reports both with the same
     * dialog.
     */
    private var mealPlans = mutableListOf<MealPlan>()
    /**
     * Written only by the spinner listener, which Android calls for the initial selection once the
     * adapter is attached; createSL reads it.
     */
    private lateinit var selectedItem: MealPlan
    /**
     * An empty value means there is nothing more for onClick to show, either because the check
     * passed or because a dialog has already been shown.
     */
    var errorMsg = ""
    private fun checkValidation(): Boolean {
        if (mealPlans.isEmpty()) {
            showMsgDialog(
                "You don't seem to have any allocated meal plans. " +
                        "Once you have meal plans available, please " +
                        "come back here to create your shopping list.",
                null
            )
            // The dialog already carries the message, so clearing this keeps onClick from showing
            // a second one.
            errorMsg = ""
            return false
        }
        // The checks run in order, and the first failure sets the message and moves focus to its
        // field.
        if (binding.etListName.text.toString().trim().isEmpty()) {
            errorMsg = getString(R.string.name_list_empty)
            binding.etListName.requestFocus()
            return false
        }
        else if (binding.etNumDays.text.toString().trim().isEmpty()) {
            errorMsg = getString(R.string.num_days_empty)
            binding.etNumDays.requestFocus()
            return false
        }
        else if ((binding.etNumDays.text.toString().trim().toIntOrNull() ?: Int.MAX_VALUE) > 20) {
            errorMsg = getString(R.string.max_days)
            binding.etNumDays.requestFocus()
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSlBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener(this)
        binding.createSLheader.tvHeader.text = getString(R.string.create_new)
        // The back arrow is hidden, though its click listener is still set.
        binding.createSLheader.ivBack.visibility = View.GONE
        binding.createSLheader.ivBack.setOnClickListener(this)
        getMealPlans()
    }

    private fun createSL() {
        // Name and days go out untrimmed even though validation trimmed them, so " 5 " passes the
        // check and is sent with its spaces.
        val params = HashMap<String, String>()
        params["token"] = GlobalData.token
        params["name"] = binding.etListName.text.toString()
        params["meal_plan_id"] = selectedItem.id.toString()
        params["days"] = binding.etNumDays.text.toString()
        showProgress()
        ApiManager.get()!!.createShoppingList(params, GlobalData.token)
            .enqueue(object : Callback<CoreResponse> {
                override fun onResponse(
                    call: Call<CoreResponse>,
                    response: Response<CoreResponse>
                ) {
                    hideProgress()
                    if (response.isSuccessful) {
                        val coreResponse = response.body()!!
                        // Success is shown only when ResponseValidator accepts the body; other
                        // outcomes show nothing apart from network failures.
                        if (ResponseValidator.isValid(coreResponse)) {
                            showErrorMsg(getString(R.string.shopping_list_created))

                            (activity as NutritionActivity).reloadShoppingList = true

                            itemClickListener.onItemClicked(0, 2, null)
                            val parentFragment = parentFragment
                            // If the fragment is hosted anywhere other than a
                            // CustomBottomSheetFragment, it stays open after creation.
                            if (parentFragment is CustomBottomSheetFragment) parentFragment.dismiss()
                        }
                    }
                }

                override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    private fun getMealPlans() {
        showProgress()
        ApiManager.get()!!.getMealPlans(GlobalData.token).enqueue(object : Callback<MealResponse> {
            override fun onResponse(call: Call<MealResponse>, response: Response<MealResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val mealResponse = response.body()!!
                    if (mealResponse.success) {
                        // A null or empty list leaves mealPlans empty and the spinner without an
                        // adapter.
                        if (mealResponse.meal_plans != null && mealResponse.meal_plans!!.isNotEmpty()) {
                            // This cast needs the parsed list to be a MutableList at runtime, or
                            // it throws.
                            mealPlans = mealResponse.meal_plans as MutableList<MealPlan>
                            loadPlans()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<MealResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun loadPlans() {
        val adapter = ChooseMealAdapter(requireContext(), mealPlans)
        binding.spinPlan.adapter = adapter
        binding.spinPlan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedItem = parent.getItemAtPosition(position) as MealPlan
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    override fun onClick(v: View?) {
        // Any click that is not on ivBack, which here means btnContinue, goes through validation.
        when (v!!.id) {
            R.id.ivBack -> onBackPressed()
            else -> {
                if (checkValidation()) {
                    createSL()
                } else {
                    // A non-empty errorMsg means a field check failed, and its text is shown here.
                    if (errorMsg.trim().isNotEmpty()) showErrorMsg(errorMsg)
                }
            }
        }
    }

}
