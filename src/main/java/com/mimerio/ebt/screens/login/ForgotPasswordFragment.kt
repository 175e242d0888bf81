/*
 * Validates an email address, asks the server to start a password reset for it, and on success
 * swaps in VerificationFragment with that email in its arguments. onClick sends the submit button
 * through checkValidation before forgotPassword and the back icon to onBackPressed. The request is
 * enqueued asynchronously, with a progress indicator hidden in both callbacks. The binding is
 * created in onCreateView and must exist before any click or callback reads it.
 */
package com.mimerio.ebt.screens.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentForgotPasswordBinding
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class ForgotPasswordFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.ivBackLogin.setOnClickListener(this@ForgotPasswordFragment)
        binding.btnForgot.setOnClickListener(this@ForgotPasswordFragment)
    }

    private fun checkValidation(pin: Boolean): Boolean {
        when {
            binding.etEmail?.text.toString().trim().isEmpty() -> {
                binding.etEmail.error = getString(R.string.enter_email)
                binding.etEmail.requestFocus()
            }
            !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text).matches() -> {
                binding.etEmail.error = getString(R.string.enter_email_valid)
                binding.etEmail.requestFocus()
            }
            else -> {
                return true
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnForgot -> {
                val vb = Bundle()
                vb.putString("email", binding.etEmail?.text.toString())
                if (checkValidation(false)) {
                    forgotPassword()
                }
            }
            R.id.ivBackLogin -> onBackPressed()
        }
    }

    private fun forgotPassword() {
        val params = HashMap<String, String?>()
        // Sent exactly as typed, without trimming.
        params["email"] = binding.etEmail.text.toString()
        showProgress()
        val call = ApiManager.get()!!.forgotPassword(params)
        call.enqueue(object : Callback<CoreResponse?> {
            override fun onFailure(call: Call<CoreResponse?>?, t: Throwable?) {
                hideProgress()
                // Transport failures go to handleFailure, while server-reported failures below use
                // apiError.
                ApisRespHandler.handleFailure(t!!)
            }

            override fun onResponse(call: Call<CoreResponse?>?, response: Response<CoreResponse?>?) {
                hideProgress()
                // Success needs both a 2xx status and a body that reports success.
                if (response!!.isSuccessful && response.body()!!.isSuccess()) {
                    val vb = Bundle()
                    // The email is read again from the field when the response arrives, so it
                    // reflects any edits made while the request was running.
                    vb.putString("email", binding.etEmail.text.toString())
                    // Replaces the content of flLoginContainer, so the host activity must own a
                    // container with that id.
                    CoreFragmentManager.replaceFragment(activity!!.supportFragmentManager, R.id.flLoginContainer,
                        VerificationFragment.newInstance(vb))
                } else {
                    // An unsuccessful HTTP status usually has no body, so only a 2xx body is read.
                    if (response.isSuccessful && !response.body()!!.isSuccess()) {
                        ApisRespHandler.apiError((response.body()!!.message))
                    }
                }
            }
        })
    }
}
