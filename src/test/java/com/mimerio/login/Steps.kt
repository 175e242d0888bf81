/*
 * Helpers that act as the user on the login activity and wait for the app to react, shared by this
 * package's tests. Every click runs TestApp.idle afterwards so queued work settles before the next
 * check. await and awaitNext poll with TestApp.waitUntil until the expected fragment or activity
 * start appears. The screen helpers chain: loginScreen starts a fresh app, signIn builds on it,
 * profileScreen starts from a stored token, and inMaintenance turns the outage on and off around
 * an action.
 */
package com.mimerio.login

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.login.LoginFragment
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user does on the sign-in and onboarding screens, shared by this package's tests. */
internal object Steps {

    /**
     * Returns the fragment in flLoginContainer, or null when the container holds none.
     */
    fun shown(activity: Activity): Fragment? = TestApp.shownFragment(activity, R.id.flLoginContainer)

    /**
     * Unlike click, this does not idle, so anything reacting to the text runs at the next idle.
     */
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        TestApp.idle()
    }

    /**
     * Null when the field has no error set.
     */
    fun error(activity: Activity, id: Int): String? = activity.findViewById<EditText>(id)!!.error?.toString()

    /**
     * The text of the newest toast of the test, or null if none has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits until the login container shows a [T]. */
    inline fun <reified T : Fragment> await(activity: Activity): T {
        // The fragment's class name labels the wait in case it times out.
        TestApp.waitUntil(T::class.java.simpleName) { shown(activity) is T }
        return shown(activity) as T
    }

    /** Waits until the app asks for another activity, then starts it as Android would. */
    fun awaitNext(): Activity {
        TestApp.waitUntil("an activity start") {
            // Only peeks at the start request, leaving it for TestApp.next to take.
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
        }
        return TestApp.next()
    }

    /** Fresh install: the tutorial, then "Get started" to the sign-in screen. */
    fun loginScreen(): Activity {
        val activity = TestApp.start()
        click(activity, R.id.btnGetStarted)
        await<LoginFragment>(activity)
        return activity
    }

    /** Signs in on the sign-in screen; returns that screen's activity. */
    fun signIn(email: String, password: String = "Secret1!"): Activity {
        val activity = loginScreen()
        type(activity, R.id.etEmail, email)
        type(activity, R.id.etPassword, password)
        click(activity, R.id.btnLogin)
        return activity
    }

    /** Picks [option] (R.id.option1..3) on the bottom sheet that [field] opens. */
    fun pick(activity: Activity, field: Int, option: Int) {
        click(activity, field)
        // The latest dialog is taken to be the sheet that the click on the field just opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(option)!!.performClick()
        TestApp.idle()
    }

    /** Sets a date on the picker that [field] opens and confirms it. */
    fun pickDate(activity: Activity, field: Int, year: Int, month: Int, day: Int) {
        click(activity, field)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months count from 0, so 0 is January.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
    }

    /** A signed-in start for an account that has not set up its profile: the body profile screen. */
    fun profileScreen(email: String): Activity {
        TestApp.start(TestApp.server.signIn(email))
        // The stored token starts the tabs, which then start the login activity again; awaitNext
        // takes that second start.
        val login = awaitNext()
        await<SetupProfileFragment>(login)
        return login
    }

    /** Fills the body profile: Female, 20-05-1990, 170 cm, 80 -> 70 kg, 75 in 8 weeks, Medium activity. */
    fun fillProfile(activity: Activity) {
        // option2 is Female on the gender sheet and Medium on the activity sheet, as
        // OnboardingTest checks.
        pick(activity, R.id.etGender, R.id.option2)
        pickDate(activity, R.id.etDob, 1990, 4, 20)
        type(activity, R.id.etHeight, "170")
        type(activity, R.id.etStartWt, "80")
        type(activity, R.id.etGoalWt, "70")
        type(activity, R.id.etEightWkGoal, "75")
        pick(activity, R.id.etActivityLevel, R.id.option2)
    }

    fun dialogs(): Dialog? = ShadowDialog.getLatestDialog()

    /** Does [action] while the server is down for maintenance (every call answers 503); the screen that the app starts. */
    fun inMaintenance(action: () -> Unit): Activity {
        TestApp.server.setMaintenance(true)
        // quiet runs while the outage is still on, so the 503 reply is handled first; finally ends
        // maintenance even if the action throws, and awaitNext then picks up the screen the app
        // started.
        try { action(); TestApp.quiet() } finally { TestApp.server.setMaintenance(false) }
        return awaitNext()
    }
}
