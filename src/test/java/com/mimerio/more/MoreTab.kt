package com.mimerio.more

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Signs in to a member whose profile and questionnaire an earlier session completed, and opens the More tab. */
object MoreTab {

    /** What an earlier session left on the stand-in: the body profile and all four questionnaire steps answered. */
    fun member(access: Boolean = true): String {
        val email = TestApp.account(access)
        val token = TestApp.server.signIn(email)
        call("profile", token, "starting_weight=80&goal_weight=70&eight_week_goal=76&activity_level=Medium&height=175&gender=Male&date_of_birth=01-02-1990")
        for ((category, id) in listOf("goals" to 1, "lifestyle" to 3, "nutrition" to 5, "training" to 7))
            call("onboarding", token, "category=$category&answers=" + URLEncoder.encode("{\"$id\":\"answer $id\"}", "UTF-8"))
        return email
    }

    /** A request to the stand-in as an earlier session of the app sent it ([form] null: a GET). */
    fun call(route: String, token: String, form: String?) {
        val c = URL(TestApp.server.baseUrl() + route + "?token=" + token).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        check(c.inputStream.readBytes().decodeToString().contains("\"success\":true")) { "setup $route failed" }
    }

    /** The tabs after sign-in, with home loaded and the More tab selected. */
    fun open(email: String): Activity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        TestApp.waitUntil("home") { GlobalData.homeData != null }
        tabs.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_more
        TestApp.idle()
        return tabs
    }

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
