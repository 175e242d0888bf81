/*
 * Walks the Preferences screen, which shows the questionnaire answers two questions at a time,
 * through every step to its completion panel. It also checks that a blank answer is refused. Each
 * Continue sends the current step and loads the next, so the test waits for the first row's answer
 * to change before clicking again. The final answers and status are read back from the test
 * server.
 */
package com.mimerio.more

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.mimerio.R
import com.mimerio.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The questionnaire answers edited from More ("Preferences"). */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    /**
     * Row is the index within the current step's two questions, not the question number.
     */
    private fun answer(form: View, row: Int) =
        form.findViewById<ViewGroup>(R.id.llSVContainer)!!.getChildAt(row).findViewById<EditText>(R.id.etAnswer)!!

    @Test
    fun answersAreEditedStepByStep() {
        val email = TestApp.member()
        val screen = MoreTab.screen(MoreTab.open(email), "Preferences")
        val form = MoreTab.view(screen)
        val rows = form.findViewById<ViewGroup>(R.id.llSVContainer)!!
        TestApp.waitUntil("questions") { rows.childCount == 2 }
        assertEquals("answer 1", answer(form, 0).text.toString())

        answer(form, 0).setText("Run 10 km")
        // The first answer of each step moves on by two (1, 3, 5, 7), so there are four steps of
        // two questions each, with one Continue per step.
        for (step in listOf("answer 3", "answer 5", "answer 7")) {
            form.findViewById<View>(R.id.btnContinue)!!.performClick()
            TestApp.waitUntil("next step") { rows.childCount == 2 && answer(form, 0).text.toString() == step }
        }
        // Continue on the last step shows the completion panel, and the same button then closes
        // the screen.
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        TestApp.waitUntil("complete") { form.findViewById<View>(R.id.rlOnboardingComplete)!!.visibility == View.VISIBLE }
        assertEquals("Your answers have been updated.", form.findViewById<TextView>(R.id.tvOnboardingDesc)!!.text.toString())
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertTrue(screen.isFinishing)

        val state = TestApp.server.state(email)
        assertEquals("Run 10 km", state.getAsJsonObject("answers")["1"].asString)
        assertEquals("complete", state["onboardingStatus"].asString)
    }

    @Test
    fun emptyRequiredAnswerIsNotSent() {
        val email = TestApp.member()
        val form = MoreTab.view(MoreTab.screen(MoreTab.open(email), "Preferences"))
        TestApp.waitUntil("questions") { form.findViewById<ViewGroup>(R.id.llSVContainer)!!.childCount == 2 }
        // A single space counts as empty, so the step is refused with a toast and the server keeps
        // answer 1.
        answer(form, 0).setText(" ")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        TestApp.idle()
        assertEquals("Please answer all the questions.", ShadowToast.getTextOfLatestToast())
        assertEquals("answer 1", TestApp.server.state(email).getAsJsonObject("answers")["1"].asString)
    }
}
