/*
 * Base fragment that passes loader calls to the host when the host is a CoreActivity and ignores
 * them otherwise. It also offers message helpers: a toast, and an alert whose OK button goes
 * through handleDialogClick to an optional ItemClickListener. The loader calls use safe casts and
 * never throw, whereas onBackPressed, showErrorMsg and showMsgDialog use requireActivity or
 * requireContext, which throw IllegalStateException when the fragment is not attached.
 */
package com.mimerio.engine.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mimerio.R
import com.mimerio.engine.api.ApisRespHandler

/**
 * Base of the app's screens: loader, messages, leaving the screen and network failures.
 */
open class CoreFragment : Fragment() {

    /**
     * Shows the host activity's loader.
     */
    fun showProgress() {
        (activity as? CoreActivity)?.showProgress()
    }

    /**
     * Hides the host activity's loader; does nothing once the fragment is detached.
     */
    fun hideProgress() {
        (activity as? CoreActivity)?.hideProgress()
    }

    /**
     * Hides the loader of the given activity, for callbacks that may arrive after this fragment
     * has left it.
     */
    fun hideProgressWithActivity(activity: Activity) {
        (activity as? CoreActivity)?.hideProgress()
    }

    /**
     * Leaves this screen the way the back key does.
     */
    fun onBackPressed() {
        // requireActivity throws when the fragment is detached, so this belongs only in code that
        // runs while the fragment is attached.
        requireActivity().onBackPressed()
    }

    /**
     * A short transient message.
     */
    fun showErrorMsg(msg: String) {
        // Needs an attached fragment, because requireContext throws otherwise.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * A message with an OK button; OK tells the listener, if any, and closes the dialog.
     */
    fun showMsgDialog(msg: String, listener: ItemClickListener? = null, cancelable: Boolean = true) {
        // With cancelable false, only the OK button closes the dialog, and the listener is then
        // always told.
        AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.ok) { dialog, which -> handleDialogClick(listener, dialog, which) }
            .show()
    }

    /**
     * Form screens let the window resize around the keyboard.
     */
    fun setFragmentWindowSoftInputMode() {
        // Does nothing when the fragment has no activity.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun handleFailure(t: Throwable?, handler: ApisRespHandler) {
        // Delegates to the handler, in the same way as ApiErrorHandler.handle.
        handler.handleFailure(t)
    }

    companion object {
        /**
         * The OK button of showMsgDialog.
         */
        @JvmStatic
        fun handleDialogClick(listener: ItemClickListener?, dialog: DialogInterface, which: Int) {
            // which is the positive button's constant and is passed as the position, with null
            // view id and item. The listener runs before the dialog is dismissed.
            listener?.onItemClicked(which, null, null)
            dialog.dismiss()
        }
    }
}
