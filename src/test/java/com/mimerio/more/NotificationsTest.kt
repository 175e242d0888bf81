/*
 * Checks the More tab's Notification History list and the Manage Notifications switches. It also
 * checks that the history and Preferences rows disappear for a member without app access. Each
 * test opens its screen through MoreTab and waits for the list or container to fill. It then
 * compares visible texts or the JSON the test server stored.
 */
package com.mimerio.more

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Notification history and notification preferences. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun historyListsTheNotificationsSent() {
        val screen = MoreTab.view(MoreTab.screen(MoreTab.open(TestApp.member()), "Notification History"))
        // The test waits for an adapter to be set on the list before reading its rows.
        TestApp.waitUntil("notifications") { screen.findViewById<RecyclerView>(R.id.rvNoti)!!.adapter != null }
        val list = screen.findViewById<RecyclerView>(R.id.rvNoti)!!
        // A 5000-pixel-tall layout lays out every history row, so all their texts are visible.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Each notification shows its message followed by its date as day-month-year.
        assertEquals(listOf("Your new training block is ready.", "15-03-2024", "Don't forget your weekly check-in.", "10-03-2024",
            "New recipes have been added to Quick breakfasts.", "02-03-2024"), TestApp.visibleTexts(list))
        // While rows are present, the empty message stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmpty)!!.visibility)
    }

    @Test
    fun withoutAppAccessHistoryAndPreferencesRowsAreHidden() {
        val email = TestApp.member(access = false)
        TestApp.server.grantSampleBlock(email, true)
        val texts = TestApp.visibleTexts(MoreTab.list(MoreTab.open(email)))
        // Both of these rows remain for this member, while the two access-dependent rows are gone.
        assertTrue("Edit Profile" in texts && "Manage Notifications" in texts)
        assertFalse("Notification History" in texts || "Preferences" in texts)
    }

    @Test
    fun preferencesAreSavedFromTheSwitches() {
        val email = TestApp.member()
        val screen = MoreTab.view(MoreTab.screen(MoreTab.open(email), "Manage Notifications"))
        val rows = screen.findViewById<android.view.ViewGroup>(R.id.llSettingContainer)!!
        // The test waits until all four setting rows have been added.
        TestApp.waitUntil("settings") { rows.childCount == 4 }
        assertEquals(listOf("Training reminders", "Check-in reminders", "Habit reminders", "News and offers"),
            (0 until 4).map { TestApp.visibleTexts(rows.getChildAt(it)).first() })

        // Clicking a SwitchCompat toggles it, so the saved values give the starting state:
        // training reminders went from on to off and habit reminders from off to on, while the
        // other two were left as they were.
        rows.getChildAt(0).findViewById<SwitchCompat>(R.id.sw)!!.performClick()
        rows.getChildAt(2).findViewById<SwitchCompat>(R.id.sw)!!.performClick()
        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        // The save is confirmed in a dialog, and the dialog's android.R.id.message text is checked
        // next.
        TestApp.waitUntil("saved") { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals("Notification settings updated",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        val saved = TestApp.server.state(email).getAsJsonObject("notificationSettings")
        // The values are compared as a map, so the key order in the stored JSON does not matter.
        assertEquals(mapOf("training_reminders" to false, "checkin_reminders" to true, "habit_reminders" to true, "news" to false),
            saved.keySet().associateWith { saved[it].asBoolean })
    }
}
