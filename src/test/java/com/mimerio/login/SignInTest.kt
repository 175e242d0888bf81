/*
 * Covers the app start: a fresh install shows the tutorial, and a stored token opens the tabs
 * directly. Signing in stores a token that the home profile then carries. Failed sign-ins are
 * checked both on the device, through field errors in order, and against the server, through its
 * toast, and neither may leave a token in storage.
 */
package com.mimerio.login

import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.screens.login.LoginFragment
import com.mimerio.ebt.screens.onboarding.TutorialFragment
import com.mimerio.engine.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start, the tutorial and signing in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * A getter, so each test reads storage through its own application.
     */
    private val storage get() = StorageManager.with(RuntimeEnvironment.getApplication())

    @Test
    fun freshInstallShowsTutorialAndGetStartedOpensSignIn() {
        val activity = TestApp.start()
        assertTrue(activity is LoginActivity)
        assertTrue(Steps.shown(activity) is TutorialFragment)
        // The first page's title is waited for rather than asserted at once, as it may not be
        // shown yet.
        TestApp.waitUntil("the first tutorial page") { "TRAIN ANYTIME, ANYWHERE" in TestApp.visibleTexts(activity.window.decorView) }

        Steps.click(activity, R.id.btnGetStarted)
        assertTrue(Steps.shown(activity) is LoginFragment)
    }

    @Test
    fun storedTokenGoesStraightToTabs() {
        val email = TestApp.account()
        assertTrue(TestApp.start(TestApp.server.signIn(email)) is EBTTabActivity)
        TestApp.waitUntil("GET home") { GlobalData.homeData != null }
    }

    @Test
    fun signInKeepsTokenAndTabsLoadHome() {
        val email = TestApp.account()
        Steps.signIn(email)
        val tabs = Steps.awaitNext()
        assertTrue(tabs is EBTTabActivity)
        // The stored token must equal the one in the home profile, tying storage to the server's
        // session.
        val token = storage.getString("token", "")!!
        assertTrue(token.isNotEmpty())
        TestApp.waitUntil("GET home") { GlobalData.homeData != null }
        assertEquals(email, GlobalData.homeData!!.profile!!.email)
        assertEquals(token, GlobalData.homeData!!.profile!!.token)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val email = TestApp.account()
        // The password is well formed, so the device-side checks pass and the refusal comes from
        // the server.
        val activity = Steps.signIn(email, "NotMine9")
        TestApp.waitUntil("the server's answer") { Steps.toast() != null }
        assertEquals("Incorrect e-mail or password.", Steps.toast())
        assertTrue(Steps.shown(activity) is LoginFragment)
        assertEquals("", storage.getString("token", ""))
    }

    @Test
    fun signInChecksItsFields() {
        val activity = Steps.loginScreen()
        // The e-mail is checked before the password: empty, then invalid, then the missing
        // password.
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.enter_email), Steps.error(activity, R.id.etEmail))
        Steps.type(activity, R.id.etEmail, "not-an-email")
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.enter_email_valid), Steps.error(activity, R.id.etEmail))
        Steps.type(activity, R.id.etEmail, "someone@test.example")
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.enter_password), Steps.error(activity, R.id.etPassword))
        // None of these presses reaches the server, so no toast appears.
        assertNull(Steps.toast())
        assertTrue(Steps.shown(activity) is LoginFragment)
    }
}
