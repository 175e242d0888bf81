/*
 * Drives the app under Robolectric against the fake server to check where accounts are sent when
 * something keeps them from the normal tabs: no app access, an expired session, maintenance and no
 * network. Each test sets up an account or server condition and acts through the shared Steps
 * helpers. It then checks the screen reached, the message shown, the stored preferences and the
 * server's recorded state. In the maintenance cases the action that meets the outage runs inside
 * Steps.inMaintenance, which hands back the screen the app opens in reply.
 */
package com.mimerio.login

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.screens.home.HomeTabFragment
import com.mimerio.ebt.screens.login.VerificationFragment
import com.mimerio.ebt.screens.more.MessageFragment
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.onboarding.SelectSampleFragment
import com.mimerio.ebt.screens.onboarding.TutorialFragment
import com.mimerio.engine.StorageManager
import com.mimerio.home.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Accounts without app access, and session expiry, maintenance and offline. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {

    /**
     * A getter, not a stored value, so the application is looked up each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = StorageManager.with(app)

    /**
     * Waits for MessageFragment in the activity's login container, then reads its text; the !!
     * fails the test if tvMsg is missing.
     */
    private fun message(activity: android.app.Activity): String {
        Steps.await<MessageFragment>(activity)
        return activity.findViewById<TextView>(R.id.tvMsg)!!.text.toString()
    }

    @Test
    fun noMembershipMessageThenBackToTutorial() {
        // An account without app access must be sent to the no-membership message after sign-in,
        // not to the tabs.
        val email = TestApp.account(access = false)
        TestApp.start(TestApp.server.signIn(email))
        val login = Steps.awaitNext()
        assertTrue(login is LoginActivity)
        assertEquals(app.getString(R.string.no_membership), message(login))
        // Continuing goes back to the tutorial, and the token key must read as empty, so the
        // account is not left signed in.
        Steps.click(login, R.id.btnContinue)
        assertTrue(Steps.shown(login) is TutorialFragment)
        assertEquals("", storage.getString("token", ""))
    }

    @Test
    fun chooseSamplePlanThenHome() {
        // This is also an account without app access, but a sample block is set on the server
        // first, so this path ends on the home tab.
        val email = TestApp.account(access = false)
        TestApp.server.grantSampleBlock(email, false)
        val profile = Steps.profileScreen(email)
        Steps.fillProfile(profile)
        Steps.click(profile, R.id.btnContinue)
        Steps.await<ContactInformationFragment>(profile)
        Steps.click(profile, R.id.btnContinue)
        val tabs = Steps.awaitNext() as FragmentActivity
        // The picker is found by tag on the tab activity rather than in the login container, so
        // Steps.await does not apply here.
        TestApp.waitUntil("the sample plans") { tabs.supportFragmentManager.findFragmentByTag("SelectSampleFragment") != null }
        val picker = tabs.supportFragmentManager.findFragmentByTag("SelectSampleFragment") as SelectSampleFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvSampleMeals)!!
        // Exactly two plan rows are expected; the wait ends only once both are laid out.
        TestApp.waitUntil("the plan rows") { list.childCount == 2 }
        assertEquals(listOf("Starter sample plan", "Plant-forward sample plan"), TestApp.visibleTexts(list))
        list.getChildAt(0).performClick()
        TestApp.waitUntil("the selection") { Steps.toast() == "Sample plan selected" }
        // No app access, sample block in force -> the home tab.
        TestApp.waitUntil("the home tab") { TestApp.shownFragment(tabs, R.id.flTabContainer) is HomeTabFragment }
        // The picker may still be mid-removal when the home tab appears, so either state passes.
        assertTrue(picker.isRemoving || !picker.isAdded)
        // The selection must be recorded on the server and in the cached home data alike.
        val state = TestApp.server.state(email)
        assertEquals(true, state["sampleBlock"].asBoolean)
        assertEquals(203L, state["sampleMealPlanId"].asLong)
        assertEquals(true, GlobalData.homeData!!.profile!!.sample_block)
    }

    @Test
    fun expiredSessionSignsOutToTutorial() {
        // A push token saved before start must be cleared together with the session token when the
        // stored session is refused.
        storage.save("fcm_token", "kept-before")
        // The token was never issued by server.signIn, yet the tabs open first; the move to the
        // login activity comes only afterwards.
        assertTrue(TestApp.start("no-longer-valid") is EBTTabActivity)
        val login = Steps.awaitNext()
        assertTrue(login is LoginActivity)
        assertTrue(Steps.shown(login) is TutorialFragment)
        assertEquals("", storage.getString("token", ""))
        assertEquals("", storage.getString("fcm_token", ""))
    }

    @Test
    fun maintenanceShowsServerMessage() {
        // The sign-in happens before maintenance starts, so only the app start meets the outage.
        val token = TestApp.server.signIn(TestApp.account())
        val container = Steps.inMaintenance { TestApp.start(token) }
        assertTrue(container is ContainerActivity)
        assertEquals(MAINTENANCE, message(container))
        // Maintenance is off by now, so continuing retries normally: the tabs open and home data
        // loads.
        Steps.click(container, R.id.btnContinue)
        assertTrue(Steps.awaitNext() is EBTTabActivity)
        TestApp.waitUntil("GET home") { GlobalData.homeData != null }
    }

    @Test
    fun maintenanceSignsASampleBlockMemberOutToTutorial() {
        val tabs = Home.open(TestApp.member(access = false, sampleBlock = true))
        // Only the call made inside inMaintenance meets the outage; the member was opened on home
        // beforehand.
        val container = Steps.inMaintenance { Home.pull(tabs) }
        assertEquals(MAINTENANCE, message(container))
        Steps.click(container, R.id.btnContinue)
        // Unlike the plain member above, a sample-block member is finished out of the maintenance
        // screen and lands on the tutorial.
        assertTrue(container.isFinishing)
        Steps.await<TutorialFragment>(Steps.awaitNext())
    }

    @Test
    fun maintenanceDuringPasswordResetShowsServerMessage() {
        val email = TestApp.account()
        val login = Steps.loginScreen()
        Steps.click(login, R.id.tvForgotPassword)
        Steps.type(login, R.id.etEmail, email)
        // The first request tried under maintenance is sending the reset e-mail.
        assertEquals(MAINTENANCE, message(Steps.inMaintenance { Steps.click(login, R.id.btnForgot) }))
        // Maintenance is off again, so the same click now reaches the code screen and a code is
        // issued.
        Steps.click(login, R.id.btnForgot)
        Steps.await<VerificationFragment>(login)
        // The code typed is the right one, so the message can only come from maintenance, not from
        // a wrong code.
        Steps.type(login, R.id.pinView, TestApp.server.lastOtp(email))
        assertEquals(MAINTENANCE, message(Steps.inMaintenance { Steps.click(login, R.id.btnSubmit) }))
    }

    @Test
    fun offlineShowsConnectionError() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The Robolectric shadow reports no active network, so the app's connection check fails.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        TestApp.start(TestApp.server.signIn(TestApp.account()))
        TestApp.waitUntil("the toast") { Steps.toast() != null }
        assertEquals("Connection Error", Steps.toast())
        // The toast does not block the request; home data still arrives from the fake server.
        TestApp.waitUntil("GET home, still sent") { GlobalData.homeData != null }
    }

    private companion object {
        /**
         * Must match the server's maintenance text exactly, since message() compares the whole
         * string.
         */
        const val MAINTENANCE = "EBT is down for scheduled maintenance. Please try again in a little while."
    }
}
