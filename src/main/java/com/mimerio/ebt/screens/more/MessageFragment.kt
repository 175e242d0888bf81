/*
 * Shows a dialog with a message and a Continue button, then decides where the user goes next. The
 * message comes from the arguments, or a no-membership text when none was given. On Continue, a
 * user outside LoginActivity whose subscriptions are not known to be empty is sent to
 * EBTTabActivity when online; otherwise the saved user data is cleared and the tutorial is reached
 * through LoginActivity.
 */
package com.mimerio.ebt.screens.more

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mimerio.EBTApp
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMessageBinding
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.engine.StorageManager

class MessageFragment : DialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(message: String?) = MessageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MSG, message)
            }
        }
    }
    /**
     * Bundle key for the message; newInstance writes it on the new instance and init reads it back
     * with the same key.
     */
    private var ARG_MSG = "arg_msg"
    private lateinit var binding: FragmentMessageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.btnContinue.setOnClickListener(this)

        val data = arguments

        // Both a missing arguments Bundle and a null message fall back to the no_membership
        // string.
        binding.tvMsg.text = data?.getString(ARG_MSG) ?: getString(R.string.no_membership)
    }

    override fun onClick(view: View?) {
        var navigate = activity is LoginActivity
        // A null profile or subscriptions list makes this comparison false, so only a list that
        // exists and is empty counts here.
        navigate = navigate || GlobalData.homeData?.profile?.subscriptions?.isEmpty() == true
        if(!navigate) {
            // Without a connection nothing happens and the dialog stays open; finishing the host
            // activity keeps Back from returning to it.
            if(EBTApp.isInternetAvailable()) startActivity(
                Intent(requireContext(), EBTTabActivity::class.java)
            ).also { activity?.finish() }
        }
        else {
            // Saved user data is cleared before going to the tutorial, so nothing of the session
            // is kept. Outside LoginActivity, LoginActivity is opened and shows the tutorial.
            dismiss()
            GlobalData.removeUserData()
            StorageManager.with(EBTApp.applicationContext()).removeAll()
            if(activity is LoginActivity) (activity as LoginActivity).navigateToTutorial()
            else startActivity(Intent(requireContext(), LoginActivity::class.java)).also { activity?.finish() }
        }
    }
}
