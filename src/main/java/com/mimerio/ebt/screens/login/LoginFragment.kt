/*
 * Shows the login screen: it wires the back, login, forgot-password and create-account controls,
 * and builds a disclaimer whose two clickable spans open web pages in ContainerActivity. A login
 * click runs checkValidation first, and only when that passes does it call login, which sends the
 * email and encoded password through ApiManager asynchronously. On a valid reply the token is kept
 * both in GlobalData and in StorageManager under the key "token", and the host is told to open the
 * dashboard. Navigation calls cast the host to LoginActivity, so the fragment must run inside that
 * activity.
 */
package com.mimerio.ebt.screens.login

import validation.ResponseValidator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentLoginBinding
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.StorageManager
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.models.LoginDTO
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Brief: This fragment will provide option for logging user to access application
 */
class LoginFragment : CoreFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read by init, checkValidation and login, so none of those may run
     * before the view is created.
     */
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.ivBackLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.tvCreateAccount.setOnClickListener(this)

        val termsConditionsDisclaimer: SpannableStringBuilder = SpannableStringBuilder(getText(R.string.continue_tnc))
        termsConditionsDisclaimer.append(getString(R.string.continue_terms))
        // The span starts one character before the appended terms text and ends at the current
        // end. For example, with a 20-character prefix and a 5-character terms string the length
        // is 25, so the span covers 19 to 25.
        termsConditionsDisclaimer.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), ContainerActivity::class.java)
                intent.putExtra("link", "https://app.example/terms-conditions/")
                intent.putExtra("show_header", true)
                intent.putExtra("nutrition_view", EBTConstants.CONTAINER_WEB_VIEW)
                startActivity(intent)
            }
        }, termsConditionsDisclaimer.length - getString(R.string.continue_terms).length - 1, termsConditionsDisclaimer.length, 0)
        termsConditionsDisclaimer.append(getString(R.string.and))
        termsConditionsDisclaimer.append(getString(R.string.continue_privacy))
        // This span is added after the "and" text and starts exactly where the privacy text
        // begins, so only that text is clickable. Each span's onClick sends the page under "link",
        // plus "show_header" and the web-view mode, to ContainerActivity.
        termsConditionsDisclaimer.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), ContainerActivity::class.java)
                intent.putExtra("link", "https://app.example/privacy/")
                intent.putExtra("show_header", true)
                intent.putExtra("nutrition_view", EBTConstants.CONTAINER_WEB_VIEW)
                startActivity(intent)
            }
        }, termsConditionsDisclaimer.length - getString(R.string.continue_privacy).length, termsConditionsDisclaimer.length, 0)
        // LinkMovementMethod passes taps on the text to the ClickableSpan objects; without it the
        // spans are drawn but do not respond.
        binding.tvContinue.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContinue.setText(termsConditionsDisclaimer, TextView.BufferType.SPANNABLE)
    }

    /**
     * Checks the fields in order and stops at the first problem, setting an error on that field
     * and focusing it: an empty email, then an email that fails Patterns.EMAIL_ADDRESS, then an
     * empty password, which is checked only when forLogin is true. Returns true only if every
     * check passes.
     */
    private fun checkValidation(forLogin:Boolean): Boolean {
        if (binding.etEmail.text.toString().trim().isEmpty()) {
            binding.etEmail.error = getString(R.string.enter_email)
            binding.etEmail.requestFocus()
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text).matches()) {
            binding.etEmail.error = getString(R.string.enter_email_valid)
            binding.etEmail.requestFocus()
            return false
        } else{
            if (forLogin) {
                if (binding.etPassword.text.toString().trim().isEmpty()) {
                    binding.etPassword.error = getString(R.string.enter_password)
                    binding.etPassword.requestFocus()
                    return false
                }
            }
        }
        return true
    }

    private fun login() {
        val email = binding.etEmail.text.toString()
        // The trimmed password goes through UtilityManager.encodeToBase64 before it is put into
        // LoginDTO, while the email goes in as typed.
        val password = UtilityManager.encodeToBase64(binding.etPassword.text!!.trim().toString())
        val dto = LoginDTO(email, password)
        // The progress shown here is hidden in both onResponse and onFailure, so every finished
        // call clears it.
        showProgress()
        ApiManager.get()!!.login(dto).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>?) {
                hideProgress()
                val apiResponse = response!!.body()
                // The body is accepted only when the HTTP status is successful and
                // ResponseValidator approves it.
                if (response.isSuccessful && ResponseValidator.isValid(apiResponse!!)) {
                    // Success
                    GlobalData.setToken(apiResponse.token!!)
                    // Saving under "token" is what SplashActivity reads on the next launch to skip
                    // straight to the dashboard.
                    StorageManager.with(activity!!).save("token", apiResponse.token)
                    (activity as LoginActivity).navigateToDashboard()
                } else {
                    // Having some error.
                    if (response.isSuccessful) {
                        // A server message is shown only for a successful HTTP status whose body
                        // was rejected; an unsuccessful status shows nothing from this callback.
                        ApisRespHandler.apiError(apiResponse!!.message)
                    }
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                // Transport failures, such as network errors or a body that cannot be converted,
                // go to ApisRespHandler.handleFailure.
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBackLogin -> onBackPressed()
            R.id.tvCreateAccount -> (activity as LoginActivity).navigateToRegister()
            R.id.tvForgotPassword -> (activity as LoginActivity).navigateToForgotPwd()
            // Login is sent only when checkValidation(true) passes, so the password check is
            // included.
            R.id.btnLogin -> if (checkValidation(true)) login()
        }
    }
}
