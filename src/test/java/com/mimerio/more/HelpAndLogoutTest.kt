/*
 * Covers the info and account rows of the More list: the Help & Support and Version dialogs, the
 * deletion request sent as a mail intent, the case where no mail app can take it, and logging out.
 * Dialog contents are read from the latest dialog's decor view. Started activities are read from
 * the application's shadow, so that queue is drained before the row whose intent is checked.
 */
package com.mimerio.more

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.onboarding.TutorialFragment
import com.mimerio.engine.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Help, version, account deletion by e-mail, and log out. */
@RunWith(RobolectricTestRunner::class)
class HelpAndLogoutTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun dialogTexts() = TestApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun helpVersionAndDeletionRequest() {
        val tabs = MoreTab.open(TestApp.member())
        MoreTab.row(tabs, "Help & Support")
        assertTrue(dialogTexts().contains("For help and support, email us at support@helpdesk.example"))
        MoreTab.row(tabs, "Version")
        assertTrue(dialogTexts().contains("Version: 2.3\nBuild Number: 20"))
        // On a short screen, scrolled down to those rows and back up: the reused rows show their descriptions again.
        val list = MoreTab.list(tabs).apply { measure(0, 0); layout(0, 0, 1080, 300); scrollBy(0, 5000); scrollBy(0, -5000) }
        // Child 0 is the profile header, so child 1 is the first titled row, and it must show both
        // its title and its description.
        assertEquals(listOf("Edit Profile", "Change and update your details"), TestApp.visibleTexts(list.getChildAt(1)))

        // Empties the queue of activities started so far, so the next read returns the mail intent
        // from Delete Account rather than an earlier one.
        while (shadowOf(app).nextStartedActivity != null) Unit
        MoreTab.row(tabs, "Delete Account")
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject is percent-encoded inside the mailto URI, with each space as %20 and the
        // colon as %3A.
        assertEquals("mailto:support@helpdesk.example?subject=EBT%20App%3A%20Account%20deletion", mail.dataString)
    }

    @Test
    fun deletionRequestWithoutAMailApp() {
        val tabs = MoreTab.open(TestApp.member())
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, and the app shows this toast in that case.
        shadowOf(app).checkActivities(true)
        MoreTab.row(tabs, "Delete Account")
        assertEquals("No email app is available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutSignsTheDeviceOutAndReturnsToTheTutorial() {
        val email = TestApp.member()
        // What the push-token registration left on this device: the push token, stored and registered with the backend.
        TestApp.earlier("fcm", TestApp.server.signIn(email) + "&fcm_token=device-1", null)
        StorageManager.with(app).save("fcm_token", "device-1")
        val tabs = MoreTab.open(email)

        MoreTab.row(tabs, "Logout")
        // Logout asks for confirmation first; clicking btnDone in that dialog confirms it.
        assertTrue(dialogTexts().containsAll(listOf("Log out", "Yes")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone)!!.performClick()
        // The wait ends once the server's list of push tokens is empty, that is, once the token
        // seeded above has been signed out.
        TestApp.waitUntil("push token signed out") { TestApp.server.state(email).getAsJsonArray("fcmTokens").isEmpty }

        assertTrue(tabs.isFinishing)
        assertNull(GlobalData.homeData)
        // The stored sign-in token is cleared; it is read back with an empty default.
        assertEquals("", StorageManager.with(app).getString("token", ""))
        val login = TestApp.next()
        assertTrue(login is LoginActivity)
        assertTrue(TestApp.shownFragment(login, R.id.flLoginContainer) is TutorialFragment)
    }
}
