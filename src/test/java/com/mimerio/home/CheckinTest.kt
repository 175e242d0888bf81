/*
 * Taps the home countdown cards and checks where each one leads. The announcement card opens a
 * browser view. The measurements card, or a due check-in's No, starts ContainerActivity with a
 * nutrition_view extra. The check-in's Yes shows NutritionActivity's questions. Each test signs in
 * a new member through Home.open, taps with card and reads the dialog through Home.dialog and
 * Home.message. A tap is always followed by TestApp.idle, quiet or waitUntil, so queued work and
 * server calls finish before anything is read.
 */
package com.mimerio.home

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The check-in and announcement cards on home, and submitting a nutrition check-in. */
@RunWith(RobolectricTestRunner::class)
class CheckinTest {

    /**
     * Its shadow's nextStartedActivity removes one started intent per call, so each read gets the
     * next intent in start order; Home.open has already emptied the queue of those from signing
     * in.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun announcementAndMeasurementCards() {
        val tabs = Home.open(TestApp.member())
        card(tabs, 0)
        val dialog = Home.dialog()
        assertEquals("A new training block starts on Monday. Read the coach's notes.", Home.message(dialog))
        // The negative button is the one that starts the ACTION_VIEW intent read next.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.idle()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app.example/news/new-block", browser.dataString)

        card(tabs, 1)
        val measurements = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, measurements.component!!.className)
        // The -1 default makes a missing extra fail rather than pass; row 1 gives view 1 here, and
        // the check-in's No gives 2 below.
        assertEquals(1, measurements.getIntExtra("nutrition_view", -1))
    }

    @Test
    fun aDueCheckinOffersTheWeighInOnNo() {
        val tabs = Home.open(TestApp.member())
        card(tabs, 2)
        val dialog = Home.dialog()
        // A new member's check-in card is due, so the tap asks the precheckin question instead of
        // counting days.
        assertEquals(app.getString(R.string.precheckin_msg), Home.message(dialog))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.idle()
        val weighIn = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, weighIn.component!!.className)
        assertEquals(2, weighIn.getIntExtra("nutrition_view", -1))
    }

    @Test
    fun aCheckinNotYetDueAsksForMeasurementsFirstOrCountsTheDays() {
        val email = TestApp.member()
        val token = TestApp.server.signIn(email)
        // The earlier check-in goes form-encoded, so its JSON braces, quotes and colon are escaped
        // with URLEncoder; home is opened only afterwards, so it loads with that check-in on
        // record.
        TestApp.earlier("checkin", token, "checkin_type=nutrition&answers=" + URLEncoder.encode("{\"31\":\"7\"}", "UTF-8"))
        card(Home.open(email), 2)
        assertEquals("Please add your body measurements before you can check-in.", Home.message(Home.dialog()))

        TestApp.earlier("measurements", token, "neck=38&shoulders=120&chest=100&biceps=35&forearms=30&waist=85&hips=98&thighs=58&calf=38" +
            "&measurement_date=${Home.today()}")
        // Home is opened again with measurements dated today also on record, and row 1 is tapped;
        // that tap now shows the seven-day countdown.
        card(Home.open(email), 1)
        assertEquals("7 days to go for your next check in!", Home.message(Home.dialog()))
    }

    @Test
    fun submitsANutritionCheckin() {
        val email = TestApp.member()
        val tabs = Home.open(email)
        Home.tab(tabs, R.id.tab_progress)
        // The round trip through Progress means the check-in starts from a home tab that has been
        // shown again, not only from its first load.
        Home.tab(tabs, R.id.tab_home)
        val checkin = openCheckin(tabs)
        answer(checkin, 0, "8")
        answer(checkin, 1, "Eating out")
        checkin.v<android.view.View>(R.id.btnContinue).performClick()
        TestApp.waitUntil("submitted") { TestApp.server.state(email).getAsJsonArray("checkinAnswers").size() == 1 }
        // runCatching turns a failed dialog cast or lookup into null, so polling goes on until the
        // submitted message is on screen.
        TestApp.waitUntil("dialog") { runCatching { Home.message(Home.dialog()) }.getOrNull() == app.getString(R.string.checkin_submitted) }
        val sent = TestApp.server.state(email).getAsJsonArray("checkinAnswers")[0].asJsonObject
        assertEquals("nutrition", sent["checkin_type"].asString)
        // Row 0's answer is sent under "31" and row 1's under "32", in row order, as one JSON
        // object.
        assertEquals("{\"31\":\"8\",\"32\":\"Eating out\"}", sent["answers"].toString())
        // Cleared first, so the assertion after the positive button proves that this button sets
        // the flag.
        GlobalData.reloadHome = false
        Home.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertTrue(GlobalData.isReloadHome == true)
        // Either the activity finishing or all its fragments being hidden counts as leaving the
        // questions.
        assertTrue(checkin.isFinishing || checkin.supportFragmentManager.fragments.none { it.isVisible })
        // Back on home, the card is no longer due.
        Home.back(tabs)
        assertEquals("7", TestApp.visibleTexts(Home.row(Home.view(tabs).v<RecyclerView>(R.id.rvHomeCountDown), 2))[0])
    }

    @Test
    fun aMissingRequiredAnswerIsNotSent() {
        val email = TestApp.member()
        val checkin = openCheckin(Home.open(email))
        // Only the second question is answered and the first is left empty, so the app shows
        // answers_missing and posts nothing.
        answer(checkin, 1, "Eating out")
        checkin.v<android.view.View>(R.id.btnContinue).performClick()
        TestApp.idle()
        assertEquals(app.getString(R.string.answers_missing), Home.message(Home.dialog()))
        assertEquals(0, TestApp.server.state(email).getAsJsonArray("checkinAnswers").size())
    }

    @Test
    fun submittingDuringMaintenanceShowsTheMaintenanceScreen() {
        val email = TestApp.member()
        val checkin = openCheckin(Home.open(email))
        answer(checkin, 0, "8")
        TestApp.server.setMaintenance(true)
        // The finally block turns maintenance off even if the click or quiet throws, so later
        // tests never meet a server left in maintenance.
        try {
            checkin.v<android.view.View>(R.id.btnContinue).performClick()
            TestApp.quiet()
        } finally {
            TestApp.server.setMaintenance(false)
        }
        assertEquals(ContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0, TestApp.server.state(email).getAsJsonArray("checkinAnswers").size())
    }

    /** Taps check-in card [position] on home. */
    private fun card(tabs: android.app.Activity, position: Int) {
        // Home.row lays the list out first, because a row that is not laid out has no view holder
        // to click.
        Home.row(Home.view(tabs).v<RecyclerView>(R.id.rvHomeCountDown), position).performClick()
        TestApp.idle()
    }

    /** The due nutrition card, Yes: the check-in questions in NutritionActivity. */
    private fun openCheckin(tabs: android.app.Activity): NutritionActivity {
        // Row 2 is the nutrition check-in card, which is due for a new member, so its dialog's
        // positive button opens the questions.
        card(tabs, 2)
        Home.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        val checkin = TestApp.next() as NutritionActivity
        assertEquals("nutrition", checkin.intent.getStringExtra("checkin_type"))
        // Both question rows must be inflated before the answer helper can reach indexes 0 and 1.
        TestApp.waitUntil("questions") { checkin.v<LinearLayout>(R.id.llSVContainer).childCount == 2 }
        // Only header texts ending in Check-In are compared, so other text in the header does not
        // affect the check.
        assertEquals(listOf("Nutrition Check-In"), TestApp.visibleTexts(checkin.v<android.view.View>(R.id.mHeader)).filter { it.endsWith("Check-In") })
        return checkin
    }

    /**
     * Sets etAnswer in question row index; a missing row or field throws and fails the test.
     */
    private fun answer(checkin: NutritionActivity, index: Int, text: String) =
        checkin.v<LinearLayout>(R.id.llSVContainer).getChildAt(index).v<EditText>(R.id.etAnswer).setText(text)
}
