/*
 * Ticks habits on the home list and on the weekly goals screen, and checks both the row's tick
 * picture and the server's habitsDone list. Each entry in that list reads id@date, and row i of
 * the home list gives id i+1. The all-done HabitCompleteFragment appears only after the fourth
 * habit and goes away on its next arrow; leaving home while the last save runs must not show it.
 * The goals screen opens on the current week. Its card opens WeeklyHabitFragment's bar chart, and
 * its header action's date picker moves it to another week.
 */
package com.mimerio.home

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.home.HabitCompleteFragment
import com.mimerio.ebt.screens.home.WeeklyHabitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Ticking off today's habits on home, and the habit goals by week with the weekly chart. */
@RunWith(RobolectricTestRunner::class)
class HabitsTest {

    @Test
    fun tickingEveryHabitShowsTheAllDoneScreen() {
        val email = TestApp.member()
        // The cast gives access to supportFragmentManager, where the all-done fragment is looked
        // up by tag.
        val tabs = Home.open(email) as FragmentActivity
        val habits = Home.view(tabs).v<RecyclerView>(R.id.rvHabitHome)
        Home.row(habits, 0).performClick()
        TestApp.waitUntil("habit saved") { done(email) == listOf("1@${Home.today()}") && Home.ticked(Home.row(habits, 0)) }
        // One tick out of four is not enough for the all-done screen.
        assertNull(tabs.supportFragmentManager.findFragmentByTag("HabitCompleteFragment"))

        for (i in 1..3) {
            Home.row(habits, i).performClick()
            TestApp.waitUntil("habit ${i + 1} saved") { Home.ticked(Home.row(habits, i)) }
        }
        // Entries follow tap order, one per habit, and all are dated today.
        assertEquals((1..4).map { "$it@${Home.today()}" }, done(email))
        assertTrue(tabs.supportFragmentManager.findFragmentByTag("HabitCompleteFragment")!!.isVisible)
        val allDone = tabs.supportFragmentManager.findFragmentByTag("HabitCompleteFragment") as HabitCompleteFragment
        allDone.requireView().v<View>(R.id.ivNextArrow).performClick()
        TestApp.idle()
        assertNull(tabs.supportFragmentManager.findFragmentByTag("HabitCompleteFragment"))
    }

    @Test
    fun leavingHomeWhileTheLastHabitIsSavedKeepsTheApp() {
        val email = TestApp.member()
        val tabs = Home.open(email) as FragmentActivity
        val habits = Home.view(tabs).v<RecyclerView>(R.id.rvHabitHome)
        for (i in 0..2) {
            Home.row(habits, i).performClick()
            TestApp.waitUntil("habit ${i + 1} saved") { Home.ticked(Home.row(habits, i)) }
        }
        // The last tap is not waited for and the tab switch follows at once. tab's quiet lets the
        // save finish, so four entries are stored while home is hidden, and no all-done fragment
        // is added.
        Home.row(habits, 3).performClick()
        Home.tab(tabs, R.id.tab_progress)
        assertEquals(4, done(email).size)
        assertNull(tabs.supportFragmentManager.findFragmentByTag("HabitCompleteFragment"))
    }

    @Test
    fun reviewsTheWeekTicksAHabitAndOpensTheWeeklyChart() {
        val email = TestApp.member()
        val goals = openGoals(email)
        // with(MONDAY) moves to the Monday of the current Monday-to-Sunday week, and stays on
        // today when today is Monday. The goals range runs from that Monday to today, while the
        // weekly chart's runs to Sunday.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        assertEquals(range(monday, LocalDate.now()), goals.v<android.widget.TextView>(R.id.tvWeekRange).text.toString())
        val list = goals.v<RecyclerView>(R.id.rvHabit)
        // Row 0 is the Monday heading, and row 1 is the first habit under it.
        assertEquals(listOf("Monday", monday.format(DAY)), TestApp.visibleTexts(Home.row(list, 0)))
        Home.row(list, 1).performClick()
        TestApp.waitUntil("habit saved") { GlobalData.isReloadHome == true && Home.ticked(Home.row(list, 1)) }
        // The entry carries Monday's date rather than today's, because the habit was ticked under
        // Monday.
        assertEquals(listOf("1@${monday.format(Home.APP_DATE)}"), done(email))

        goals.v<View>(R.id.rlCardContent).performClick()
        TestApp.idle()
        assertTrue(TestApp.shownFragment(goals, R.id.flLoginContainer) is WeeklyHabitFragment)
        val chart = goals.v<BarChart>(R.id.barChart)
        TestApp.waitUntil("weekly review") { chart.data != null }
        assertEquals(range(monday, monday.plusDays(6)), goals.v<android.widget.TextView>(R.id.tvWeekRange).text.toString())
        val bars = chart.data.getDataSetByIndex(0).values.map { it.y }
        // Monday's bar is 25 and every other day's is 0, which fits one ticked habit out of the
        // four the home list shows.
        assertEquals(listOf(25f, 0f, 0f, 0f, 0f, 0f, 0f), bars)
        val stats = TestApp.visibleTexts(goals.v<android.view.View>(R.id.llHabitStats))
        assertEquals(listOf("Best Tracked", "Monday"), stats.take(2))
        assertEquals("1 Days", stats.last())
    }

    @Test
    fun pickingADateShowsThatWeek() {
        val goals = openGoals(TestApp.member())
        goals.v<View>(R.id.headerAction).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = LocalDate.now().minusWeeks(2)
        // DatePickerDialog counts months from 0, hence monthValue - 1.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The range then shows the Monday to Sunday of the picked week, two weeks back.
        val monday = day.with(DayOfWeek.MONDAY)
        TestApp.waitUntil("that week") {
            goals.v<android.widget.TextView>(R.id.tvWeekRange).text.toString() == range(monday, monday.plusDays(6))
        }
        assertFalse(goals.v<View>(R.id.tvEmpty).isShown)
    }

    private fun openGoals(email: String): FragmentActivity {
        val tabs = Home.open(email)
        Home.view(tabs).v<View>(R.id.ivViewHabit).performClick()
        val goals = TestApp.next() as FragmentActivity
        // An adapter that is not set yet counts as 0 rows, so polling continues until rows arrive.
        TestApp.waitUntil("habit goals") { (goals.v<RecyclerView>(R.id.rvHabit).adapter?.itemCount ?: 0) > 0 }
        return goals
    }

    private fun done(email: String) = TestApp.server.state(email).getAsJsonArray("habitsDone").map { it.asString }

    private fun range(from: LocalDate, to: LocalDate) = "${from.format(DAY)} - ${to.format(DAY)}"

    private companion object {
        /**
         * The day has no leading zero and the month is in English, so ranges are built the same
         * way whatever the device locale.
         */
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)
    }
}
