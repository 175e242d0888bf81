/*
 * Shows a bottom-left dialog where the user picks a meal type and a date within thirty days either
 * side of today, then reports the choice through CopyMealListener. newInstance packs the diary,
 * the current meal and a direction string into the arguments. onViewCreated restores them, sets
 * the header from the direction, and fills both pickers, meal types first and dates second.
 * Continue maps the two picker positions back to meal type ids and a formatted date, notifies the
 * listener if one is set, and dismisses.
 */
package com.mimerio.ebt.screens.nutrition.fd

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mimerio.R
import com.mimerio.databinding.FragmentCopyMealBinding
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.engine.UtilityManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CopyMealFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCopyMealBinding

    private lateinit var diary: Diary
    private lateinit var diaryMeal: DiaryMeal
    /**
     * Compared case-insensitively with "to_date" only to choose the header; any other text gives
     * the Copy From Date header, and the value reaches the listener unchanged.
     */
    private lateinit var type: String
    private lateinit var dateArray: Array<String>
    private var selectedDate: Date? = null
    private var selectedMealId: Int? = null
    /**
     * Index in diary.diary_meals of the meal this dialog was opened for; it stays 0 when no meal
     * type id matches.
     */
    private var selectedMealTypePosition: Int = 0
    private val mealTypeList = ArrayList<String>()

    /**
     * When this is null, Continue just closes the dialog without reporting anything.
     */
    var copyMealListener: CopyMealListener? = null

    companion object {
        @JvmStatic
        fun newInstance(diary: Diary, diaryMeal: DiaryMeal, type: String?): CopyMealFragment {
            val fragment = CopyMealFragment()
            val args = Bundle()
            // Diary and meal are stored as strings, and onViewCreated reads them back with the
            // same Gson calls.
            args.putString("diary", Gson().toJson(diary))
            args.putString("meal_type", Gson().toJson(diaryMeal))
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VideoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCopyMealBinding.inflate(layoutInflater)
        val view = binding.root;
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM or Gravity.LEFT)
        val params = window?.attributes
        window!!.attributes = params
        dialog!!.setCanceledOnTouchOutside(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        diary = Gson().fromJson(arguments?.getString("diary")!!, Diary::class.java)
        diaryMeal = Gson().fromJson(arguments?.getString("meal_type")!!, DiaryMeal::class.java)
        // If any of the three keys is missing from the arguments, or newInstance was given a null
        // type, these !! reads throw.
        type = arguments?.getString("type")!!

        if (type.equals("to_date", true)) {
            binding.mHeader.tvHeader.setText("Copy To Date")
        } else {
            binding.mHeader.tvHeader.setText("Copy From Date")
        }

        initMealType()
        binding.btnContinue.setOnClickListener(this)
    }

    private fun initDates() {
        val baseDate = Calendar.getInstance()
        val currentDate = baseDate.time

        val format = SimpleDateFormat("EEE, d MMM, yyyy", Locale.getDefault())
        val items = ArrayList<String>()

        val start = -30
        val end = 30

        // Resetting baseDate to today before each add keeps the offsets absolute, so i = -30 gives
        // the date 30 days ago rather than a running total.
        for (i in start..end) {
            baseDate.time = currentDate
            baseDate.add(Calendar.DAY_OF_MONTH, i)
            val dateStr = format.format(baseDate.time)
            items.add(dateStr)
        }

        dateArray = items.toTypedArray()

        binding.mealTypeWV.wrapSelectorWheel = false

        binding.dPicker.minValue = 0
        binding.dPicker.maxValue = dateArray.size - 1
        binding.dPicker.displayedValues = dateArray
        // The range holds 61 labels, so maxValue is 60, and 61 / 2 = 30 selects the entry for
        // today.
        binding.dPicker.value = dateArray.size / 2
    }

    private fun initMealType() {
        diary.diary_meals.forEachIndexed { index, diaryMeal ->
            var name = diaryMeal.meal_type.lowercase(Locale.getDefault())
            // Lowercasing and then upper-casing the first character turns, for example,
            // "BREAKFAST" into "Breakfast".
            name = name.replaceFirstChar { it.titlecaseChar() }

            mealTypeList.add(name)

            if (diaryMeal.meal_type_id == this.diaryMeal.meal_type_id) {
                selectedMealTypePosition = index
            }
        }

        binding.mealTypeWV.minValue = 0
        binding.mealTypeWV.maxValue = mealTypeList.size - 1
        binding.mealTypeWV.wrapSelectorWheel = false
        binding.mealTypeWV.displayedValues = mealTypeList.toTypedArray()

        // Dates are set up only from here, after the meal wheel is filled and before onViewCreated
        // attaches the Continue listener, so dateArray is filled before onClick can read it.
        initDates()
    }

    interface CopyMealListener {
        fun onContinueClicked(source: Int, target: Int?, date: String, type: String)
    }

    override fun onClick(v: View?) {
        val selectedDate = UtilityManager.formatFDDate(dateArray[binding.dPicker.value])
        // source is the meal the dialog was opened for. target uses the wheel position directly as
        // an index because mealTypeList was built in diary_meals order.
        val source = diary.diary_meals[selectedMealTypePosition].meal_type_id
        val target = diary.diary_meals[binding.mealTypeWV.value].meal_type_id
        copyMealListener?.onContinueClicked(
            source,
            target,
            selectedDate,
            type
        )
        dismiss()
    }
}
