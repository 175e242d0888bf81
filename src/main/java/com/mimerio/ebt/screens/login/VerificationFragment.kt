/*
 * Collects the one-time code for the email passed in the fragment's arguments and checks it with
 * the server. Submit runs checkValidation and then verify, which posts the email and code through
 * ApiManager. On a valid reply the token is kept in GlobalData and in StorageManager under
 * "token". The fragment in flLoginContainer is then replaced by CreatePasswordFragment, which
 * receives the email and the token.
 */
package com.mimerio.ebt.screens.login

import validation.ResponseValidator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentVerificationBinding
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.StorageManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * @Brief: This fragment will provide option for entering OTP to access application
 */
class VerificationFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentVerificationBinding
    /**
     * Set in init before any click can reach verify, which relies on it not being null.
     */
    private var email: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerificationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // requireArguments throws if the fragment has no arguments, as happens after
        // newInstance(null); a missing "email" key gives an empty string.
        email = requireArguments().getString("email", "")
        binding.btnSubmit.setOnClickListener(this)
        binding.ivBackVerification.setOnClickListener(this)
    }

    private fun checkValidation(): Boolean {
        // An empty code only moves focus to pinView; unlike the login form, no error text is set.
        if (binding.pinView.text.toString().trim().isEmpty()) {
            binding.pinView.requestFocus()
            return false
        }
        return true
    }

    private fun verify() {
        val map = HashMap<String, String>()
        map["email"] = email!!
        map["otp"] = binding.pinView.text.toString()
        showProgress()
        ApiManager.get()!!.validate(map).enqueue(object : Callback<CoreResponse> {
            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>?) {
                hideProgress()
                val apiResponse = response!!.body()
                if (response.isSuccessful && ResponseValidator.isValid(apiResponse!!)) {
                    // Success
                    GlobalData.setToken(apiResponse.token!!)
                    // If the fragment is no longer attached the method stops here, after the token
                    // is already in GlobalData but before it is saved or any navigation happens.
                    val host = activity ?: return
                    StorageManager.with(host).save("token", apiResponse.token)

                    val bundle = Bundle()
                    bundle.putString("email", email)
                    bundle.putString("token", apiResponse.token)
                    // The bundle hands CreatePasswordFragment the verified email together with the
                    // new token.
                    CoreFragmentManager.replaceFragment(host.supportFragmentManager, R.id.flLoginContainer, CreatePasswordFragment.newInstance(bundle))
                } else {
                    // Having some error.
                    if (response.isSuccessful && !ResponseValidator.isValid(apiResponse!!)) {
                        // The server message is shown only for a successful HTTP status with a
                        // body that ResponseValidator rejects.
                        ApisRespHandler.apiError(apiResponse.message)
                    }
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBackVerification -> onBackPressed()
            R.id.btnSubmit -> if (checkValidation()) verify()
        }
    }

    companion object {
        /**
         * @return Returns the new instance of Verification.
         */
        fun newInstance(data: Bundle?): CoreFragment {
            val fragment = VerificationFragment()
            // The bundle passed in becomes the arguments that init reads, so it must not be null
            // and should hold "email".
            fragment.arguments = data
            return fragment
        }
    }
}
