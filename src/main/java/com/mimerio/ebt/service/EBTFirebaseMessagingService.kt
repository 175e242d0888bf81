/*
 * Handles Firebase Cloud Messaging events. A new token goes from onNewToken to getFCM, which sends
 * it with GlobalData.token through ApiManager's fcm call. The token is saved as "fcm_token" only
 * after a successful response that ResponseValidator accepts. For incoming messages, the data
 * entries are printed, and a message with a notification payload is shown as a notification on
 * CHANNEL_ID.
 */
package com.mimerio.ebt.service

import validation.ResponseValidator
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.engine.StorageManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.models.CoreResponse
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Notifications are posted to this channel id; on Android 8 and later a channel with this id must
 * exist for them to appear.
 */
const val CHANNEL_ID = "channel_id"

class EBTFirebaseMessagingService : FirebaseMessagingService() {

    private fun getFCM(fcmToken: String) {

        val tokenCall: Call<CoreResponse>? =
                ApiManager.get()!!.fcm(GlobalData.token,fcmToken)
        // The call runs asynchronously, and onFailure does nothing, so a failed upload leaves any
        // stored token unchanged.
        tokenCall?.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<CoreResponse>,
                                    response: Response<CoreResponse>) {

                if (response.isSuccessful) {
                    val body = response.body()
                    if (ResponseValidator.isValid(body!!)) {
                        // The token is saved only after the server accepts it, so the stored value
                        // is the last token the server took.
                        StorageManager.with(applicationContext).save("fcm_token",fcmToken)
                    }
                }
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (remoteMessage.data.isNotEmpty()) {
            for (key in remoteMessage.data.keys) {
                println("Key: $key, Value: ${remoteMessage.data[key]}")
            }
        }

        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        // Both title and body come from the notification payload, so a data-only message shows
        // nothing.
        if (remoteMessage.notification == null) return
        val builder =
                NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(remoteMessage.notification!!.title)
                        .setContentText(remoteMessage.notification!!.body)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setLargeIcon(largeIcon)

        val notificationManager = NotificationManagerCompat.from(this)
        // The fixed id 0 makes each new notification replace the one before instead of stacking.
        notificationManager.notify(0, builder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        getFCM(token)
    }
}
