/*
 * Test helper that reaches the More tab and its screens. open signs in and selects the tab, list
 * lays out the tab's RecyclerView, and row clicks a row by its first visible text. screen and view
 * build the activity that row started and return its fragment's view. Calls go open, then row or
 * screen, then view; list runs again before every lookup, because only children that are laid out
 * can be searched.
 */
package com.mimerio.more

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp

/** Signs in to a member whose profile and questionnaire an earlier session completed, and opens the More tab. */
object MoreTab {

    /** The tabs after sign-in, with home loaded and the More tab selected. */
    fun open(email: String): Activity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        TestApp.waitUntil("home") { GlobalData.homeData != null }
        // Home data must be loaded first, so the tab is selected only after the wait.
        tabs.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_more
        TestApp.idle()
        return tabs
    }

    /**
     * measure(0, 0) is an unspecified measure, and a 20000-pixel-tall layout makes every More row
     * a laid-out child, so row can find rows far down the list.
     */
    fun list(tabs: Activity): RecyclerView = tabs.findViewById<RecyclerView>(R.id.rvMore)!!.also {
        it.measure(0, 0); it.layout(0, 0, 1080, 20000)
    }

    /** Clicks the More row titled [title] and builds the screen that it starts. */
    fun screen(tabs: Activity, title: String): Activity {
        row(tabs, title)
        return TestApp.next()
    }

    /** The view of the screen shown in a ContainerActivity. */
    fun view(screen: Activity): View = TestApp.shownFragment(screen, R.id.flLoginContainer)!!.requireView()

    /** Clicks the More row titled [title]. */
    fun row(tabs: Activity, title: String) {
        val rv = list(tabs)
        val item = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { TestApp.visibleTexts(it).firstOrNull() == title }
        item.findViewById<View>(R.id.clMoreListItem)!!.performClick()
        TestApp.idle()
    }
}
