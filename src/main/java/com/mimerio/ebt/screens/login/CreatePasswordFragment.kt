/*
 * Collects a new password twice, checks the two fields and sends the password, the email from the
 * fragment arguments and a stored token to the reset-password endpoint. Clicks on the back icon
 * and the submit button both go through onClick, and submit calls the network only after
 * checkValidation returns true. The request runs asynchronously behind a progress indicator that
 * each callback hides. On success the host activity decides what follows: LoginActivity moves to
 * the dashboard, and any other host is treated as ContainerActivity and finished.
 */
package com.mimerio.ebt.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentCreatePasswordBinding
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class CreatePasswordFragment : CoreFragment(), View.OnClickListener {

    /**
     * Read from the "RESET_PWD" argument in onViewCreated and false when the arguments or the key
     * are absent.
     */
    private var isResetPassword: Boolean = false
    private lateinit var binding: FragmentCreatePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isResetPassword = arguments?.getBoolean("RESET_PWD", false) ?: false
        init()
    }

    private fun init() {
        binding.ivBackCreatePwd.setOnClickListener(this@CreatePasswordFragment)
        binding.btnLogin.setOnClickListener(this@CreatePasswordFragment)
    }

    /**
     * Rules run in order and stop at the first failure, which gets the error text and the focus.
     * For example, with both fields blank only etPwd is flagged. Returns true only when every rule
     * passes.
     */
    private fun checkValidation(): Boolean {
        when {
            binding.etPwd.text.toString().trim().isEmpty() -> {
                binding.etPwd.error = getString(R.string.enter_password)
                binding.etPwd.requestFocus()
            }
            binding.etCnfPwd.text.toString().trim().isEmpty() -> {
                binding.etCnfPwd.error = getString(R.string.enter_password)
                binding.etCnfPwd.requestFocus()
            }
            // Compared untrimmed, so "abc " and "abc" count as a mismatch even though both pass
            // the blank checks above.
            binding.etCnfPwd.text.toString() != binding.etPwd.text.toString() -> {
                binding.etCnfPwd.error = getString(R.string.pwd_no_match)
                binding.etCnfPwd.requestFocus()
            }
            else -> {
                return true
            }
        }
        return false
    }

    private fun resetpassword() {
        val token: String = GlobalData.getToken()
        val params = HashMap<String, String?>()
        // requireArguments throws if the fragment was built with a null bundle; a bundle without
        // "email" gives an empty string instead.
        params["email"] = requireArguments().getString("email", "")
        params["token"] = token
        // Encoded as login does it: trimmed, then Base64.
        params["password"] = UtilityManager.encodeToBase64(binding.etPwd.text!!.trim().toString())
        showProgress()
        // The same token goes both into the form values and into the separate call argument.
        val call = ApiManager.get()!!.resetPassword(params, token)
        call.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>?, t: Throwable?) {
                hideProgress()
                ApisRespHandler.apiError(t!!, t.message, activity!!)
            }

            override fun onResponse(call: Call<CoreResponse>?, response: Response<CoreResponse>?) {
                hideProgress()
                // Success needs a 2xx status and a body that reports success; anything else goes
                // to the error branch.
                if (response!!.isSuccessful && response.body()!!.isSuccess()) {
                    if (activity is LoginActivity) {
                        (activity as LoginActivity).navigateToDashboard()
                    } else {
                        // Any host other than LoginActivity is cast to ContainerActivity, so a
                        // different host type would throw ClassCastException here.
                        showErrorMsg("Password reset")
                        (activity as ContainerActivity).finish()
                    }
                } else {
                    ApisRespHandler.apiError(response.errorBody(), activity!!)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin -> {
                if (checkValidation()) {
                    resetpassword()
                }
            }
            R.id.ivBackCreatePwd -> onBackPressed()
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments as given, so callers supply "email" and may add
         * "RESET_PWD".
         */
        fun newInstance(bundle: Bundle?): CoreFragment {
            val fragment = CreatePasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
