/*
 * Browses the Training tab: the plan list, one plan's week, then a day opened from that week.
 * Completion is seeded on the server before the app starts, and the test checks which tick
 * drawable each row shows. Drawables are compared by the resource id they were created from. A
 * second test recreates TrainingActivity to check that its week fragment is not added twice.
 */
package com.mimerio.training

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.training.TrainingActivity
import com.mimerio.ebt.screens.training.TrainingDayFragment
import com.mimerio.ebt.screens.training.TrainingWeekFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Training tab's plans, a plan's days, and a day opened from them. */
@RunWith(RobolectricTestRunner::class)
class BrowseTrainingTest {

    /**
     * Robolectric records the resource id each drawable was inflated from, which lets a row's tick
     * be compared with R.drawable values.
     */
    private fun tick(rv: RecyclerView, position: Int) =
        shadowOf(Member.row(rv, position).requireViewById<ImageView>(R.id.ivIsCompleted).drawable).createdFromResId

    @Test
    fun plansThenDaysThenDay() {
        val email = TestApp.member()
        // Marks a day complete before the app starts, so the completed ticks below come from
        // server state.
        TestApp.earlier("training_complete", TestApp.server.signIn(email), "id=4021&entity=completeday")
        val tabs = TestApp.start(TestApp.server.signIn(email))
        TestApp.waitUntil("home") { TestApp.shownFragment(tabs, R.id.flTabContainer) != null }
        tabs.requireViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_training
        TestApp.idle()
        val plans = tabs.requireViewById<RecyclerView>(R.id.rvTraining)!!
        // assertShows looks at every visible text in the window, not at one row.
        Member.assertShows(tabs, "Your training schedule", "Strength Foundations")
        assertEquals(listOf("Home Express"), TestApp.visibleTexts(Member.row(plans, 2)))
        assertEquals(R.drawable.ic_workout_incomplete, tick(plans, 1))
        // The plan at row 2 shows the filled checkmark and the plan at row 1 shows the incomplete
        // icon.
        assertEquals(R.drawable.checkmark_filled, tick(plans, 2))

        Member.click(Member.row(plans, 2))
        val training = TestApp.next() as TrainingActivity
        TestApp.waitUntil("days") { training.trainingDays.isNotEmpty() }
        TestApp.idle()
        // Tapping the plan row passes its id to TrainingActivity as a long extra.
        assertEquals(402L, training.intent.getLongExtra("training_plan_id", 0))
        Member.assertShows(training, "Home Express", "Day 1", "Full body")
        // Week row 1 carries the checkmark for the day completed earlier.
        assertEquals(R.drawable.checkmark_filled, tick(training.requireViewById(R.id.rvTrainingWeek)!!, 1))

        Member.openDay(training, 1)
        assertTrue(Member.shown(training) is TrainingDayFragment)
        Member.assertShows(training, "Full body", "Push-up", "3 SETS, 15 REPS")
        // Browsing must leave the server's completed days as seeded: only the one id sent before
        // start.
        assertEquals("[4021]", Member.state(email)["daysDone"].toString())
    }

    @Test
    fun turnedWeekIsShownOnce() {
        val plan = Robolectric.buildActivity(TrainingActivity::class.java, Member.openPlan(TestApp.member()).intent).setup()
        TestApp.waitUntil("days") { plan.get().trainingDays.isNotEmpty() }
        // recreate() runs a configuration change, which destroys the activity and builds it again
        // with its saved state.
        val turned = plan.recreate().get()
        TestApp.quiet()
        // After the restore, only one week fragment may be attached; more than one would mean the
        // week was added again over the restored one.
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is TrainingWeekFragment })
    }
}
