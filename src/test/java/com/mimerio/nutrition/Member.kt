/*
 * Drives a signed-in member from sign-in to the nutrition screens and reads what a user would see
 * on them. nutritionTab starts the app and switches tabs, and open builds on it to reach a
 * NutritionActivity. row, tap, texts and waitFor poll the visible texts through TestApp until the
 * wanted text appears. dialogWith and clickIn do the same for dialogs, and the find extensions
 * make a missing id fail at once.
 */
package com.mimerio.nutrition

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.nutrition.NutritionTabFragment

/** The nutrition screens of a member that TestApp.member() set up, and reading lists and dialogs on them. */
internal object Member {

    /** Signs in as [email] and opens the Nutrition tab. */
    fun nutritionTab(email: String): Pair<Activity, NutritionTabFragment> {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        // Waiting here means the tab switch happens only once the home data is in place.
        TestApp.waitUntil("the home data") { GlobalData.homeData != null }
        tabs.find<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_nutrition
        TestApp.idle()
        // The cast throws a ClassCastException if another fragment is showing in the tab
        // container.
        return tabs to TestApp.shownFragment(tabs, R.id.flTabContainer) as NutritionTabFragment
    }

    /** Signs in, opens the Nutrition tab and taps the banner [bannerId]; the NutritionActivity that it starts. */
    fun open(email: String, bannerId: Int): NutritionActivity {
        val (_, tab) = nutritionTab(email)
        tab.requireView().find<View>(bannerId).performClick()
        return TestApp.next() as NutritionActivity
    }

    fun shown(activity: Activity): Fragment? = TestApp.shownFragment(activity, R.id.flLoginContainer)

    /** The child of [list] (a list or a column of rows) whose texts include [text], once it is there. */
    fun row(list: ViewGroup, text: String): View {
        // Set inside the polling block; the !! below relies on waitUntil returning only after the
        // block has answered true.
        var found: View? = null
        TestApp.waitUntil("a row \"$text\" in " + list.javaClass.simpleName) {
            // Only direct children are checked, and a child matches when one of its texts equals
            // text exactly; the first such child wins.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in TestApp.visibleTexts(it) }
            found != null
        }
        return found!!
    }

    /** Clicks the row of [list] that shows [text]. */
    fun tap(list: ViewGroup, text: String) {
        row(list, text).performClick()
        TestApp.idle()
    }

    fun texts(activity: Activity): List<String> = TestApp.visibleTexts(activity.window.decorView)

    /**
     * Unlike row, this matches on substrings, so any screen text containing text counts.
     */
    fun waitFor(activity: Activity, text: String) =
        TestApp.waitUntil("\"$text\" on screen") { texts(activity).any { it.contains(text) } }
}

/** The showing dialog (alert or bottom sheet) whose texts include [text], once it appears. */
internal fun dialogWith(text: String): android.app.Dialog {
    var found: android.app.Dialog? = null
    TestApp.waitUntil("a dialog with \"$text\"") {
        // Of the dialogs still showing, the last matching one is taken, so a newer dialog with the
        // same text wins over an older one.
        found = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && TestApp.visibleTexts(d.window!!.decorView).any { it.contains(text) }
        }
        found != null
    }
    return found!!
}

/** Clicks the view in [dialog] that shows [label]. */
internal fun clickIn(dialog: android.app.Dialog, label: String) {
    // Searches depth-first in child order; a TextView, buttons included, matches only on the exact
    // label and only while shown.
    fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == label && v.isShown) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    (find(dialog.window!!.decorView) ?: throw AssertionError("no \"$label\" in dialog")).performClick()
    TestApp.idle()
}

/**
 * Each find throws a NullPointerException when the id is missing, so a wrong id fails at the
 * lookup and not later.
 */
internal fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> android.app.Dialog.find(id: Int): T = findViewById<T>(id)!!
