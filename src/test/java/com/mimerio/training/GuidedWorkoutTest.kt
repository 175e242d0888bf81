/*
 * Runs the guided workout that a "Start Guided Workout" footer opens on day 1 of the first plan.
 * The tests cover the exercise details, the video, comments, set counting, the exercise and rest
 * timers, and recording sets, reps and weights. Each test signs in a fresh member and navigates
 * through Member's helpers. TrainingGuideFragment must then be the fragment shown in
 * flLoginContainer. Server state, read with Member.state, confirms what finishing a group or
 * saving sets stored. Some tests recreate the activity or come in from the Home week to check that
 * the day screen is restored once.
 */
package com.mimerio.training

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.training.CongratulationsFragment
import com.mimerio.ebt.screens.training.SetRepsFragment
import com.mimerio.ebt.screens.training.TrainingActivity
import com.mimerio.ebt.screens.training.TrainingDayFragment
import com.mimerio.ebt.screens.training.TrainingGuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The guided workout of a group on day 1 of the first plan (footers: squat 4, deadlift+lunge 8, plank 11),
 * and the sets, reps and weights recorded from it.
 */
@RunWith(RobolectricTestRunner::class)
class GuidedWorkoutTest {

    /**
     * Returns both the activity and the guide's view, because later steps need the fragment
     * manager as well as the guide's widgets.
     */
    private fun guide(email: String, footer: Int): Pair<TrainingActivity, View> {
        val training = Member.openPlan(email)
        Member.openDay(training, 1)
        val view = Member.startGuide(training, footer)
        assertTrue(Member.shown(training) is TrainingGuideFragment)
        return training to view
    }

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    /**
     * Joins the timer's type label and its time, e.g. "REST TIMER" and "02:00" into "REST TIMER
     * 02:00".
     */
    private fun timer(view: View) = text(view, R.id.tvTimerType) + " " + text(view, R.id.tvTimer)

    /**
     * Reads the message of the latest dialog Robolectric recorded, which comes from the comments
     * button or a timer warning.
     */
    private fun message(): String = ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun guidedGroupRunsItsSetsAndIsRecordedDone() {
        val email = TestApp.member()
        val (training, view) = guide(email, 4)
        // The guide shows the exercise name, its numbers, and the set counter starting at "1/4".
        assertTrue(TestApp.visibleTexts(view).containsAll(listOf("Barbell back squat", "8", "2", "3-1-1-0", "1/4", "60 kg")))
        // The player is given the exercise's video as its current media item.
        assertEquals("https://media.example/videos/back-squat.mp4",
            view.requireViewById<PlayerView>(R.id.vvExercise).player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals("REST TIMER 02:00", timer(view))
        Member.click(view.requireViewById(R.id.fullscreenButton))
        // Fullscreen starts another activity and passes the same video address as
        // "EXTRA_VIDEO_URL".
        assertEquals("https://media.example/videos/back-squat.mp4",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("EXTRA_VIDEO_URL"))

        Member.click(view.requireViewById(R.id.btnViewComments))
        assertEquals("Add 2.5 kg when all sets hit 8.", message())

        // Three taps move the counter from 1/4 to 4/4 without finishing the group.
        repeat(3) { Member.click(view.requireViewById(R.id.btnNextSet)) }
        assertEquals("4/4", text(view, R.id.tvFibreVal))
        // The fourth tap, on the last set, completes the group: the server records it and the day
        // screen returns.
        Member.click(view.requireViewById(R.id.btnNextSet))
        TestApp.waitUntil("group done") { Member.state(email).getAsJsonArray("groupsDone").size() == 1 }
        assertEquals("[40111]", Member.state(email)["groupsDone"].toString())
        assertTrue(Member.shown(training) is TrainingDayFragment)
    }

    @Test
    fun guidedGroupFromTheHomeWeek() {
        val email = TestApp.member()
        val tabs = Member.home(email)
        // Row 0 of the Home calendar opens TrainingActivity straight on a day, with no week in
        // between.
        Member.click(Member.row(tabs.requireViewById(R.id.rvHomeCal), 0))
        val training = TestApp.next() as TrainingActivity
        TestApp.waitUntil("day") { Member.texts(training).contains("Lower body") }
        val view = Member.startGuide(training, 4)
        repeat(4) { Member.click(view.requireViewById(R.id.btnNextSet)) }
        TestApp.waitUntil("group done") { Member.state(email).getAsJsonArray("groupsDone").size() == 1 }
        // After the group is done, the day must come back with its own content, not an empty or
        // different day.
        TestApp.waitUntil("day again") { Member.shown(training) is TrainingDayFragment && Member.texts(training).contains("Lower body") }
    }

    @Test
    fun guideTurnedThenBackShowsOneDay() {
        val tabs = Member.home(TestApp.member())
        Member.click(Member.row(tabs.requireViewById(R.id.rvHomeCal), 0))
        val day = Robolectric.buildActivity(TrainingActivity::class.java, TestApp.next().intent).setup()
        TestApp.waitUntil("day") { Member.texts(day.get()).contains("Lower body") }
        Member.startGuide(day.get(), 4)
        // The activity is recreated while the guide is shown, and the guide must survive the
        // change.
        val turned = day.recreate().get()
        TestApp.quiet()
        assertTrue(Member.shown(turned) is TrainingGuideFragment)
        turned.onBackPressed()
        TestApp.quiet()
        // Going back from the restored guide must leave exactly one day fragment.
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is TrainingDayFragment })
    }

    @Test
    fun lastGuidedGroupCompletesTheDay() {
        val email = TestApp.member()
        val token = TestApp.server.signIn(email)
        // Marks the other groups of the day done before the start, so the group at footer 11 is
        // the last one left.
        TestApp.earlier("training_complete", token, "id=40111")
        TestApp.earlier("training_complete", token, "id=40112")
        val (training, view) = guide(email, 11)
        // Three taps finish this group, and with it the day.
        repeat(3) { Member.click(view.requireViewById(R.id.btnNextSet)) }
        TestApp.waitUntil("congratulations") { training.supportFragmentManager.findFragmentByTag("CongratulationsFragment") != null }
        // The day's completion is sent to the server, and the congratulations fragment names the
        // day.
        assertEquals("[4011]", Member.state(email)["daysDone"].toString())
        val congrats = training.supportFragmentManager.findFragmentByTag("CongratulationsFragment") as CongratulationsFragment
        assertTrue(TestApp.visibleTexts(congrats.requireView()).contains("Lower body"))
    }

    @Test
    fun exerciseAndRestTimers() {
        val (_, view) = guide(TestApp.member(), 11)
        // This group starts on its exercise timer, 45 seconds.
        assertEquals("TIMER 00:45", timer(view))
        Member.click(view.requireViewById(R.id.btnStartTimer))
        // The app's countdown ticks on a java.util.Timer thread (first tick at once), not on Robolectric's clock.
        TestApp.waitUntil("first tick") { text(view, R.id.tvTimer) == "00:44" }
        // While the countdown runs the button offers pause, and a second tap pauses it and offers
        // start again.
        assertEquals("PAUSE TIMER", text(view, R.id.btnStartTimer))
        Member.click(view.requireViewById(R.id.btnStartTimer))
        assertEquals("START TIMER", text(view, R.id.btnStartTimer))
        // Switching shows the rest timer, and the button then offers the exercise timer.
        Member.click(view.requireViewById(R.id.btnRest))
        assertEquals("REST TIMER 01:00", timer(view))
        assertEquals("SWITCH TO EXERCISE TIMER", text(view, R.id.btnRest))
    }

    @Test
    fun noTimerMessages() {
        val (_, view) = guide(TestApp.member(), 8)
        // This group has no rest time, so its rest timer reads 00:00 and starting it only shows a
        // dialog.
        assertEquals("REST TIMER 00:00", timer(view))
        Member.click(view.requireViewById(R.id.btnStartTimer))
        assertEquals("No rest timer available", message())
        Member.click(view.requireViewById(R.id.btnRest))
        Member.click(view.requireViewById(R.id.btnStartTimer))
        assertEquals("No exercise timer available", message())
        // Neither refusal starts a countdown, so the button label never changes.
        assertEquals("START TIMER", text(view, R.id.btnStartTimer))
    }

    /**
     * The set button replaces the guide with SetRepsFragment, whose list holds one editable row
     * per set.
     */
    private fun setReps(training: TrainingActivity, view: View): RecyclerView {
        Member.click(view.requireViewById(R.id.btnSetWt))
        val sets = Member.shown(training) as SetRepsFragment
        return sets.requireView().requireViewById(R.id.rv)
    }

    private fun type(rv: RecyclerView, row: Int, reps: String, weight: String) {
        val r = Member.row(rv, row)
        r.requireViewById<TextView>(R.id.etReps).text = reps
        r.requireViewById<TextView>(R.id.etWeight).text = weight
    }

    @Test
    fun setsRepsAndWeightsAreRecorded() {
        val email = TestApp.member()
        val (training, view) = guide(email, 4)
        val rv = setReps(training, view)
        assertEquals(4, rv.adapter!!.itemCount)
        // Rows start filled with the planned values: set 1, 8 reps, 60 kg.
        assertEquals(listOf("1", "8", "60"), listOf(R.id.tvIndex, R.id.etReps, R.id.etWeight).map { text(Member.row(rv, 0), it) })
        type(rv, 0, "6", "62.5")
        // A weight that isn't a number, "abc", is stored as "0".
        type(rv, 1, "8", "abc")
        Member.click(training.requireViewById(R.id.btnContinue)!!)
        TestApp.waitUntil("sets saved") { Member.toast() == "Updated!" }
        TestApp.idle()
        // Untouched rows 3 and 4 keep the planned values. Reps are saved as numbers and weights as
        // strings.
        assertEquals("[{\"reps\":6,\"weight\":\"62.5\"},{\"reps\":8,\"weight\":\"0\"},{\"reps\":8,\"weight\":\"60\"},{\"reps\":8,\"weight\":\"60\"}]",
            Member.state(email).getAsJsonObject("itemSets")["40111"].toString())
        val back = Member.shown(training).requireView()
        // The guide reads back the first set: 6 reps, and 62.5 shown as "62.50 kg".
        assertEquals("6", text(back, R.id.tvCalorieVal))
        assertEquals("62.50 kg", text(back, R.id.tvWeightValue))
    }

    @Test
    fun refusedSetsShowTheServerMessage() {
        val email = TestApp.member()
        val (training, view) = guide(email, 4)
        val rv = setReps(training, view)
        type(rv, 0, "-3", "60")
        Member.click(training.requireViewById(R.id.btnContinue)!!)
        // The server refuses negative reps, and its message is shown as a toast.
        TestApp.waitUntil("refusal") { Member.toast() == "Reps cannot be negative." }
        assertEquals(0, Member.state(email).getAsJsonObject("itemSets").size())
        // On refusal nothing is stored and the sets screen stays open for a correction.
        assertTrue(Member.shown(training) is SetRepsFragment)
    }
}
