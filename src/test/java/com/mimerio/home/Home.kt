/*
 * Helpers the home tests share. v looks up a view and fails at once if it is absent, and open
 * signs a member in and waits for the home tab. tab, back and pull drive navigation and refresh
 * the way the system or a gesture would. row forces a huge layout so any row has a view holder,
 * and ticked, dialog and message read what is on screen. APP_DATE and today give dates in the
 * dd-MM-yyyy form that the server's records use.
 */
package com.mimerio.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.home.HomeTabFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The view [id] under this view / on this screen, which the test knows is there. */
inline fun <reified T : View> View.v(id: Int): T = findViewById<T>(id)!!
inline fun <reified T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

/** A member who finished the profile and questionnaire in an earlier session, signed in to the home tab. */
object Home {

    val APP_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /** Signs [email] in from the app's start; returns EBTTabActivity once home is loaded and shown. */
    fun open(email: String): Activity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        TestApp.waitUntil("home") { GlobalData.homeData != null && TestApp.shownFragment(tabs, R.id.flTabContainer) is HomeTabFragment }
        // Home asks for the notification permission; that request stays unanswered here.
        val started = shadowOf(tabs.application)
        // Each call removes one intent, so the loop empties the queue and later reads see only
        // what the test itself starts.
        while (started.nextStartedActivity != null) Unit
        return tabs
    }

    /** Selects bottom tab [id] and lets its calls come back. */
    fun tab(tabs: Activity, id: Int) {
        tabs.v<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        TestApp.quiet()
    }

    /** Back on the tabs from a screen that finished: Android pauses and resumes them. */
    fun back(tabs: Activity) {
        // Pause comes before resume, as on a real return, so the tabs' onResume work runs.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(tabs); callActivityOnResume(tabs) }
        TestApp.quiet()
    }

    /** SwipeRefreshLayout's part at the end of a pull gesture on home: it shows its spinner and tells its listener. */
    fun pull(tabs: Activity): SwipeRefreshLayout {
        val swipe = view(tabs).v<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Set before the listener runs, so a test can wait for the reload to turn it back to
        // false.
        swipe.isRefreshing = true
        // The listener is held in a private field with no public way to fire it, so it is read by
        // reflection; if that field is absent, getDeclaredField throws NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return swipe
    }

    /** The home tab's view. */
    fun view(tabs: Activity): View = TestApp.shownFragment(tabs, R.id.flTabContainer)!!.requireView()

    /** Row [position] of [list], laid out on a screen large enough to hold every row. */
    fun row(list: RecyclerView, position: Int): View {
        // An exact 20000-pixel square measures and lays out every row, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        val size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 20000, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The tick box's picture in a habit row. */
    fun ticked(row: View) =
        shadowOf(row.v<ImageView>(R.id.cbTagSelected).drawable).createdFromResId == R.drawable.ic_checkbox_checked

    /** The dialog on screen. */
    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun message(dialog: AlertDialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    fun today(): String = LocalDate.now().format(APP_DATE)
}
