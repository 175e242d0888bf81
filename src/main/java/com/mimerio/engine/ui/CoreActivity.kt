/*
 * Base activity that keeps one progress dialog, built on first use, which fragments reach through
 * CoreFragment. showProgress and hideProgress run their work on the UI thread, so network
 * callbacks may call them from any thread. onDestroy dismisses and drops the dialog so that it
 * does not outlive the activity's window. errorScreen hands a message to ContainerActivity.
 */
package com.mimerio.engine.ui

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mimerio.R
import com.mimerio.databinding.ProgressBinding
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.utils.EBTConstants

/**
 * Base of the app's activities: the modal loader and the full-screen error message.
 */
open class CoreActivity : AppCompatActivity() {

    /**
     * Null until the first showProgress and reset in onDestroy. In between, the same dialog is
     * reused for every show.
     */
    private var progressDialog: Dialog? = null

    /**
     * Shows the app's loader, the progress gif in a dimmed dialog. Showing it again while it is up
     * changes nothing. Glide is tied to the application here, so that no Glide fragment joins this
     * activity's fragments (EBTTabActivity adds its home tab only while it holds none).
     */
    fun showProgress() = runOnUiThread {
        if (progressDialog == null) {
            val binding = ProgressBinding.inflate(layoutInflater)
            Glide.with(applicationContext)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.drawable.progress)
                .into(binding.progressBar)
            progressDialog = Dialog(this, R.style.ProgressDialog).apply {
                setContentView(binding.root)
                // Not cancelable, so the back key cannot close it, and only hideProgress or
                // onDestroy does.
                setCancelable(false)
            }
        }
        progressDialog?.show()
    }

    /**
     * Dismisses the loader; does nothing when it is not showing.
     */
    fun hideProgress() = runOnUiThread {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed and released before super.onDestroy tears the activity down.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Shows msg full screen: the message screen of ContainerActivity ("nutrition_view" 0).
     */
    fun errorScreen(msg: String) {
        val intent = Intent(this, ContainerActivity::class.java)
        // This constant selects the message view in ContainerActivity, which reads the text from
        // the "message" extra.
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_MESSAGE)
        intent.putExtra("message", msg)
        startActivity(intent)
    }
}
