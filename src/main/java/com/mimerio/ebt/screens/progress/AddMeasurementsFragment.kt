/*
 * A form screen where the user enters nine body measurements and a date, then posts them to the
 * server. Listeners and decimal input filters are wired once the view exists, and the date field
 * starts at today's date in day-month-year form. Tapping Continue checks each field in a fixed
 * order, then saveMeasurements builds a form map and enqueues the request. On success it updates
 * the shared home data and leaves the screen. The field measurement_date is written both by the
 * default-date step and by the date picker, and it is read when the request is sent.
 */
package com.mimerio.ebt.screens.progress

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentAddMeasurementsBinding
import com.mimerio.ebt.models.MeasurementsResponse
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class AddMeasurementsFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentAddMeasurementsBinding

    /**
     * Holds the date as dd-MM-yyyy, for example day 5 and month index 2 give "05-03-" followed by
     * the year. An empty value means no date has been set yet, and displayDate uses that to decide
     * whether to fill in today.
     */
    private var measurement_date: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddMeasurementsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the input mode is applied again each time the screen comes back
        // to the front.
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ibInfo.setOnClickListener(this)
        binding.btnSkipNow.setOnClickListener(this)
        // Each assignment replaces the field's whole filter array with a single decimal filter
        // from UtilityManager.
        binding.etCalf.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etBicep.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etHips.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etNeck.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etForearm.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etShoulder.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etThighs.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etWaist.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        binding.etChest.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())
        displayDate()
    }

    private fun displayDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Today's date is filled in only when none has been chosen yet. Calendar.MONTH is
        // zero-based, so January (0) with day 7 becomes "07-01-" plus the year.
        if (measurement_date == "") {
            val dayStr = String.format("%02d", day)
            val monthStr = String.format("%02d", month + 1)
            measurement_date = "$dayStr-$monthStr-$year"
            binding.etDate.setText(measurement_date)
        }
        try {
            binding.etDate.setOnFocusChangeListener { v, hasFocus ->
                onDateFieldFocus(v, hasFocus)
            }
        } catch (_: Exception) {
            binding.etDate.setOnClickListener(this)
        }
    }

    private fun onDateFieldFocus(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            showDatePicker()
            // Focus listeners fire only when focus changes, so clearing it right after opening the
            // picker lets the next tap on the field open the picker again.
            v.clearFocus()

        }
    }



    /**
     * Stops at the first field that is blank or holds only whitespace, marks it with an error and
     * focuses it, so at most one error shows at a time. Returns true only when all nine fields are
     * filled.
     */
    private fun checkValidation(): Boolean {
        val bodyParts = listOf(
                "neck", "shoulders", "chest", "biceps", "forearm",
                "waist", "hips", "thighs", "calf"
        )

        for (part in bodyParts) {
            val editText = getEditTextForBodyPart(part)
            if (editText.text.toString().trim().isEmpty()) {
                editText.error = "Enter $part measurement"
                editText.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Any name not listed here throws, so the names in checkValidation must match these branches
     * exactly.
     */
    private fun getEditTextForBodyPart(part: String): EditText {
        return when (part) {
            "neck" -> binding.etNeck
            "shoulders" -> binding.etShoulder
            "chest" -> binding.etChest
            "biceps" -> binding.etBicep
            "forearm" -> binding.etForearm
            "waist" -> binding.etWaist
            "hips" -> binding.etHips
            "thighs" -> binding.etThighs
            "calf" -> binding.etCalf
            else -> throw IllegalArgumentException("Invalid body part: $part")
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnContinue -> {
                if (checkValidation()) {
                    saveMeasurements()
                }
            }

            // Skip and back both leave the screen without saving anything.
            R.id.btnSkipNow,
            R.id.ivBack -> onBackPressed()

            R.id.ibInfo -> (activity as ContainerActivity).navigateToMeasureGuide()
        }
    }

    private fun saveMeasurements() {
        val params = hashMapOf<String, String>()
        params["token"] = GlobalData.token
        params["neck"] = binding.etNeck.text.toString()
        params["shoulders"] = binding.etShoulder.text.toString()
        params["chest"] = binding.etChest.text.toString()
        params["biceps"] = binding.etBicep.text.toString()
        // The map keys are what the server receives, and they are separate from the validation
        // names. This key is "forearms", while the validation name is "forearm".
        params["forearms"] = binding.etForearm.text.toString()
        params["hips"] = binding.etHips.text.toString()
        params["calf"] = binding.etCalf.text.toString()
        params["thighs"] = binding.etThighs.text.toString()
        params["waist"] = binding.etWaist.text.toString()
        // Sent exactly as built by displayDate or the picker, in dd-MM-yyyy form.
        params["measurement_date"] = measurement_date

        // Both callbacks hide the progress indicator, so every outcome of the request ends it.
        showProgress()
        ApiManager
                .get()!!
                .saveMeasurements(params, GlobalData.token)
                .enqueue(object : Callback<MeasurementsResponse> {
                    override fun onResponse(call: Call<MeasurementsResponse>, response: Response<MeasurementsResponse>) {
                        hideProgress()
                        // A reply that is not successful, or that has success false, shows an
                        // error message. The screen stays open with the values still in it.
                        if (response.isSuccessful) {
                            response.body()!!.let {
                                if (it.success) {
                                    // Sets the latest measurement to the first returned entry and
                                    // removes check-ins of type "measurement", keeping all other
                                    // types. A null check-in list stays null.
                                    GlobalData.homeData!!.let { data ->
                                        data.latest_measurement = it.measurements[0]
                                        data.checkins = data.checkins?.filter { checkIn ->
                                            checkIn.type != "measurement"
                                        }
                                        GlobalData.homeData = data
                                    }
                                    // The reply can arrive after the fragment has been detached,
                                    // and in that case the navigation is skipped.
                                    if (isAdded) onBackPressed()
                                } else {
                                    ApisRespHandler.apiError(context?.getString(R.string.measurements_not_saved))
                                }
                            }
                        } else {
                            ApisRespHandler.apiError(context?.getString(R.string.measurements_not_saved))
                        }
                    }

                    // Network or conversion failures end up here. No shared data is changed, and
                    // the form keeps its values.
                    override fun onFailure(call: Call<MeasurementsResponse>, t: Throwable) {
                        hideProgress()
                        ApisRespHandler.handleFailure(t)
                    }
                })
    }
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDay = String.format("%02d", selectedDay)
                // The picker reports zero-based months, so 1 is added to match the format used in
                // displayDate.
                val formattedMonth = String.format("%02d", selectedMonth + 1)
                measurement_date = "$formattedDay-$formattedMonth-$selectedYear"
                binding.etDate.setText(measurement_date)
            },
            year,
            month,
            day
        )

        // Setting the maximum to the current moment blocks future days. The picker always opens on
        // today, not on the date already chosen.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }
}
