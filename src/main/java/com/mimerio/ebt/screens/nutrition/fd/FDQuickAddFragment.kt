/*
 * Shows a quick-add form for logging or editing a diary entry by calories, protein, fat, carbs,
 * name and meal, then sends it to the server. newInstance packs the diary, meal and optional item
 * into arguments as JSON, and onViewCreated parses them back before filling the meal spinner and,
 * when editing, the fields. Continue runs checkValidation and, only if it passes, fdAdd, which
 * builds the form parameters and enqueues addFood. A valid reply sets GlobalData.reloadFoodDiary
 * and asks NutritionActivity to return to the food diary.
 */
package com.mimerio.ebt.screens.nutrition.fd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentFdQuickaddBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import validation.ResponseValidator
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FDQuickAddFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentFdQuickaddBinding
    private lateinit var diary: Diary
    private lateinit var diaryMeal: DiaryMeal
    /**
     * Null means a new entry. A non-null value means an existing entry is being edited, and its id
     * is sent as diary_item_id.
     */
    private var diaryItem: DiaryItem? = null
    private val mealTypeList = ArrayList<String>()
    /**
     * Index into diary.diary_meals, which stays usable because mealTypeList is built from that
     * list in the same order.
     */
    private var selectedMealTypePosition = 0

    companion object {
        @JvmStatic
        fun newInstance(diary: Diary, diaryMeal: DiaryMeal, item: DiaryItem?): FDQuickAddFragment {
            val fragment = FDQuickAddFragment()
            val args = Bundle()
            args.putString("diary", Gson().toJson(diary))
            args.putString("meal_type", Gson().toJson(diaryMeal))
            // The key is written even for a null item, because Gson turns null into the text
            // "null", which parses back to null in onViewCreated.
            args.putString("diary_item", Gson().toJson(item))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFdQuickaddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fddAddHeader.ivBack.visibility = View.VISIBLE
        binding.fddAddHeader.ivBack.setOnClickListener(this)
         binding.btnContinue.setOnClickListener(this)

        val args = arguments
        var strData = args?.getString("diary")
        // The non-null assertions throw if the fragment was created without the arguments that
        // newInstance puts in.
        diary = Gson().fromJson(strData!!, Diary::class.java)

        strData = args?.getString("meal_type")
        diaryMeal = Gson().fromJson(strData!!, DiaryMeal::class.java)

        // Since newInstance always writes this key, this branch always runs for fragments built
        // through it, and diaryItem stays null for a new entry.
        if(args!!.containsKey("diary_item")) {
            strData = args.getString("diary_item")
            diaryItem = Gson().fromJson(strData!!, DiaryItem::class.java)
        }

        binding.fddAddHeader.tvHeader.text = getString(R.string.quick_add)

        initMealType()
        initDiaryData()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnContinue -> {
                if (checkValidation()) {
                    fdAdd()
                }
            }
        }
    }

    /**
     * Prefills the form only when editing, so a new entry starts with empty fields.
     */
    private fun initDiaryData() {
        if(diaryItem != null) {
            binding.etCals.setText(diaryItem!!.calories.toString())
            binding.etProtein.setText(diaryItem!!.protein.toString())
            binding.etFat.setText(diaryItem!!.fat.toString())
            binding.etCarbs.setText(diaryItem!!.carbs.toString())
            binding.etFoodName.setText(diaryItem!!.name)
        }
    }

    private fun initMealType() {
        // Labels are lowercased and then title-cased, so "BREAKFAST" shows as "Breakfast". The
        // preselected index is the last meal whose meal_type_id matches diaryMeal's, or 0 if none
        // matches.
        for((i, item) in diary.diary_meals.withIndex()) {
            mealTypeList.add(item.meal_type.toLowerCase().replaceFirstChar { it.titlecaseChar() })
            if(item.meal_type_id == diaryMeal.meal_type_id) {
                selectedMealTypePosition = i
            }
        }

        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            mealTypeList
        )

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinMealType.adapter = spinnerAdapter
        binding.spinMealType.setSelection(selectedMealTypePosition)

        // Keeps selectedMealTypePosition current so fdAdd reads the user's choice and not the
        // initial meal.
        binding.spinMealType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedMealTypePosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    private fun fdAdd() {
        val params = HashMap<String, String>()

        params["token"] = GlobalData.token
        if(diaryItem != null) {
            // Present only when editing. Its absence is what separates a new entry from an update
            // in the request.
            params["diary_item_id"] = diaryItem!!.id.toString()
        }
        params["diary_id"] = diary.id.toString()
        params["quick_calories"] = binding.etCals.text.toString()
        params["quick_protein"] = binding.etProtein.text.toString()
        params["quick_fat"] = binding.etFat.text.toString()
        params["quick_carbs"] = binding.etCarbs.text.toString()
        params["quick_name"] = binding.etFoodName.text.toString()
        // Maps the spinner index back to that meal's meal_type_id. For example, position 1 sends
        // diary_meals[1].meal_type_id.
        params["meal_type"] = diary.diary_meals[selectedMealTypePosition].meal_type_id.toString()

        showProgress()
        ApiManager.get()!!.addFood(params, GlobalData.token).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                hideProgress()
                val body = response.body()
                // Success needs all three: an HTTP success code, a body, and a body that
                // ResponseValidator accepts.
                if (response.isSuccessful && body != null && ResponseValidator.isValid(body)) {
                    // Set before the isAdded check, so the diary is marked for reload even if the
                    // user has already left this screen.
                    GlobalData.reloadFoodDiary = true
                    // Once this screen has been left, there is nothing to tell or close.
                    if (!isAdded) return
                    showErrorMsg("Logged!")
                    (activity as NutritionActivity).goBackTOFD()
                } else if(body == null || !ResponseValidator.isValid(body)) {
                    // When there is no body, the HTTP status message is shown instead of a server
                    // message.
                    ApisRespHandler.apiError(body?.message ?: response.message())
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                // Covers calls that never produced a response, after the spinner is hidden.
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * Fields are checked in a fixed order: name, calories, protein, carbs, then fat. Only the
     * first empty one gets an error and focus, so at most one error shows per tap. Text made only
     * of whitespace counts as empty, but fdAdd sends the untrimmed text.
     */
    private fun checkValidation(): Boolean {
        return when {
            binding.etFoodName.text.toString().trim().isEmpty() -> {
                binding.etFoodName.error = getString(R.string.enter_meal_name)
                binding.etFoodName.requestFocus()
                false
            }

            binding.etCals.text.toString().trim().isEmpty() -> {
                binding.etCals.error = getString(R.string.enter_cal)
                binding.etCals.requestFocus()
                false
            }

            binding.etProtein.text.toString().trim().isEmpty() -> {
                binding.etProtein.error = getString(R.string.enter_protein)
                binding.etProtein.requestFocus()
                false
            }

            binding.etCarbs.text.toString().trim().isEmpty() -> {
                binding.etCarbs.error = getString(R.string.enter_carb)
                binding.etCarbs.requestFocus()
                false
            }

            binding.etFat.text.toString().trim().isEmpty() -> {
                binding.etFat.error = getString(R.string.enter_fat)
                binding.etFat.requestFocus()
                false
            }

            else -> {
                true
            }
        }
    }
}
