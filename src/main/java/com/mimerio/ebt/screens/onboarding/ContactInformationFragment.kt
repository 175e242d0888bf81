/*
 * Collects optional contact details (phone, location, preferred contact time and a Yes/No
 * team-contact preference) and posts them with the session token. When the arguments flag marks
 * edit mode, it first fetches the saved details to fill the fields. In that mode a successful save
 * returns to the previous screen; otherwise a save or an empty form moves the hosting
 * LoginActivity to the dashboard. The team-contact field is filled only through a bottom sheet,
 * whose choice is held in contactUs until the sheet is dismissed. Network calls run asynchronously
 * and toggle the progress indicator around each response.
 */
package com.mimerio.ebt.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentContactInfoBinding
import com.mimerio.ebt.models.ContactDetails
import com.mimerio.ebt.models.ContactDetailsResponse
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment

import validation.ResponseValidator

import com.google.android.material.bottomsheet.BottomSheetDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactInformationFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentContactInfoBinding

    /**
     * Set from the "is_edit_mode" argument in onViewCreated. It decides whether stored details are
     * loaded first, and whether a save ends by going back or by switching to the dashboard.
     */
    var isFromMore = false

    companion object {

        @JvmStatic
        fun newInstance(fromMore: Boolean) = ContactInformationFragment().apply {
            // The flag is stored as a Boolean argument so it survives fragment recreation, and
            // onViewCreated reads it back under the same key.
            arguments = Bundle().apply {
                putBoolean("is_edit_mode", fromMore)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View = FragmentContactInfoBinding.inflate(layoutInflater).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.btnSkipNow.setOnClickListener(this)
        binding.etTeamContact.setOnClickListener {
            showContactSelectionBottomSheet()
        }
        // With no arguments the flag keeps its default of false, so the onboarding path is taken.
        arguments?.let {
            isFromMore = it.getBoolean("is_edit_mode")
        }
        // Only edit mode shows Skip and loads stored details; in onboarding the form starts empty.
        if (isFromMore) {
            binding.btnSkipNow.visibility = View.VISIBLE
            getContactDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the soft-input behaviour is restored after returning from
        // another screen.
        setFragmentWindowSoftInputMode()
    }

    private fun saveContact() {
        // The token is always the first entry. Each field is added only if its trimmed text is
        // non-blank, so blank fields are left out rather than sent empty, but the untrimmed text
        // is what gets sent.
        val mapToContact = HashMap<String, String>()
        mapToContact["token"] = GlobalData.token
        if (binding.etPhone.text.toString().trim().isNotEmpty()) {
            mapToContact["phone_number"] = binding.etPhone.text.toString()
        }
        if (binding.etLocation.text.toString().trim().isNotEmpty()) {
            mapToContact["location"] = binding.etLocation.text.toString()
        }
        if (binding.etContactTime.text.toString().trim().isNotEmpty()) {
            mapToContact["phone_time"] = binding.etContactTime.text.toString()
        }
        if (binding.etTeamContact.text.toString().trim().isNotEmpty()) {
            mapToContact["phone_prefs"] = binding.etTeamContact.text.toString()
        }
        // Only the token means nothing was entered
        if (mapToContact.size > 1) {

            // Example: token plus phone gives size 2, so the request is sent; token alone gives
            // size 1 and the branches below navigate without a request.
            showProgress()
            ApiManager.get()!!.saveContactContactInfo(mapToContact)
                .enqueue(object : Callback<CoreResponse> {
                    override fun onResponse(call: Call<CoreResponse>?, response: Response<CoreResponse>?) {
                        hideProgress()
                        // hideProgress runs before this check, so the indicator is cleared even if
                        // the fragment was detached while the request was in flight; getString and
                        // activity need an attached fragment.
                        if (!isAdded) return
                        if (response!!.isSuccessful) {
                            val mResponse = response.body()!!
                            // Only a body that passes the validator leads to navigation; otherwise
                            // this callback takes no further step and the form stays open.
                            val isValid = ResponseValidator.isValid(mResponse)
                            if (isValid) {
                                if (isFromMore) {
                                    showErrorMsg(getString(R.string.contact_updated))
                                    onBackPressed()
                                } else {
                                    (activity as LoginActivity).navigateToDashboard()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CoreResponse>?, t: Throwable?) {
                        hideProgress()
                        ApisRespHandler.handleFailure(t)
                    }
                })
        } else if (isFromMore) {
            // Edit mode with nothing entered just goes back, while onboarding with nothing entered
            // still proceeds to the dashboard.
            onBackPressed()
        } else {
            (activity as LoginActivity).navigateToDashboard()
        }
    }

    override fun onClick(view: View?) {
        // Back and skip both only pop the screen, and neither of them saves.
        when (view!!.id) {
            R.id.btnContinue -> {
                saveContact()
            }

            R.id.btnSkipNow -> {
                onBackPressed()
            }

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Holds the last bottom-sheet choice and keeps it across openings. Dismissing without picking
     * therefore writes the previous choice, initially empty, back into the field.
     */
    private var contactUs = ""

    private fun showContactSelectionBottomSheet() {

        // Reuses the gender bottom-sheet layout, relabelling its heading and first two options and
        // hiding the third.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_gender, null)
        // Initialize the dialog
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(rootView)

        // Set up options
        val bottomSheetHeading = rootView.findViewById<TextView>(R.id.bottomSheetHeading)
        val option1 = rootView.findViewById<TextView>(R.id.option1)
        val option2 = rootView.findViewById<TextView>(R.id.option2)
        val option3 = rootView.findViewById<TextView>(R.id.option3)
        bottomSheetHeading.text = "Select your preference"
        option1.text = "Yes"
        option2.text = "No"
        option3.visibility = View.GONE

        option1.setOnClickListener {
            // contactUs must be set before dismiss, because the dismiss listener reads it to fill
            // the field.
            contactUs = option1.text.toString()
            dialog.dismiss()
        }

        option2.setOnClickListener {
            contactUs = option2.text.toString()
            dialog.dismiss()
        }

        // Runs on any dismissal, including back or an outside tap, not only after an option click.
        dialog.setOnDismissListener {
            binding.etTeamContact.setText(contactUs)
        }
        // Show the dialog
        dialog.show()
    }


    private fun getContactDetails() {
        showProgress()
        // Loads saved details for edit mode; only a successful HTTP response whose body reports
        // success fills the form.
        ApiManager.get()!!.getContactInfo(GlobalData.token)
            .enqueue(object : Callback<ContactDetailsResponse> {
                override fun onResponse(call: Call<ContactDetailsResponse>?,
                    response: Response<ContactDetailsResponse>?) {
                    hideProgress()
                    if (response!!.isSuccessful) {
                        val mResponse = response.body()!!
                        if (mResponse.success) {
                            updateInfo(mResponse.contact_details)
                        }
                    }
                }

                override fun onFailure(call: Call<ContactDetailsResponse>?, t: Throwable?) {
                    hideProgress()
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    private fun updateInfo(contactDetails: ContactDetails?) {
        // A null details object leaves the fields untouched, and each value is passed straight to
        // setText.
        if (contactDetails != null) {
            binding.etPhone.setText(contactDetails.phone_number)
            binding.etLocation.setText(contactDetails.location)
            binding.etContactTime.setText(contactDetails.phone_time)
            binding.etTeamContact.setText(contactDetails.phone_prefs)
        }
    }
}
