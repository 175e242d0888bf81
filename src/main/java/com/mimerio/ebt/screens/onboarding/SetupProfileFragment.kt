/*
 * Collects a user's body and profile details, checks them and saves them to the server, either
 * during onboarding or when editing an existing profile. The arguments from newInstance choose the
 * mode, and whenever arguments are present the form is prefilled from GlobalData.homeData. Gender
 * and activity level come from bottom sheets and date of birth from a date picker. Each of those
 * writes into a private field, and validation and the request read those fields rather than the
 * text boxes. After a successful save, edit mode writes the values back into the cached profile
 * and goes back, while onboarding flags home for reload and hands off to the host activity.
 */
package com.mimerio.ebt.screens.onboarding

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentSetupProfileBinding
import com.mimerio.ebt.models.ProfileResponse
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetupProfileFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentSetupProfileBinding
    var isFromMore = false
    /**
     * Gender, activity level and birth date live here rather than being read back from their text
     * fields; an empty string means nothing chosen yet and makes checkValidation fail.
     */
    private var selectedGender = ""
    private var selectedActivityLevel = ""
    /**
     * Holds "dd-MM-yyyy" text when set by the date picker, or the profile's own dob string when
     * prefilled.
     */
    private var dob = ""

    companion object {
        @JvmStatic
        fun newInstance(isEditMode: Boolean): SetupProfileFragment {
            val fragment = SetupProfileFragment()
            val args = Bundle()
            // The "is_edit_mode" key must match the one onViewCreated reads back into isFromMore.
            args.putBoolean("is_edit_mode", isEditMode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetupProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setFragmentWindowSoftInputMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.btnSkipNow.setOnClickListener(this)
        // Any arguments bundle shows the skip button and prefills the form, whatever is_edit_mode
        // holds. loadProfileData then needs GlobalData.homeData with a profile whose dob is
        // non-null, or it throws.
        arguments?.let{
            isFromMore = it.getBoolean("is_edit_mode")
            binding.btnSkipNow.isVisible = true
            loadProfileData()
        }
        binding.etHeight.filters = arrayOf(UtilityManager.decimalNumberFilter())
        binding.etGoalWt.filters = arrayOf(UtilityManager.decimalNumberFilter())
        binding.etStartWt.filters = arrayOf(UtilityManager.decimalNumberFilter())
        binding.etEightWkGoal.filters = arrayOf(UtilityManager.decimalNumberFilter())

        binding.etGender.setOnClickListener {
            showGenderSelectionBottomSheet()
        }

        binding.etDob.setOnClickListener {
            showDatePicker()
        }

        // In edit mode the activity field is hidden and never gets a click handler.
        // selectedActivityLevel therefore keeps the value loaded from the profile, which is what
        // lets checkValidation pass.
        if(isFromMore){
            binding.tilActivityLevel.isVisible = false
            binding.tvDisclaimer.isVisible = false
        }else{
            binding.etActivityLevel.setOnClickListener {
                showActivitySelectionBottomSheet()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnContinue -> {
                if (checkValidation()) {
                    profile()
                }
            }

            // Skip and back both leave without sending anything.
            R.id.btnSkipNow -> onBackPressed()

            R.id.ivBack -> onBackPressed()
        }
    }

    /**
     * Each select helper only records its option and dismisses the sheet; the sheet's dismiss
     * listener then copies the recorded value into the visible field.
     */
    private fun selectLowActivity(bp: BottomSheetDialog, view: View) {
        selectedActivityLevel = "Low"
        bp.dismiss()
    }

    private fun selectMediumActivity(bp: BottomSheetDialog, view: View) {
        selectedActivityLevel = "Medium"
        bp.dismiss()
    }

    private fun selectHighActivity(bp: BottomSheetDialog, view: View) {
        selectedActivityLevel = "High"
        bp.dismiss()
    }

    private fun selectMaleGender(bp: BottomSheetDialog, view: View) {
        selectedGender = "Male"
        bp.dismiss()
    }

    private fun selectFemaleGender(bp: BottomSheetDialog, view: View) {
        selectedGender = "Female"
        bp.dismiss()
    }

    private fun selectOtherGender(bp: BottomSheetDialog, view: View) {
        selectedGender = "Other"
        bp.dismiss()
    }

    /**
     * Checks run in screen order and stop at the first empty field, which gets the error and
     * focus. For example, with gender chosen but dob empty, only the dob field is flagged, even if
     * height is empty too.
     */
    private fun checkValidation(): Boolean {
        return if (selectedGender == "") {
            binding.etGender.error = getString(R.string.enter_gender)
            binding.etGender.requestFocus()
            false
        } else if (dob == "") {
            binding.etDob.error = getString(R.string.enter_dob)
            binding.etDob.requestFocus()
            false
        }else if (binding.etHeight.text.toString().trim().isEmpty()) {
            binding.etHeight.error = getString(R.string.enter_height)
            binding.etHeight.requestFocus()
            false
        } else if (binding.etStartWt.text.toString().trim().isEmpty()) {
            binding.etStartWt.error = getString(R.string.enter_start_wt)
            binding.etStartWt.requestFocus()
            false
        } else if (binding.etGoalWt.text.toString().trim().isEmpty()) {
            binding.etGoalWt.error = getString(R.string.enter_goal_wt)
            binding.etGoalWt.requestFocus()
            false
        } else if (binding.etEightWkGoal.text.toString().trim().isEmpty()) {
            binding.etEightWkGoal.error = getString(R.string.enter__eight_wk_goal)
            binding.etEightWkGoal.requestFocus()
            false
        }else if (selectedActivityLevel == "") {
            binding.etActivityLevel.error = getString(R.string.enter_activity_level)
            binding.etActivityLevel.requestFocus()
            false
        }else{
            true
        }
    }

    private fun loadProfileData(){
        val data = GlobalData.homeData

        // Numbers are shown through toString, so a start_weight of 72.5 appears as "72.5".
        binding.etStartWt.setText(data?.profile?.start_weight.toString())
        binding.etGoalWt.setText(data?.profile?.goal_weight.toString())
        binding.etEightWkGoal.setText(data?.profile?.eight_week_goal.toString())
        binding.etHeight.setText(data?.profile?.height.toString())
        binding.etActivityLevel.setText(data?.profile?.activity_level)
        binding.etGender.setText(data?.profile?.gender)
        binding.etDob.setText(data?.profile?.dob!!)

        dob = data?.profile?.dob!!
        selectedActivityLevel = data?.profile?.activity_level.toString()
        selectedGender = data?.profile?.gender.toString()
        // The partner email is filled only when the profile has one, leaving the field's current
        // text otherwise.
        data?.profile?.partner_email?.let{
            binding.etPartnerEmail.setText(it)
        }
    }

    /**
     * Builds the form map from the current fields and posts it with saveProfile; the progress
     * indicator is shown until either callback runs.
     */
    private fun profile() {
        val args: MutableMap<String, String> = HashMap()
        args["token"] = GlobalData.token
        args["starting_weight"] = binding.etStartWt.text.toString()
        args["goal_weight"] = binding.etGoalWt.text.toString()
        args["eight_week_goal"] = binding.etEightWkGoal.text.toString()
        args["activity_level"] = selectedActivityLevel
        args["height"] = binding.etHeight.text.toString()
        args["gender"] = selectedGender
        // The emptiness check uses the trimmed text, but the untrimmed text is what gets sent.
        val partnerEmail = binding.etPartnerEmail.text.toString().trim()
        if(partnerEmail.isNotEmpty()){
            args["partner_email"] = binding.etPartnerEmail.text.toString()
        }
        args["date_of_birth"] = dob
        showProgress()
        // The token travels twice, inside the map and as a separate argument to saveProfile.
        ApiManager.get()!!.saveProfile(args, GlobalData.token).enqueue(object :
            Callback<ProfileResponse?> {
            override fun onResponse(
                call: Call<ProfileResponse?>,
                response: Response<ProfileResponse?>
            ) {
                // hideProgress runs before the isAdded check, so the indicator is cleared even
                // after the fragment has been detached; the steps below need an attached fragment
                // for getString and activity.
                hideProgress()
                if (!isAdded) return
                if (response.isSuccessful) {
                    if (response.body()!!.success) {
                        // Edit mode updates the in-memory profile first, so the screens it returns
                        // to see the new values without another fetch.
                        if (isFromMore){
                            updateProfile()
                            showErrorMsg(getString(R.string.profile_updated))
                            onBackPressed()
                        } else {
                            // The cast requires this fragment to be hosted by LoginActivity during
                            // onboarding; any other host throws ClassCastException here.
                            GlobalData.reloadHome = true
                            (activity as LoginActivity).navigateToContactInfo()
                        }
                    } else if (response.isSuccessful) {
                        ApisRespHandler.apiError(response.raw().message())
                    }
                }
            }

            // Network or conversion failures arrive here; only the progress indicator is cleared
            // locally before handing the Throwable to ApisRespHandler.
            override fun onFailure(call: Call<ProfileResponse?>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    private fun showActivitySelectionBottomSheet() {
        // Reuses the gender sheet layout and relabels its heading and three options, so option1 to
        // option3 map to Low, Medium and High.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(view)
        val tvHeading = view.findViewById<TextView>(R.id.bottomSheetHeading)
        val tvLow = view.findViewById<TextView>(R.id.option1)
        val tvMedium = view.findViewById<TextView>(R.id.option2)
        val tvHigh = view.findViewById<TextView>(R.id.option3)
        tvHeading.text = "Select Activity Level"
        tvLow.text = "Low"
        tvMedium.text = "Medium"
        tvHigh.text = "High"
        tvLow.setOnClickListener {
            selectLowActivity(bottomSheetDialog, it)
        }
        tvMedium.setOnClickListener {
            selectMediumActivity(bottomSheetDialog, it)
        }
        tvHigh.setOnClickListener {
            selectHighActivity(bottomSheetDialog, it)
        }

        // Fires on every dismissal, including swipe-away, so the field is rewritten with whatever
        // value is currently held, possibly the earlier one or an empty string.
        bottomSheetDialog.setOnDismissListener {
            binding.etActivityLevel.setText(selectedActivityLevel)
        }

        bottomSheetDialog.show()
    }

    private fun showGenderSelectionBottomSheet() {
        val view = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(view)
        // Unlike the activity sheet, these options keep the labels defined in the layout, while
        // the code maps option1 to option3 onto Male, Female and Other.
        val tvMale = view.findViewById<View>(R.id.option1)
        val tvFemale = view.findViewById<View>(R.id.option2)
        val tvOtherGender = view.findViewById<View>(R.id.option3)

        tvMale.setOnClickListener {
            selectMaleGender(bottomSheetDialog, it)
        }
        tvFemale.setOnClickListener {
            selectFemaleGender(bottomSheetDialog, it)
        }
        tvOtherGender.setOnClickListener {
            selectOtherGender(bottomSheetDialog, it)
        }

        bottomSheetDialog.setOnDismissListener {
            binding.etGender.setText(selectedGender)
        }

        bottomSheetDialog.show()
    }

    private fun showDatePicker() {
        // The picker opens on today's date, while maxDate below blocks any date after the cutoff.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = String.format("%02d", selectedDay) + "-" +
                        String.format("%02d", selectedMonth + 1) + "-" + selectedYear
                dob = formattedDate
                binding.etDob.setText(formattedDate)
            },
            year, month, day
        )

        // Latest selectable birth date is 18 years before today
        val minYear = year - 18
        // Calendar is lenient by default, so if today is 29 February and the target year is not a
        // leap year, the cutoff rolls over to 1 March.
        calendar.set(minYear, month, day)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        datePickerDialog.show()
    }

    /**
     * Mutates the cached profile object in place with the submitted values and requires homeData
     * and its profile to be non-null.
     */
    private fun updateProfile(){
        val data = GlobalData.homeData
        val profile = data?.profile!!

        profile.apply {
            // Text that does not parse as a Double, such as ".", keeps the previous number instead
            // of failing.
            start_weight = binding.etStartWt.text.toString().toDoubleOrNull() ?: start_weight
            goal_weight = binding.etGoalWt.text.toString().toDoubleOrNull() ?: goal_weight
            eight_week_goal = binding.etEightWkGoal.text.toString().toDoubleOrNull() ?: eight_week_goal
            activity_level = selectedActivityLevel
            height = binding.etHeight.text.toString().toDoubleOrNull() ?: height
            gender = selectedGender
            partner_email = binding.etPartnerEmail.text.toString()
            // The qualifier is needed because inside apply a bare dob would refer to the profile's
            // own property, not this fragment's field.
            dob = this@SetupProfileFragment.dob
        }
        GlobalData.homeData!!.profile = profile
    }
}
