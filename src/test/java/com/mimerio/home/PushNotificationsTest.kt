/*
 * A Robolectric shadow makes FirebaseMessaging.getToken return TOKEN at once, and each test runs
 * between creating a default FirebaseApp and deleting it. Home asks for POST_NOTIFICATIONS, and
 * granting it stores the token under fcm_token and sends it to the server's fcmTokens. When the
 * permission is already held and the token already stored, neither happens.
 * EBTFirebaseMessagingService is built directly to check that only a message with a notification
 * payload posts a notification, and that onNewToken sends the rotated token for the member whose
 * sign-in token is saved.
 */
package com.mimerio.home

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.mimerio.GlobalData
import com.mimerio.TestApp
import com.mimerio.ebt.service.EBTFirebaseMessagingService
import com.mimerio.engine.StorageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The FCM token reaches GET fcm after the permission step; the messaging service posts and re-registers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PushNotificationsTest.ShadowFirebaseMessaging::class])
class PushNotificationsTest {

    /** Firebase's part: Google Play services would hand back this device's registration token. */
    @Implements(FirebaseMessaging::class)
    class ShadowFirebaseMessaging {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(TOKEN)
    }

    private val app = RuntimeEnvironment.getApplication()

    /** What the Firebase Gradle plugin's google-services values and FirebaseInitProvider would set up. */
    @Before
    fun firebase() {
        // FirebaseMessaging works from the default app, and creating a second default app without
        // deleting the first throws, hence the delete after each test.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000001:android:0000000000000001")
            .setApiKey("AIzaTestKey000000000000000000000000000").setProjectId("ebt-test").setGcmSenderId("100000000001").build())
    }

    @After
    fun firebaseGone() = FirebaseApp.getInstance().delete()

    @Test
    fun grantingNotificationsSendsTheToken() {
        val email = TestApp.member()
        val tabs = Home.open(email)
        val ask = shadowOf(tabs).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        // The user taps Allow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not answer the request on its own, so the grant is made on the shadow
        // and the result is delivered by hand.
        tabs.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestApp.waitUntil("token stored") { StorageManager.with(app).getString("fcm_token", "") == TOKEN }
        assertEquals(listOf(TOKEN), TestApp.server.state(email).getAsJsonArray("fcmTokens").map { it.asString })
    }

    @Test
    fun aTokenAlreadySentIsNotSentAgain() {
        val email = TestApp.member()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StorageManager.with(app).save("fcm_token", TOKEN)
        val tabs = Home.open(email)
        TestApp.idle()
        // No request was made and nothing was sent, since the permission is held and the same
        // token is already stored.
        assertEquals(null, shadowOf(tabs).lastRequestedPermission)
        assertEquals(0, TestApp.server.state(email).getAsJsonArray("fcmTokens").size())
    }

    @Test
    fun aMessageIsShownAsANotification() {
        val service = Robolectric.buildService(EBTFirebaseMessagingService::class.java).create().get()
        // The bundle that Firebase builds from an FCM notification message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "100000000001"); putString("gcm.n.e", "1")
            putString("gcm.n.title", "Check-in due"); putString("gcm.n.body", "Your weekly check-in is ready.")
        }))
        // The service posts its notification under id 0.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        assertEquals("channel_id", posted.channelId)
        assertEquals("Notifications", (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(posted.channelId).name)
        assertEquals("Check-in due", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your weekly check-in is ready.", posted.extras.getString(Notification.EXTRA_TEXT))
        // A data-only message has no notification payload: it shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "100000000001"); putString("kind", "news") }))
        // Id 0 still holds the first title, so the data-only message replaced nothing there.
        assertEquals("Check-in due", shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aNewTokenIsSent() {
        val email = TestApp.member()
        // User data is cleared and only the sign-in token is saved, so the service sends the token
        // as this member without any screen open.
        GlobalData.removeUserData()
        StorageManager.with(app).save("token", TestApp.server.signIn(email))
        Robolectric.buildService(EBTFirebaseMessagingService::class.java).create().get().onNewToken("rotated-token")
        TestApp.waitUntil("token stored") { StorageManager.with(app).getString("fcm_token", "") == "rotated-token" }
        assertEquals(listOf("rotated-token"), TestApp.server.state(email).getAsJsonArray("fcmTokens").map { it.asString })
    }

    private companion object {
        const val TOKEN = "device-token-1"
    }
}
