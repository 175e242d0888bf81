package com.mimerio.ebt.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.mimerio.R

/**
 * Helper class for creating dialogs
 * Currently there are 2 types of dialogs supported - custom and standard Ok/Cancel pair
 */
class AlertDialogCommon {

    /**
     * The instance keeps no state between calls, so sharing one across callers carries no data
     * from one dialog to the next.
     */
    companion object {
        private var mInstance: AlertDialogCommon? = null

        /**
         * Singleton instance getter
         */
        fun getInstance(): AlertDialogCommon {
            // The check and assignment are not synchronized, so two threads calling at once could
            // each create an instance.
            if (mInstance == null) {
                mInstance = AlertDialogCommon()
            }

            return mInstance as AlertDialogCommon
        }

        val instance: AlertDialogCommon
            @JvmName("instanceValue") get() = getInstance()
    }


    interface OnOkCancelDialogListener {

        /**
         * Action by Ok button
         */
        fun onOkButtonClicked()

        /**
         * Action by Cancel button
         */
        fun onCancelButtonClicked()
    }

    /**
     * Creates standard Ok vs Cancel dialog with provided arguments
     * There are 2 versions of this method, this one requires id of the resource providing the
     * title text
     * Other createOkCancelDialog(...) requires plain string
     * @param activity activity context
     * @param title  resource identifier of a string to be used as title - could be 0
     * @param msg string providing the text of the message
     * @param okTitle  string id for button text if user clicks OK
     * @param cancelTitle  string id for button text if user clicks cancel
     * @param mListener listener of the dialog action
     * @param isAlertOnly to block dialog closing when user clicks outside of the dialog
     * @return an instance of created AlertDialog
     */
    fun createOkCancelDialog(activity: Context, @StringRes title: Int,
                             msg: String,
                             @StringRes okTitle: Int,
                             @StringRes cancelTitle: Int,
                             isAlertOnly: Boolean,
                             mListener: OnOkCancelDialogListener?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(activity)

        // Zero means no title, so the dialog shows without a title bar text.
        if (title != 0) {
            dialogBuilder.setTitle(title)
        }
        // An empty message string skips the message and leaves a dialog with only buttons.
        if (msg.length > 0) {
            dialogBuilder.setMessage(msg)
        }
        dialogBuilder.setCancelable(isAlertOnly)

        //Set positive button (User is Ok with message)
        dialogBuilder.setPositiveButton(okTitle) { dialog, whichButton ->
            mListener?.onOkButtonClicked()
            // The listener runs before dismiss, so it can still reach the dialog while it is
            // showing.
            dialog.dismiss()
        }

        // if cancelTitle is provided or non 0 - add corresponding button
        if (cancelTitle != 0) {
            dialogBuilder.setNegativeButton(cancelTitle) { dialog, whichButton ->
                mListener?.onCancelButtonClicked()
                dialog.dismiss()
            }
        }
        val alertDialog = dialogBuilder.create()
        // If we want to customize buttons we should react on dialog "OnShow" event
        alertDialog.setOnShowListener {
            val buttonOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            buttonOk.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
            // With no negative button this lookup gives null, and setting its color then throws,
            // so callers passing 0 for the negative text hit this on show.
            val buttonCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            buttonCancel.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
        }
        return alertDialog
    }

    /**
     * Creates standard Ok vs Cancel dialog with provided arguments
     * There are 2 versions of this method, this one requires String providing title
     * Other method, createOkCancelDialog(...) requires integer id of resource to be used as title
     * @param context activity context
     * @param titleResourceId string to be used as title - could be empty
     * @param messageResourceId string providing the text of the message
     * @param positiveButtonTextId  string id for button text if user clicks OK
     * @param negativeButtonTextId  string id for button text if user clicks cancel
     * @param listener listener of the dialog action
     * @param cancelable to block dialog closing when user clicks outside of the dialog
     * @return an instance of created AlertDialog
     */
    fun createOkCancelDialog(context: Context, titleResourceId: String,
                             messageResourceId: String,
                             @StringRes positiveButtonTextId: Int,
                             @StringRes negativeButtonTextId: Int,
                             cancelable: Boolean,
                             listener: OnOkCancelDialogListener?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)

        // Same rules as the resource-id version, except that an empty title string is the "no
        // title" case.
        if (titleResourceId.isNotEmpty()) {
            dialogBuilder.setTitle(titleResourceId)
        }
        if (messageResourceId.isNotEmpty()) {
            dialogBuilder.setMessage(messageResourceId)
        }
        dialogBuilder.setCancelable(cancelable)

        //Set positive button (User is Ok with message)
        dialogBuilder.setPositiveButton(positiveButtonTextId) { dialog, whichButton ->
            listener?.onOkButtonClicked()
            dialog.dismiss()
        }

        // if negativeButtonTextId is provided or non 0 - add corresponding button
        if (negativeButtonTextId != 0) {
            dialogBuilder.setNegativeButton(negativeButtonTextId, DialogInterface
                    .OnClickListener { dialog, whichButton ->
                        listener?.onCancelButtonClicked()
                        dialog.dismiss()
                    })
        }
        val alertDialog = dialogBuilder.create()
        // If we want to customize buttons we should make react on dialog "OnShow" event
        alertDialog.setOnShowListener {
            val buttonOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            buttonOk.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            val buttonCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            buttonCancel.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
        return alertDialog
    }

    /**
     * Creates custom dialog based on the provided set of parameters
     *
     * @param context activity context
     * @param titleResourceId  resource identifier of a string to be used as title
     * @param contentTextId string id for custom dialog content text
     * @param imageResourceId resource id of an image to be used
     * @param doneBtnTextId string id for the done button text
     * @param btnGoBackTextId string id for the go back button text
     * @param cancelable whether the dialog can be cancelled
     * @param listener listener of the dialog action
     * @return Dialog - customized dialog
     */
    fun createCustomDialog(context: Context, @StringRes titleResourceId: Int,
                           @StringRes contentTextId: Int,
                           @DrawableRes imageResourceId: Int,
                           @StringRes doneBtnTextId: Int,
                           @StringRes btnGoBackTextId: Int,
                           cancelable: Boolean,
                           listener: OnOkCancelDialogListener?): Dialog {
        // The views are looked up in the custom layout, so each id below must exist in
        // dialog_custom or the cast fails.
        val alertDialog = Dialog(context, R.style.AlertDialogStyle)
        alertDialog.setContentView(R.layout.dialog_custom)

        val titleTv = alertDialog.findViewById(R.id.tvDialogTitle) as TextView
        val dialogText = alertDialog.findViewById(R.id.tvDialogContent) as TextView
        val workoutImage = alertDialog.findViewById(R.id.ivWorkout) as ImageView
        val doneButton = alertDialog.findViewById(R.id.btnDone) as Button
        val btnGoBack = alertDialog.findViewById(R.id.btnGoBack) as Button

        // set title text of the dialog
        if (titleResourceId != 0) {
            titleTv.text = context.getString(titleResourceId)
        }
        // set the text of the dialog content
        if (contentTextId != 0) {
            dialogText.text = context.getString(contentTextId)
        }

        // set the image picture if exists
        if (imageResourceId != 0) {
            workoutImage.visibility = View.VISIBLE
            workoutImage.setImageResource(imageResourceId)
        }

        // set cancellable status of the dialog
        alertDialog.setCancelable(cancelable)

        // customize done button text if specified
        if (doneBtnTextId != 0) {
            doneButton.text = context.getString(doneBtnTextId)
        }
        // customize go Back button text if specified
        if (btnGoBackTextId != 0) {
            btnGoBack.text = context.getString(btnGoBackTextId)
        }

        // Go back button reports cancel and closes the dialog
        btnGoBack.setOnClickListener {
            listener?.onCancelButtonClicked()
            alertDialog.dismiss()
        }
        // Done button reports ok and closes the dialog
        doneButton.setOnClickListener {
            listener?.onOkButtonClicked()
            alertDialog.dismiss()
        }

        return alertDialog
    }
}
