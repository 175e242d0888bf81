/*
 * Checks the first-time path after sign-in: body profile, contact details, questionnaire, profile
 * tags and extended questions, and where the tabs route an account after GET home. Most tests
 * reach the questionnaire through the questionnaire helper. It saves a profile, skips the contact
 * details and follows the tabs' redirect back to the login activity. Answers are typed into the
 * question rows by position, and the progress bar shows which step the questionnaire is on. Each
 * test then compares what the screens show with the state the fake server recorded.
 */
package com.mimerio.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.screens.home.EBTTabActivity
import com.mimerio.ebt.screens.home.HomeTabFragment
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.onboarding.ExtendedOnboardingFragment
import com.mimerio.ebt.screens.onboarding.OnboardingFragment
import com.mimerio.ebt.screens.onboarding.ProfileTagFragment
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Routing by account state after GET home, and the first-time onboarding screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * A getter, so each use reads TestApp.server as it is at that moment.
     */
    private val server get() = TestApp.server

    /** Profile saved and contact details skipped: the tabs route the account to the questionnaire. */
    private fun questionnaire(email: String): Activity {
        val activity = Steps.profileScreen(email)
        Steps.fillProfile(activity)
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ContactInformationFragment>(activity)
        Steps.click(activity, R.id.btnContinue)
        // The tabs start first and then start the login activity again; awaitNext must consume
        // both starts in this order.
        assertTrue(Steps.awaitNext() is EBTTabActivity)
        val login = Steps.awaitNext()
        Steps.await<OnboardingFragment>(login)
        return login
    }

    /**
     * The container of question rows; each child row holds one etAnswer field.
     */
    private fun rows(activity: Activity) = activity.findViewById<LinearLayout>(R.id.llSVContainer)!!

    private fun answer(activity: Activity, vararg answers: String) {
        val rows = rows(activity)
        // Fills rows by position, so answers[0] goes to the first row; extra rows keep their text,
        // and more answers than rows fails on a null child.
        for (i in answers.indices) rows.getChildAt(i).findViewById<EditText>(R.id.etAnswer)!!.setText(answers[i])
    }

    /** Answers every step of the questionnaire; ends on its completion panel. */
    private fun answerAll(activity: Activity) {
        // Four steps of two answers each; progress rises by 25 per step, so it reads 25 after step
        // 0 and 100 after step 3.
        for (step in 0..3) {
            answer(activity, "answer $step a", "answer $step b")
            Steps.click(activity, R.id.btnContinue)
            // A step refused for missing answers leaves progress unchanged, so this wait would
            // time out.
            TestApp.waitUntil("step ${step + 1}") { activity.findViewById<ProgressBar>(R.id.progressBar)!!.progress == (step + 1) * 25 }
        }
    }

    private fun tagList(activity: Activity): RecyclerView {
        Steps.await<ProfileTagFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rvProfileTags)!!
        // Six tags must be loaded and at least one row laid out before any tag is tapped.
        TestApp.waitUntil("the tags") { list.adapter?.itemCount == 6 && list.childCount > 0 }
        return list
    }

    /** Scrolls to the tag at [position] and taps it. */
    private fun tapTag(list: RecyclerView, position: Int) {
        // A tag outside the laid-out rows has no view holder, so the scroll and idle must come
        // before the lookup, for example for position 5 of 6.
        list.scrollToPosition(position)
        TestApp.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestApp.idle()
    }

    @Test
    fun setUpBodyProfile() {
        val email = TestApp.account()
        val activity = Steps.profileScreen(email)
        Steps.fillProfile(activity)
        assertEquals("Female", activity.findViewById<EditText>(R.id.etGender)!!.text.toString())
        // The picker month 4 counts from 0, so fillProfile's 1990, 4, 20 shows as 20-05-1990.
        assertEquals("20-05-1990", activity.findViewById<EditText>(R.id.etDob)!!.text.toString())
        assertEquals("Medium", activity.findViewById<EditText>(R.id.etActivityLevel)!!.text.toString())
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ContactInformationFragment>(activity)
        val state = server.state(email)
        assertEquals("Female", state["gender"].asString)
        assertEquals("20-05-1990", state["dob"].asString)
        assertEquals(170.0, state["height"].asDouble, 0.0)
        assertEquals(80.0, state["startWeight"].asDouble, 0.0)
        assertEquals(70.0, state["goalWeight"].asDouble, 0.0)
        assertEquals(75.0, state["eightWeekGoal"].asDouble, 0.0)
        assertEquals("Medium", state["activityLevel"].asString)
        // completedAt is set only once the profile is accepted.
        assertFalse(state["completedAt"].isJsonNull)
    }

    @Test
    fun bodyProfileChecksFieldsInOrder() {
        val email = TestApp.account()
        val activity = Steps.profileScreen(email)
        // Each entry pairs a field with the action that fills it, listed in the order the screen
        // validates; the activity level has no action.
        val steps: List<Pair<Int, () -> Unit>> = listOf(
            R.id.etGender to { Steps.pick(activity, R.id.etGender, R.id.option1) },
            R.id.etDob to { Steps.pickDate(activity, R.id.etDob, 1985, 0, 2) },
            R.id.etHeight to { Steps.type(activity, R.id.etHeight, "180") },
            R.id.etStartWt to { Steps.type(activity, R.id.etStartWt, "90") },
            R.id.etGoalWt to { Steps.type(activity, R.id.etGoalWt, "85") },
            R.id.etEightWkGoal to { Steps.type(activity, R.id.etEightWkGoal, "88") },
            R.id.etActivityLevel to { })
        // messages[i] is the error expected on steps[i].first.
        val messages = listOf(R.string.enter_gender, R.string.enter_dob, R.string.enter_height, R.string.enter_start_wt,
            R.string.enter_goal_wt, R.string.enter__eight_wk_goal, R.string.enter_activity_level)
        // Each pass presses Continue with only the earlier fields filled, so the error falls on
        // field i; for example, the first pass, with nothing filled, puts enter_gender on
        // etGender.
        for ((i, step) in steps.withIndex()) {
            Steps.click(activity, R.id.btnContinue)
            assertEquals(activity.getString(messages[i]), Steps.error(activity, step.first))
            step.second()
        }
        // The activity level is never picked, so the last press is refused, the screen stays and
        // completedAt remains null.
        assertTrue(Steps.shown(activity) is SetupProfileFragment)
        assertTrue(server.state(email)["completedAt"].isJsonNull)
    }

    @Test
    fun contactDetailsThenRoutedToQuestionnaire() {
        val email = TestApp.account()
        val activity = Steps.profileScreen(email)
        Steps.fillProfile(activity)
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ContactInformationFragment>(activity)
        Steps.type(activity, R.id.etPhone, "0400 123 456")
        Steps.type(activity, R.id.etLocation, "Brisbane")
        Steps.type(activity, R.id.etContactTime, "Mornings")
        Steps.pick(activity, R.id.etTeamContact, R.id.option1)
        // On the team contact sheet option1 shows as Yes.
        assertEquals("Yes", activity.findViewById<EditText>(R.id.etTeamContact)!!.text.toString())
        Steps.click(activity, R.id.btnContinue)
        assertTrue(Steps.awaitNext() is EBTTabActivity)
        // The server keeps contact details as a nested object with snake_case keys.
        val contact = server.state(email)["contact"].asJsonObject
        assertEquals("0400 123 456", contact["phone_number"].asString)
        assertEquals("Brisbane", contact["location"].asString)
        assertEquals("Mornings", contact["phone_time"].asString)
        assertEquals("Yes", contact["phone_prefs"].asString)
        // App access, profile done, questionnaire at "goals" -> the questionnaire.
        val login = Steps.awaitNext()
        // The tabs pass the questionnaire status to the login activity as an extra, and here it
        // must be "goals".
        assertEquals("goals", login.intent.getStringExtra("onboarding_status"))
        Steps.await<OnboardingFragment>(login)
    }

    @Test
    fun contactDetailsLeftBlankSendNothing() {
        val email = TestApp.account()
        questionnaire(email)
        // With every contact field left blank, no contact object reaches the server.
        assertTrue(server.state(email)["contact"].isJsonNull)
    }

    @Test
    fun answerQuestionnaireToComplete() {
        val email = TestApp.account()
        val activity = questionnaire(email)
        // The required first question carries a trailing asterisk in its text.
        assertTrue("What is your main goal for the next 8 weeks?*" in TestApp.visibleTexts(rows(activity)))
        answerAll(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlOnboardingComplete)!!.visibility)
        // On the completion panel the Continue button is relabelled to let_begin.
        assertEquals(activity.getString(R.string.let_begin), activity.findViewById<TextView>(R.id.btnContinue)!!.text.toString())
        val state = server.state(email)
        assertEquals("complete", state["onboardingStatus"].asString)
        // The first answer of step 0 is stored under key 1 and the last answer of step 3 under key
        // 8.
        assertEquals("answer 0 a", state["answers"].asJsonObject["1"].asString)
        assertEquals("answer 3 b", state["answers"].asJsonObject["8"].asString)
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ProfileTagFragment>(activity)
    }

    @Test
    fun questionnaireNeedsRequiredAnswers() {
        val email = TestApp.account()
        val activity = questionnaire(email)
        // The first, required row is left blank, so the step is refused: a toast, no change on the
        // server and progress still 0.
        answer(activity, "", "only the optional one")
        Steps.click(activity, R.id.btnContinue)
        assertEquals(activity.getString(R.string.answers_missing), Steps.toast())
        assertEquals("goals", server.state(email)["onboardingStatus"].asString)
        assertEquals(0, activity.findViewById<ProgressBar>(R.id.progressBar)!!.progress)
    }

    @Test
    fun pickTagsAnswerExtendedQuestionsAndReachHome() {
        val email = TestApp.account()
        val activity = questionnaire(email)
        answerAll(activity)
        Steps.click(activity, R.id.btnContinue)
        val list = tagList(activity)
        // Positions 0 and 5 are saved on the server as tags 1 and 6.
        tapTag(list, 0)
        tapTag(list, 5)
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ExtendedOnboardingFragment>(activity)
        // Two extended questions follow these tags; their answers are stored under keys 21 and 23.
        assertEquals(2, rows(activity).childCount)
        answer(activity, "Eggs and tofu", "Nights")
        Steps.click(activity, R.id.btnContinue)
        val tabs = Steps.awaitNext()
        assertTrue(tabs is EBTTabActivity)
        val state = server.state(email)
        assertEquals("[1,6]", state["tags"].toString())
        assertEquals("Eggs and tofu", state["answers"].asJsonObject["21"].asString)
        assertEquals("Nights", state["answers"].asJsonObject["23"].asString)
        // App access and a complete questionnaire -> the home tab.
        TestApp.waitUntil("the home tab") { TestApp.shownFragment(tabs, R.id.flTabContainer) is HomeTabFragment }
    }

    @Test
    fun extendedQuestionsNeedRequiredAnswers() {
        val email = TestApp.account()
        val activity = questionnaire(email)
        answerAll(activity)
        Steps.click(activity, R.id.btnContinue)
        // Only the tag at position 3 is picked here, and the answer expected under key 22 must not
        // be sent while the required field is blank.
        tapTag(tagList(activity), 3)
        Steps.click(activity, R.id.btnContinue)
        Steps.await<ExtendedOnboardingFragment>(activity)
        Steps.click(activity, R.id.btnContinue)
        // Here the missing-answer notice is a dialog, not a toast as in the questionnaire.
        val dialog = Steps.dialogs()!!
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.answers_missing), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(server.state(email)["answers"].asJsonObject["22"])
        assertTrue(Steps.shown(activity) is ExtendedOnboardingFragment)
        // Sent during maintenance: the server's message is shown.
        answer(activity, "Gluten")
        assertTrue(Steps.inMaintenance { Steps.click(activity, R.id.btnContinue) } is ContainerActivity)
    }

    @Test
    fun noTagsPickedGoesStraightToTabs() {
        val email = TestApp.account()
        val activity = questionnaire(email)
        answerAll(activity)
        Steps.click(activity, R.id.btnContinue)
        // Waits for the list only; nothing is tapped, so Continue sends an empty tag list.
        tagList(activity)
        Steps.click(activity, R.id.btnContinue)
        assertTrue(Steps.awaitNext() is EBTTabActivity)
        // Waits for home data reporting the complete status, not just any home data.
        TestApp.waitUntil("GET home") { GlobalData.homeData?.profile?.onboarding_status == "complete" }
        assertEquals("[]", server.state(email)["tags"].toString())
        // The login activity must be finishing once the tabs take over.
        assertTrue(activity is LoginActivity && activity.isFinishing)
    }
}
