/*
 * Drives the More tab's Edit Profile, Reset Password and Contact Details screens as a signed-in
 * member. It checks both the form and what the test server stored for that member. Every test
 * signs in a fresh member, opens a screen through MoreTab and finds fields by id in that screen's
 * fragment view. It then clicks the screen's button and reads TestApp.server.state(email) as JSON.
 * A successful save closes its screen, so saves are awaited through screen.isFinishing; refused
 * input is checked through EditText errors or an unchanged server value.
 */
package com.mimerio.more

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Body profile, password and contact details (in edit mode) edited from More. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {

    /**
     * Both helpers fail the test with a NullPointerException when the id is not in the view; error
     * returns null while no error is set on the field.
     */
    private fun text(view: View, id: Int) = view.findViewById<EditText>(id)!!
    private fun error(view: View, id: Int) = text(view, id).error?.toString()

    @Test
    fun editProfileSavesTheChangedBodyProfile() {
        val email = TestApp.member()
        val screen = MoreTab.screen(MoreTab.open(email), "Edit Profile")
        val form = MoreTab.view(screen)
        // The prefilled values come from the member's existing profile, in the order gender, date
        // of birth, height, starting weight, goal weight and 8 week goal.
        assertEquals(listOf("Male", "01-02-1990", "175.0", "80.0", "70.0", "76.0"),
            listOf(R.id.etGender, R.id.etDob, R.id.etHeight, R.id.etStartWt, R.id.etGoalWt, R.id.etEightWkGoal).map { text(form, it).text.toString() })
        // Activity level is hidden on this form, yet the save below still stores Medium, so the
        // hidden value is sent along with the edited ones.
        assertFalse(form.findViewById<View>(R.id.tilActivityLevel)!!.isShown)

        text(form, R.id.etGoalWt).setText("68.5")
        text(form, R.id.etPartnerEmail).setText("partner@test.example")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        TestApp.waitUntil("saved") { screen.isFinishing }

        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        // The new goal weight reaches both the cached home data and the server.
        assertEquals(68.5, GlobalData.homeData!!.profile!!.goal_weight, 0.0)
        val saved = TestApp.server.state(email)
        assertEquals(68.5, saved["goalWeight"].asDouble, 0.0)
        assertEquals("partner@test.example", saved["partnerEmail"].asString)
        assertEquals("Medium", saved["activityLevel"].asString)
    }

    @Test
    fun editProfileNeedsEachMeasureAndSkipLeavesItUnchanged() {
        val email = TestApp.member()
        val screen = MoreTab.screen(MoreTab.open(email), "Edit Profile")
        val form = MoreTab.view(screen)
        val checks = listOf(R.id.etHeight to "Please enter your height", R.id.etStartWt to "Please enter your starting weight",
            R.id.etGoalWt to "Please enter your goal weight", R.id.etEightWkGoal to "Please enter your 8 week goal")
        // Each pass blanks one measure, expects that field's own message, then restores the
        // earlier value so the next pass has exactly one empty field; without the restore, the
        // earlier field's message would be reported instead.
        for ((id, message) in checks) {
            val before = text(form, id).text.toString()
            text(form, id).setText("")
            form.findViewById<View>(R.id.btnContinue)!!.performClick()
            TestApp.idle()
            assertEquals(message, error(form, id))
            text(form, id).setText(before)
        }
        // Skip closes the screen without saving: the goal weight stays at the prefilled 70.0 even
        // though the form was edited above.
        form.findViewById<View>(R.id.btnSkipNow)!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(70.0, TestApp.server.state(email)["goalWeight"].asDouble, 0.0)
    }

    @Test
    fun backArrowLeavesEditProfileAndContactDetails() {
        val tabs = MoreTab.open(TestApp.member())
        // The same tabs activity serves both screens, so the row lookup must still work after the
        // first screen has closed.
        for (title in listOf("Edit Profile", "Contact Details")) {
            val screen = MoreTab.screen(tabs, title)
            TestApp.idle()
            MoreTab.view(screen).findViewById<View>(R.id.ivBack)!!.performClick()
            assertTrue(title, screen.isFinishing)
        }
    }

    @Test
    fun resetPasswordWhileSignedIn() {
        val email = TestApp.member()
        val screen = MoreTab.screen(MoreTab.open(email), "Reset Password")
        val form = MoreTab.view(screen)
        text(form, R.id.etPwd).setText("NewSecret2!")
        text(form, R.id.etCnfPwd).setText("NewSecret2!")
        // On this screen the submit button carries the id btnLogin.
        form.findViewById<View>(R.id.btnLogin)!!.performClick()
        TestApp.waitUntil("reset") { screen.isFinishing }

        assertEquals("Password reset", ShadowToast.getTextOfLatestToast())
        assertEquals("NewSecret2!", TestApp.server.state(email)["password"].asString)
    }

    @Test
    fun resetPasswordChecksBothFieldsAndThatTheyMatch() {
        val email = TestApp.member()
        val form = MoreTab.view(MoreTab.screen(MoreTab.open(email), "Reset Password"))
        val send = form.findViewById<View>(R.id.btnLogin)!!
        // No idle is needed between the first clicks because the empty-field errors appear at
        // once; only the mismatch check is followed by TestApp.idle.
        send.performClick()
        assertEquals("Please enter a password", error(form, R.id.etPwd))
        text(form, R.id.etPwd).setText("NewSecret2!")
        send.performClick()
        assertEquals("Please enter a password", error(form, R.id.etCnfPwd))
        text(form, R.id.etCnfPwd).setText("NewSecret3!")
        send.performClick()
        TestApp.idle()
        assertEquals("Passwords do not match", error(form, R.id.etCnfPwd))
        // The stored password is unchanged, so none of the three refused attempts changed it on
        // the server.
        assertEquals("Secret1!", TestApp.server.state(email)["password"].asString)
    }

    @Test
    fun contactDetailsLoadAndSave() {
        val email = TestApp.member()
        // Seeds contact details as an earlier session would have saved them, so the screen has
        // something to load.
        TestApp.earlier("contact_info", TestApp.server.signIn(email), "phone_number=0400111222&location=Perth")
        val screen = MoreTab.screen(MoreTab.open(email), "Contact Details")
        val form = MoreTab.view(screen)
        // The phone field fills in only once the load returns, so the test waits for it before
        // reading the location.
        TestApp.waitUntil("contact details") { text(form, R.id.etPhone).text.isNotEmpty() }
        assertEquals("Perth", text(form, R.id.etLocation).text.toString())

        text(form, R.id.etPhone).setText("0400333444")
        text(form, R.id.etContactTime).setText("Evenings")
        // Team contact is chosen from a bottom sheet rather than typed; picking option2 sets the
        // field to No.
        text(form, R.id.etTeamContact).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.option2)!!.performClick()
        TestApp.idle()
        assertEquals("No", text(form, R.id.etTeamContact).text.toString())
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        TestApp.waitUntil("saved") { screen.isFinishing }

        assertEquals("Contact details updated", ShadowToast.getTextOfLatestToast())
        val contact = TestApp.server.state(email).getAsJsonObject("contact")
        // The server keeps the four form fields under these keys: phone, location, contact time
        // and team-contact preference.
        assertEquals(listOf("0400333444", "Perth", "Evenings", "No"),
            listOf("phone_number", "location", "phone_time", "phone_prefs").map { contact[it].asString })
    }

    @Test
    fun contactDetailsWithNothingEnteredSendNothing() {
        val email = TestApp.member()
        val screen = MoreTab.screen(MoreTab.open(email), "Contact Details")
        TestApp.idle()
        // Nothing is typed and no contact details were seeded, so Continue closes the screen and
        // contact stays JSON null.
        MoreTab.view(screen).findViewById<View>(R.id.btnContinue)!!.performClick()
        TestApp.idle()
        assertTrue(screen.isFinishing)
        assertTrue(TestApp.server.state(email)["contact"].isJsonNull)
    }
}
