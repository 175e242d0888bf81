/*
 * Builds the screen that logs a food into a diary meal, or saves changes to an existing diary
 * entry. newInstance stores the diary, the meal and four optional sources as Gson JSON in the
 * arguments, and onViewCreated decodes them. initData then fills the name, serving fields and
 * macro totals from the first non-null source, in the order diary item, ingredient, meal item,
 * history item, and initMealType builds the meal spinner. While the user edits the serving fields,
 * recalculateMacros rescales the totals. Continue validates the input and calls fdAdd, which picks
 * a source in the same order, posts it, flags the diary for reload and leaves the screen.
 */
package com.mimerio.ebt.screens.nutrition.fd

import validation.ResponseValidator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentFdaddBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.HistoryItem
import com.mimerio.ebt.models.Ingredient
import com.mimerio.ebt.models.MealItems
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens for both the back arrow and the Continue button through a single onClick.
 */
class FDAddFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentFdaddBinding
    private lateinit var diary: Diary
    private lateinit var diaryMeal: DiaryMeal
    /**
     * Only the first non-null of these four sources, in declaration order, drives the prefilled
     * values and the id sent to the server.
     */
    private var diaryItem: DiaryItem? = null
    private var diaryIngredient: Ingredient? = null
    private var mealItems: MealItems? = null
    private var historyItem: HistoryItem? = null

    private var isEditMode: Boolean = false
    /**
     * Indexes diary.diary_meals, and is also the spinner position, because mealTypeList is built
     * in the same order.
     */
    private var selectedMealTypePosition: Int = 0
    private val mealTypeList = arrayListOf<String?>()

    // nutrients
    private var caloriesValue: Double? = 0.0
    /**
     * These hold totals for the source's stored serving size and servings, not per-unit values;
     * recalculateMacros divides by both to get per-unit amounts.
     */
    private var proteinValue: Double? = 0.0
    private var carbsValue: Double? = 0.0
    private var fatValue: Double? = 0.0
    private var servingSize: Double? = 0.0
    private var servings: Double? = 0.0
    private var servingType: String = ""
    private var name: String = ""
    // end nutrients


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnContinue -> {
                // An empty field makes the click do nothing, with no message shown.
                if (binding.etServingSize.text == null || binding.etServingSize.text.isNullOrEmpty()) {
                    return
                }
                if (binding.etNoServings.text == null || binding.etNoServings.text.isNullOrEmpty()) {
                    return
                }
                val typedSize: Double
                val typedServings: Double
                try {
                    typedSize = binding.etServingSize.text.toString().toDouble()
                    typedServings = binding.etNoServings.text.toString().toDouble()
                } catch (_: Exception) {
                    return
                }

                // Values below 0.01, including zero and negatives, are rejected with a message.
                if (typedSize < 0.01) {
                    Toast.makeText(context, "Serving size should be greater than 0.01", Toast.LENGTH_SHORT).show()
                    return
                }
                if (typedServings < 0.01) {
                    Toast.makeText(context, "Number of servings should be greater than 0.01", Toast.LENGTH_SHORT).show()
                    return
                }
                fdAdd()
            }
        }
    }

    private fun fdAdd() {
        // The request sends the raw field text; onClick has already checked that it parses and is
        // at least 0.01.
        val args = hashMapOf<String, String?>().apply {
            put("token", GlobalData.token)
            put("serving_size", binding.etServingSize.text.toString())
            put("servings", binding.etNoServings.text.toString())
            put("diary_id", diary.id.toString())
            // The meal type comes from the current spinner choice, so it can differ from the
            // diaryMeal the screen was opened with.
            put("meal_type", diary.diary_meals[selectedMealTypePosition].meal_type_id.toString())
        }
        when {
            // Same precedence as initData; sending diary_item_id identifies the request as an edit
            // of an existing entry.
            diaryItem != null -> {
                args["diary_item_id"] = diaryItem?.id.toString()
            }
            diaryIngredient != null -> {
                args["ingredient_id"] = diaryIngredient?.id.toString()
            }
            mealItems != null -> {
                args["meal_id"] = mealItems?.id.toString()
            }
            historyItem != null -> {
                // A history entry whose serving type contains "meal" is sent as a meal; any other
                // is sent as an ingredient.
                if (servingType.contains("meal")) {
                    args["meal_id"] = historyItem?.id.toString()
                } else {
                    args["ingredient_id"] = historyItem?.id.toString()
                }
            }
        }
        showProgress()
        val call: Call<CoreResponse> = ApiManager.get()!!.addFood(args, GlobalData.token)
        call.enqueue(object: Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (ResponseValidator.isValid(body)) {
                        // The flag is set before the isAdded check, so the diary still reloads
                        // when the user has already left this screen.
                        GlobalData.reloadFoodDiary = true
                        // Once this screen has been left, there is nothing to tell or close.
                        if (!isAdded) return
                        showErrorMsg("Logged")
                        // Pops this fragment off the back stack, returning to the screen that
                        // opened it.
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFdaddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fddAddHeader.ivBack.visibility = View.VISIBLE
        binding.fddAddHeader.ivBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        // Every key is always written by newInstance, and a missing source is stored as the JSON
        // text "null", which Gson decodes back to null, so only the diary and meal must be real
        // objects.
        val diaryJson = arguments?.getString(KEY_DIARY)!!
        diary = Gson().fromJson(diaryJson, Diary::class.java)
        val diaryMealJson = arguments?.getString(KEY_DIARY_MEAL)!!
        diaryMeal = Gson().fromJson(diaryMealJson, DiaryMeal::class.java)

        val diaryItemJson = arguments?.getString(KEY_DIARY_ITEM)!!
        diaryItem = Gson().fromJson(diaryItemJson, DiaryItem::class.java)

        val diaryIngredientJson = arguments?.getString(KEY_DIARY_INGREDIENT)!!
        diaryIngredient = Gson().fromJson(diaryIngredientJson, Ingredient::class.java)

        val mealItemsJson = arguments?.getString(KEY_DIARY_IN_MEAL)!!
        mealItems = Gson().fromJson(mealItemsJson, MealItems::class.java)

        val historyItemJson = arguments?.getString(KEY_DIARY_HISTORY)!!
        historyItem = Gson().fromJson(historyItemJson, HistoryItem::class.java)

        // Having a diary item is what makes this screen an edit rather than a new log; the header
        // and button text change to match.
        if (diaryItem != null) {
            isEditMode = true
            binding.fddAddHeader.tvHeader.text = getString(R.string.edit_food)
            binding.btnContinue.text = getString(R.string.save)
        } else {
            binding.fddAddHeader.tvHeader.text = getString(R.string.add_food)
            binding.btnContinue.text = getString(R.string.log_food)
        }
        initData()
        // The watchers are attached after initData, so its setText calls do not trigger a
        // recalculation; the first figures come from populateMacros.
        binding.etServingSize.addTextChangedListener(textWatcher)
        binding.etNoServings.addTextChangedListener(textWatcher)
    }


    /**
     * Each keystroke in either serving field triggers a full recalculation of the four macro
     * values.
     */
    val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            recalculateMacros()
        }

        override fun afterTextChanged(p0: Editable?) {}
    }


    private fun initData() {
        // Clearing first keeps the spinner free of duplicates when the view is created again for
        // the same fragment instance.
        mealTypeList.clear()
        when {
            diaryItem != null -> {
                servingSize = diaryItem?.serving_size
                servingType = diaryItem?.serving_type ?: ""
                name = diaryItem?.name ?: ""

                servings = diaryItem?.servings
                caloriesValue = diaryItem?.calories
                proteinValue = diaryItem?.protein
                carbsValue = diaryItem?.carbs
                fatValue = diaryItem?.fat
            }
            diaryIngredient != null -> {
                servingSize = diaryIngredient?.serving_size
                servingType = diaryIngredient?.serving_type ?: ""
                name = diaryIngredient?.name ?: ""

                // Ingredients and meal items start at one serving, while diary and history items
                // keep their stored serving count.
                servings = 1.0
                caloriesValue = diaryIngredient?.calories
                proteinValue = diaryIngredient?.protein
                carbsValue = diaryIngredient?.carbs
                fatValue = diaryIngredient?.fat
            }
            mealItems != null -> {
                servingSize = mealItems?.serving_size
                servingType = mealItems?.serving_type ?: ""
                name = mealItems?.name ?: ""

                servings = 1.0
                caloriesValue = mealItems?.calories
                proteinValue = mealItems?.protein
                carbsValue = mealItems?.carbs
                fatValue = mealItems?.fat
            }
            historyItem != null -> {
                servingSize = historyItem?.serving_size
                servingType = historyItem?.serving_type ?: ""
                name = historyItem?.name ?: ""

                servings = historyItem?.servings
                caloriesValue = historyItem?.calories
                proteinValue = historyItem?.protein
                carbsValue = historyItem?.carbs
                fatValue = historyItem?.fat
            }
        }
        binding.tvIngredientName.text = name
        binding.etNoServings.setText(servings.toString())
        binding.tvServingUnit.text = servingType
        binding.etServingSize.setText(servingSize.toString())
        // Serving types containing "meal" lock the serving size field, so only the number of
        // servings can be changed.
        if (servingType.contains("meal")) {
            binding.etServingSize.isFocusable = false
            binding.etServingSize.isFocusableInTouchMode = false
            binding.etServingSize.background = null
        }
        initMealType()
        populateMacros()
    }


    private fun initMealType() {
        diary.diary_meals.forEachIndexed { index, meal ->
            val type = meal.meal_type.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecaseChar() }
            mealTypeList.add(type)
            // Preselects the diary meal matching the one passed in; if none matches, the position
            // keeps its previous value, which is 0 at first.
            if (meal.meal_type_id == diaryMeal.meal_type_id) {
                selectedMealTypePosition = index
            }
        }
        val aa = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, mealTypeList)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinMealType.adapter = aa
        binding.spinMealType.setSelection(selectedMealTypePosition)
        binding.spinMealType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Records the user's choice so that fdAdd sends the matching meal_type_id.
                selectedMealTypePosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun populateMacros() {
        binding.itemMacros.tvMacros.text = getString(R.string.nutrition)
        // Shows the stored totals unchanged; the typed values only come into play once
        // recalculateMacros runs.
        binding.itemMacros.tvCalorieVal.text = UtilityManager.showRounded(caloriesValue)
        binding.itemMacros.tvProteinVal.text = UtilityManager.showRounded(proteinValue)
        binding.itemMacros.tvCarbVal.text = UtilityManager.showRounded(carbsValue)
        binding.itemMacros.tvFatVal.text = UtilityManager.showRounded(fatValue)
    }

    /**
     * Rescales the macros by per-unit value × typed size × typed servings. For example, 200
     * calories stored for 2 servings of size 50 gives 200 / (2 × 50) = 2 per unit, and typing size
     * 100 with 3 servings shows 2 × 100 × 3 = 600.
     */
    private fun recalculateMacros() {
        // variables initialization
        var finalServingSize: Double = servingSize!!
        var finalServings: Double = servings ?: 0.0
        var cal = 0.0
        var pro = 0.0
        var carb = 0.0
        var fat = 0.0

        // When the stored size or servings is zero, the division is skipped and all four values
        // display as zero.
        if ((servingSize == 0.0) || (servings == 0.0)) {
            // per-unit macros stay at zero
        } else {
            // A null stored macro throws here, and the method returns early, leaving the last
            // displayed values in place.
            try {
                cal = (caloriesValue!! / (servings!! * servingSize!!))
                pro = (proteinValue!! / (servings!! * servingSize!!))
                carb = (carbsValue!! / (servings!! * servingSize!!))
                fat = (fatValue!! / (servings!! * servingSize!!))
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
        }

        try {
            // A blank field falls back to the stored value, so clearing one field still shows
            // figures based on the other field.
            if (binding.etServingSize.text.toString().isNotEmpty()) {
                finalServingSize = binding.etServingSize.text.toString().toDouble()
            }

            if (binding.etNoServings.text.toString().isNotEmpty()) {
                finalServings = binding.etNoServings.text.toString().toDouble()
            }

            binding.itemMacros.tvCalorieVal.text = UtilityManager.showRounded(cal * finalServingSize * finalServings)
            binding.itemMacros.tvProteinVal.text = UtilityManager.showRounded(pro * finalServingSize * finalServings)
            binding.itemMacros.tvCarbVal.text = UtilityManager.showRounded(carb * finalServingSize * finalServings)
            binding.itemMacros.tvFatVal.text = UtilityManager.showRounded(fat * finalServingSize * finalServings)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val KEY_DIARY = "diary"
        /**
         * This key holds the DiaryMeal, while KEY_DIARY_IN_MEAL holds the MealItems source.
         */
        private const val KEY_DIARY_MEAL = "meal_type"
        private const val KEY_DIARY_ITEM = "diary_item"
        private const val KEY_DIARY_INGREDIENT = "diary_ingredient"
        private const val KEY_DIARY_IN_MEAL = "diary_meal"
        private const val KEY_DIARY_HISTORY = "diary_history"

        /**
         * All six values are always serialized, including null sources, which become "null" so
         * that onViewCreated can read every key with !!.
         */
        @JvmStatic
        fun newInstance(
            diary: Diary,
            diaryMeal: DiaryMeal,
            diaryItem: DiaryItem?,
            diaryIngredient: Ingredient?,
            mealItem: MealItems?,
            historyItem: HistoryItem?
        ): FDAddFragment {
            val fragment = FDAddFragment()
            val args = Bundle().apply {
                putString(KEY_DIARY, Gson().toJson(diary))
                putString(KEY_DIARY_MEAL, Gson().toJson(diaryMeal))
                putString(KEY_DIARY_ITEM, Gson().toJson(diaryItem))
                putString(KEY_DIARY_INGREDIENT, Gson().toJson(diaryIngredient))
                putString(KEY_DIARY_IN_MEAL, Gson().toJson(mealItem))
                putString(KEY_DIARY_HISTORY, Gson().toJson(historyItem))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
