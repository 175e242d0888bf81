/*
 * Opens home for a new member and checks its greeting, figures and list sizes. It then records a
 * habit for that member directly on the server, and checks that the tick reaches the screen after
 * a tab round trip and a pull to refresh.
 */
package com.mimerio.home

import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home dashboard as the stand-in's home data fills it, and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    @Test
    fun showsTheDashboardAndRefreshesOnPull() {
        val email = TestApp.member()
        val tabs = Home.open(email)
        val home = Home.view(tabs)
        val texts = TestApp.visibleTexts(home)
        // containsAll ignores order and extra texts, and the full list serves as the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Hi Sam!", "8 Week Transformation", "1800", "150", "170", "55",
            "80.0 kg", "70.0 kg", "0.0 kg")))
        val cards = home.v<RecyclerView>(R.id.rvHomeCountDown)
        assertEquals(4, cards.adapter!!.itemCount)
        // Row 2 is the weekly nutrition check-in, due in 0 days.
        assertEquals(listOf("0", "days", "Weekly nutrition check-in"), TestApp.visibleTexts(Home.row(cards, 2)))
        assertEquals(3, home.v<RecyclerView>(R.id.rvHomeCal).adapter!!.itemCount)
        val habits = home.v<RecyclerView>(R.id.rvHabitHome)
        assertEquals(listOf("Drink 2 litres of water"), TestApp.visibleTexts(Home.row(habits, 0)))
        assertFalse(Home.ticked(Home.row(habits, 0)))

        // The habit is ticked elsewhere (the member's other device); after a visit to Progress, pulling down reloads home.
        TestApp.earlier("habits", TestApp.server.signIn(email), "habit_id=1&date=${Home.today()}")
        Home.tab(tabs, R.id.tab_progress)
        Home.tab(tabs, R.id.tab_home)
        val swipe = Home.pull(tabs)
        // Home.pull set isRefreshing, so its return to false marks the reload as finished.
        TestApp.waitUntil("home reloaded") { !swipe.isRefreshing }
        val reloaded = Home.view(tabs).v<RecyclerView>(R.id.rvHabitHome)
        assertTrue(Home.ticked(Home.row(reloaded, 0)))
        // The server still holds one entry, so the reload only read the habit and did not tick it
        // again.
        assertEquals(listOf("1@${Home.today()}"), TestApp.server.state(email).getAsJsonArray("habitsDone").map { it.asString })
    }
}
