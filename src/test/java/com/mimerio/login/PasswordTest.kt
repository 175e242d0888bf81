/*
 * Walks through the forgot-password flow and account creation on the login activity. It checks
 * field errors in order and the fake server's replies. forgotScreen and codeScreen build on
 * Steps.loginScreen so each test starts at the step it exercises, and the code typed is read back
 * from the server with lastOtp. Field errors are read from each EditText's error, server refusals
 * from the latest toast, and the server state confirms what was or was not saved.
 */
package com.mimerio.login

import android.app.Activity
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.screens.login.CreatePasswordFragment
import com.mimerio.ebt.screens.login.ForgotPasswordFragment
import com.mimerio.ebt.screens.login.RegisterFragment
import com.mimerio.ebt.screens.login.VerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A forgotten password (e-mail, one-time code, new password) and a new account. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    /**
     * Opens the forgot-password fragment from the sign-in screen of a fresh install.
     */
    private fun forgotScreen(): Activity {
        val activity = Steps.loginScreen()
        Steps.click(activity, R.id.tvForgotPassword)
        Steps.await<ForgotPasswordFragment>(activity)
        return activity
    }

    /**
     * Asking for a code for a known account makes the server issue one, which tests read back with
     * lastOtp.
     */
    private fun codeScreen(email: String): Activity {
        val activity = forgotScreen()
        Steps.type(activity, R.id.etEmail, email)
        Steps.click(activity, R.id.btnForgot)
        Steps.await<VerificationFragment>(activity)
        return activity
    }

    @Test
    fun resetForgottenPassword() {
        val email = TestApp.account()
        val activity = codeScreen(email)
        Steps.type(activity, R.id.pinView, TestApp.server.lastOtp(email))
        Steps.click(activity, R.id.btnSubmit)
        Steps.await<CreatePasswordFragment>(activity)
        // The new password is typed with surrounding spaces so the stored value can be checked for
        // trimming.
        Steps.type(activity, R.id.etPwd, " Pebble 9 ")
        Steps.type(activity, R.id.etCnfPwd, " Pebble 9 ")
        // btnLogin is the submit button on this screen as well.
        Steps.click(activity, R.id.btnLogin)
        assertTrue(Steps.awaitNext() is EBTTabActivity)
        TestApp.waitUntil("GET home") { GlobalData.homeData != null }
        // Trimmed as sign-in trims it.
        assertEquals("Pebble 9", TestApp.server.state(email)["password"].asString)
    }

    @Test
    fun forgotPasswordChecksEmail() {
        val activity = forgotScreen()
        // Three presses: empty field, a value with no @ part, then a well-formed address the
        // server does not know.
        Steps.click(activity, R.id.btnForgot)
        assertEquals(activity.getString(R.string.enter_email), Steps.error(activity, R.id.etEmail))
        Steps.type(activity, R.id.etEmail, "nobody")
        Steps.click(activity, R.id.btnForgot)
        assertEquals(activity.getString(R.string.enter_email_valid), Steps.error(activity, R.id.etEmail))
        Steps.type(activity, R.id.etEmail, "nobody@test.example")
        Steps.click(activity, R.id.btnForgot)
        TestApp.waitUntil("the server's answer") { Steps.toast() != null }
        assertEquals("No account was found for this e-mail address.", Steps.toast())
        assertTrue(Steps.shown(activity) is ForgotPasswordFragment)
    }

    @Test
    fun codeMustBeGivenAndRight() {
        val email = TestApp.account()
        val activity = codeScreen(email)
        // An empty code is refused on the device: focus moves to the pin field and no request goes
        // out, so no toast appears.
        Steps.click(activity, R.id.btnSubmit)
        assertTrue(activity.findViewById<android.view.View>(R.id.pinView)!!.isFocused)
        assertNull(Steps.toast())
        val otp = TestApp.server.lastOtp(email)
        // Always sends a code different from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        Steps.type(activity, R.id.pinView, if (otp == "0000") "1111" else "0000")
        Steps.click(activity, R.id.btnSubmit)
        TestApp.waitUntil("the server's answer") { Steps.toast() != null }
        assertEquals("The code is incorrect or has expired.", Steps.toast())
        assertTrue(Steps.shown(activity) is VerificationFragment)
    }

    @Test
    fun newPasswordChecksItsFields() {
        val email = TestApp.account()
        val activity = codeScreen(email)
        Steps.type(activity, R.id.pinView, TestApp.server.lastOtp(email))
        Steps.click(activity, R.id.btnSubmit)
        Steps.await<CreatePasswordFragment>(activity)
        // Errors come one at a time: empty password, then empty confirmation with the same
        // enter_password message, then a mismatch.
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.enter_password), Steps.error(activity, R.id.etPwd))
        Steps.type(activity, R.id.etPwd, "NewSecret2")
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.enter_password), Steps.error(activity, R.id.etCnfPwd))
        Steps.type(activity, R.id.etCnfPwd, "NewSecret3")
        Steps.click(activity, R.id.btnLogin)
        assertEquals(activity.getString(R.string.pwd_no_match), Steps.error(activity, R.id.etCnfPwd))
        // After these refusals the account still holds the password it was created with.
        assertEquals("Secret1!", TestApp.server.state(email)["password"].asString)
    }

    private fun registerScreen(): Activity {
        val activity = Steps.loginScreen()
        Steps.click(activity, R.id.tvCreateAccount)
        Steps.await<RegisterFragment>(activity)
        return activity
    }

    /**
     * confirm defaults to the same value as the password, so the form passes the device-side
     * checks.
     */
    private fun fillRegister(activity: Activity, email: String, confirm: String = "Secret1!") {
        Steps.type(activity, R.id.etFirstName, "Ada")
        Steps.type(activity, R.id.ettilLastName, "Byron")
        Steps.type(activity, R.id.etEmail, email)
        Steps.type(activity, R.id.etPassword, "Secret1!")
        Steps.type(activity, R.id.etCnfPassword, confirm)
    }

    @Test
    fun createAccountGoesOnToVerification() {
        // The nanosecond time makes the address new on each run, since the server must not know it
        // yet.
        val email = "new.${System.nanoTime()}@test.example"
        val activity = registerScreen()
        fillRegister(activity, email)
        Steps.click(activity, R.id.btnLogin)
        Steps.await<VerificationFragment>(activity)
        val state = TestApp.server.state(email)
        assertEquals("Ada", state["firstName"].asString)
        assertEquals("Byron", state["lastName"].asString)
        assertEquals("Secret1!", state["password"].asString)
        // A new account starts without app access, and a one-time code must already have been
        // issued.
        assertEquals(false, state["appAccess"].asBoolean)
        assertNotNull(TestApp.server.lastOtp(email))
    }

    @Test
    fun createAccountChecksItsFields() {
        val activity = registerScreen()
        // Pairs each field with the error expected when the form is submitted with only the
        // earlier fields filled; the e-mail appears twice, first empty and then invalid.
        val checks = listOf(
            R.id.etFirstName to R.string.enter_fname, R.id.ettilLastName to R.string.enter_lname,
            R.id.etEmail to R.string.enter_email, R.id.etEmail to R.string.enter_email_valid,
            R.id.etPassword to R.string.enter_password, R.id.etCnfPassword to R.string.pwd_no_match)
        // fill[i] is typed after check i is seen; for example, "ada" clears enter_email but causes
        // enter_email_valid on the next pass.
        val fill = listOf("Ada", "Byron", "ada", "ada@test.example", "Secret1!", "Secret1!")
        for ((i, check) in checks.withIndex()) {
            Steps.click(activity, R.id.btnLogin)
            assertEquals(activity.getString(check.second), Steps.error(activity, check.first))
            Steps.type(activity, check.first, fill[i])
        }
        // No press follows the last fill, so nothing is sent: no toast, and the register fragment
        // stays.
        assertNull(Steps.toast())
        assertTrue(Steps.shown(activity) is RegisterFragment)
    }

    @Test
    fun createAccountWithTakenEmailShowsServerMessage() {
        val email = TestApp.account()
        val activity = registerScreen()
        fillRegister(activity, email)
        Steps.click(activity, R.id.btnLogin)
        TestApp.waitUntil("the server's answer") { Steps.toast() != null }
        // An address already held by a TestApp account must be refused with the server's toast.
        assertEquals("An account with this e-mail already exists.", Steps.toast())
        assertTrue(Steps.shown(activity) is RegisterFragment)
    }
}
