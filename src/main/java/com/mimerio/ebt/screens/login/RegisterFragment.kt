/*
 * Handles sign-up. A click on btnLogin runs checkValidation, and register posts the names, e-mail
 * and encoded password only when every field passes. A valid register response chains into
 * sendCode, which posts the e-mail again. On a valid reply, sendCode replaces the login container
 * with VerificationFragment carrying that e-mail. Both calls show progress before enqueueing, hide
 * it in every callback and pass transport failures to ApisRespHandler.
 */
package com.mimerio.ebt.screens.login

import validation.ResponseValidator
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentRegisterBinding
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * @Brief: This fragment creates an account, then has a code sent to the e-mail and moves to
 * verification. The country spinner is left without entries: auth/register takes no country.
 */
class RegisterFragment : CoreFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, and every later method reads the form through it, so none may run
     * before the view exists.
     */
    private lateinit var binding: FragmentRegisterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own layoutInflater without the container; the returned root
        // is what the fragment shows.
        binding = FragmentRegisterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
    }

    /**
     * Checks run in order and only the first failing field gets an error and focus.
     */
    private fun checkValidation(): Boolean {
        // Example: first and last name are filled and the e-mail is "bob". The blank check passes,
        // the pattern fails, and etEmail gets enter_email_valid while the password fields are not
        // checked yet.
        when {
            binding.etFirstName.text.toString().trim().isEmpty() -> {
                binding.etFirstName.error = getString(R.string.enter_fname)
                binding.etFirstName.requestFocus()
            }
            binding.ettilLastName.text.toString().trim().isEmpty() -> {
                binding.ettilLastName.error = getString(R.string.enter_lname)
                binding.ettilLastName.requestFocus()
            }
            binding.etEmail.text.toString().trim().isEmpty() -> {
                binding.etEmail.error = getString(R.string.enter_email)
                binding.etEmail.requestFocus()
            }
            // The pattern runs on the untrimmed text, so an e-mail with leading or trailing spaces
            // passes the blank check above but fails here.
            !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches() -> {
                binding.etEmail.error = getString(R.string.enter_email_valid)
                binding.etEmail.requestFocus()
            }
            binding.etPassword.text.toString().trim().isEmpty() -> {
                binding.etPassword.error = getString(R.string.enter_password)
                binding.etPassword.requestFocus()
            }
            // Compared raw, with no trim, while the password itself is trimmed for the blank check
            // and before encoding.
            binding.etCnfPassword.text.toString() != binding.etPassword.text.toString() -> {
                binding.etCnfPassword.error = getString(R.string.pwd_no_match)
                binding.etCnfPassword.requestFocus()
            }
            else -> {
                return true
            }
        }
        return false
    }

    private fun register() {
        val params = HashMap<String, String>()
        params["first_name"] = binding.etFirstName.text.toString().trim()
        params["last_name"] = binding.ettilLastName.text.toString().trim()
        // Sent untrimmed: the same text the pattern check accepted.
        params["email"] = binding.etEmail.text.toString()
        // Encoded as login does it: trimmed, then Base64.
        params["password"] = UtilityManager.encodeToBase64(binding.etPassword.text!!.trim().toString())
        showProgress()
        ApiManager.get()!!.createAccount(params).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>?) {
                hideProgress()
                val apiResponse = response!!.body()
                // Three outcomes: a success status with a valid body goes on to sendCode; a
                // success status with an invalid body shows the body's message; a non-success
                // status only hides progress.
                if (response.isSuccessful && ResponseValidator.isValid(apiResponse!!)) {
                    sendCode()
                } else if (response.isSuccessful) {
                    ApisRespHandler.apiError(apiResponse!!.message)
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * auth/register sends no code, so the code is asked for through auth/forgot, as the forgot
     * flow does, before VerificationFragment checks it.
     */
    private fun sendCode() {
        val params = HashMap<String, String?>()
        params["email"] = binding.etEmail.text.toString()
        showProgress()
        ApiManager.get()!!.forgotPassword(params).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>?) {
                hideProgress()
                val apiResponse = response!!.body()
                if (response.isSuccessful && ResponseValidator.isValid(apiResponse!!)) {
                    // The e-mail goes to VerificationFragment under the key "email".
                    val vb = Bundle()
                    vb.putString("email", binding.etEmail.text.toString())
                    // Replaces whatever is in flLoginContainer. The fragment must still be
                    // attached when the reply arrives, since activity is dereferenced with !!.
                    CoreFragmentManager.replaceFragment(activity!!.supportFragmentManager, R.id.flLoginContainer,
                        VerificationFragment.newInstance(vb))
                } else if (response.isSuccessful) {
                    ApisRespHandler.apiError(apiResponse!!.message)
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    /**
     * ivBack goes back through CoreFragment's onBackPressed, and btnLogin starts the register
     * chain only after validation passes.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnLogin -> if (checkValidation()) register()
        }
    }
}
