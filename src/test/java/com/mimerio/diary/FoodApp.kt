package com.mimerio.diary

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Food diary and shopping list tests: a member set up by TestApp.member() with the token of its earlier session, the
 * Nutrition tab's banners, and reading lists, dialogs and toasts.
 */
internal object FoodApp {
    val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    class Member(val email: String, val token: String) {
        /** What the stand-in recorded for this account. */
        fun state(): JsonObject = TestApp.server.state(email)
        fun lists(): JsonArray = state().getAsJsonArray("shoppingLists")
        fun items(day: LocalDate = LocalDate.now()): JsonArray =
            state().getAsJsonObject("diaries").getAsJsonObject(DAY.format(day))?.getAsJsonArray("items") ?: JsonArray()
        /** A call that an earlier session of the app made (e.g. a list or a diary entry made on another day). */
        fun earlier(route: String, vararg form: Pair<String, Any>): JsonObject = TestApp.earlier(route, token, TestApp.form(*form))
        /** Today's diary id, as GET diary hands it out. */
        fun diaryId(day: LocalDate = LocalDate.now()): Long =
            TestApp.earlier("diary", token + "&diary_date=" + DAY.format(day), null).getAsJsonObject("diary").get("id").asLong
    }

    /** A member (access granted by the test's own call) whose profile and questionnaire an earlier session completed. */
    fun member(): Member = TestApp.member().let { Member(it, TestApp.server.signIn(it)) }

    /** Signs in as [m], opens the Nutrition tab and taps the banner [bannerId]; the NutritionActivity that it starts. */
    fun open(m: Member, bannerId: Int): NutritionActivity {
        tapBanner(m, bannerId)
        return TestApp.next() as NutritionActivity
    }

    /** Signs in as [m], opens the Nutrition tab and taps the banner [bannerId], leaving its activity unstarted. */
    fun tapBanner(m: Member, bannerId: Int) {
        val tabs = TestApp.start(TestApp.server.signIn(m.email))
        TestApp.waitUntil("home") { GlobalData.homeData != null }
        tabs.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_nutrition
        TestApp.idle()
        TestApp.shownFragment(tabs, R.id.flTabContainer)!!.requireView().findViewById<View>(bannerId)!!.performClick()
    }

    fun shown(activity: NutritionActivity): Fragment? = TestApp.shownFragment(activity, R.id.flLoginContainer)

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Lays out [view] as a phone screen would, so that list rows and spinner selections exist. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        TestApp.idle()
    }

    /** The rows of [list] on screen. */
    fun rows(list: RecyclerView): List<View> {
        layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View = rows(list).firstOrNull { text in TestApp.visibleTexts(it) }
        ?: throw AssertionError("no row \"$text\" in " + rows(list).map { TestApp.visibleTexts(it) })

    fun texts(list: RecyclerView): List<String> = rows(list).flatMap { TestApp.visibleTexts(it) }

    fun click(view: View) { view.performClick(); TestApp.idle() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitToast(text: String) = TestApp.waitUntil("toast \"$text\"") { toast() == text }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    /** An earlier session's entry: [servings] of ingredient [ingredient] (at its own serving size [size]) in meal type [meal]. */
    fun Member.logged(ingredient: Int, size: Int, servings: Double, meal: Int, day: LocalDate = LocalDate.now()) {
        earlier("diary", "diary_id" to diaryId(day), "ingredient_id" to ingredient, "serving_size" to size, "servings" to servings, "meal_type" to meal)
    }

    /** Opens the food diary (today) and waits for it. */
    fun diary(m: Member): NutritionActivity {
        val activity = open(m, R.id.ivFoodDiaryBanner)
        TestApp.waitUntil("diary") { shown(activity)?.view?.find<RecyclerView>(R.id.rvfd)?.adapter != null }
        TestApp.quiet()
        return activity
    }

    fun fd(activity: NutritionActivity): RecyclerView = activity.find(R.id.rvfd)

    /** The view [id] in the footer row of the meal [meal] ("Breakfast", "Lunch" ...). */
    fun footer(activity: NutritionActivity, meal: String, id: Int): View {
        var current = ""
        for (row in rows(fd(activity))) {
            row.findViewById<TextView>(R.id.tvMealType)?.let { current = it.text.toString() }
            val v = row.findViewById<View>(id)
            if (v != null && current == meal) return v
        }
        throw AssertionError("no footer for $meal")
    }

    /** Picks [item] in the overflow menu of the meal [meal]. */
    fun overflow(activity: NutritionActivity, meal: String, item: Int) {
        click(footer(activity, meal, R.id.ivFDMore))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        TestApp.idle()
    }

    /** The diary entries that the stand-in holds for [day] as "name@meal_type_id". */
    fun Member.entries(day: LocalDate = LocalDate.now()): List<String> =
        items(day).map { it.asJsonObject.get("name").asString + "@" + it.asJsonObject.get("meal_type_id").asLong }
}

internal inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id)!!
internal inline fun <reified T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!
internal inline fun <reified T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!
