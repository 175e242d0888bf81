/*
 * Picks the first screen at launch. Routing is posted to a Handler so it runs after onCreate
 * returns; a non-empty stored "token" then leads to EBTTabActivity and a missing or empty one to
 * LoginActivity, and the splash finishes either way.
 */
package com.mimerio.ebt.screens.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.mimerio.R
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.engine.StorageManager
import com.mimerio.engine.ui.CoreActivity
import timber.log.Timber

class SplashActivity : CoreActivity() {
    private var keep = true
    private val DELAY = 500L
    private val runner = Runnable { routeFromSplash(this@SplashActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Handler() binds to the current thread's looper, here the main thread, so runner runs on
        // a later pass of its message loop.
        Handler().post(runner)
    }

    private fun routeFromSplash(activity: SplashActivity) {
        activity.keep = false
        val token = StorageManager.with(activity).getString("token", "")
        if (token.isNullOrEmpty()) {
            Timber.d("Status LOGIN")
            startActivity(Intent(activity, LoginActivity::class.java))
            // Finishing removes the splash, so Back from the next screen does not return to it.
            finish()
        } else {
            Timber.d("Status DASHBOARD")
            navigateToDashboard()
        }
    }

    /**
     * Used to navigate to Dashboard screen
     */
    fun navigateToDashboard() {
        startActivity(Intent(this, EBTTabActivity::class.java))
        finish()
    }
}
