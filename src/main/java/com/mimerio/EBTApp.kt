/*
 * Holds a static reference to the application so any code can reach its context through the
 * companion, offers a check for an active network connection, and creates the notification channel
 * when the app starts. The reference is assigned in the constructor, again in attachBaseContext
 * and again in onCreate, each time to the same object.
 */
package com.mimerio

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.mimerio.ebt.service.CHANNEL_ID

class EBTApp : Application() {

    var token: String? = null
    var reloadDashBoard = false

    var context: Context? = null

    init {
        instance = this
    }

    companion object {
        private lateinit var instance: EBTApp

        /**
         * Throws UninitializedPropertyAccessException if called before any EBTApp has been
         * constructed, because instance is lateinit.
         */
        fun applicationContext(): Context {
            return instance.applicationContext
        }


        fun isInternetAvailable(): Boolean {


            val connectivityManager = applicationContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Gives false both when there is no active network and when it is not connected, and
            // true only when isConnected is true.
            return activeNetwork?.isConnected == true
        }
    }



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The channel that EBTFirebaseMessagingService posts each message to.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.notifications)).build())

    }
}
