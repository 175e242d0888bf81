/*
 * Covers logging food from the nutrition screen: the search screen reached from a meal's footer,
 * and the add screen that sets serving size, servings and meal. It also covers editing an entry
 * from the diary and the quick-add form. Each test seeds a fresh FoodApp member, opens the diary
 * and moves through fragments read with shown(activity). Checks pair on-screen texts with the
 * member's server records from items and entries, the latter written as name@meal with meal 1 as
 * Breakfast and meal 2 as Lunch. Validation cases assert a toast or a field error, and also assert
 * that nothing reached the server.
 */
package com.mimerio.diary

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.diary.FoodApp.click
import com.mimerio.diary.FoodApp.dialog
import com.mimerio.diary.FoodApp.diary
import com.mimerio.diary.FoodApp.entries
import com.mimerio.diary.FoodApp.fd
import com.mimerio.diary.FoodApp.footer
import com.mimerio.diary.FoodApp.layout
import com.mimerio.diary.FoodApp.logged
import com.mimerio.diary.FoodApp.row
import com.mimerio.diary.FoodApp.shown
import com.mimerio.diary.FoodApp.string
import com.mimerio.diary.FoodApp.texts
import com.mimerio.diary.FoodApp.toast
import com.mimerio.diary.FoodApp.waitToast
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.nutrition.fd.FDAddFragment
import com.mimerio.ebt.screens.nutrition.fd.FDFragment
import com.mimerio.ebt.screens.nutrition.fd.FDQuickAddFragment
import com.mimerio.ebt.screens.nutrition.fd.FDSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Searching and logging food, setting servings or editing an entry, and quick add. */
@RunWith(RobolectricTestRunner::class)
class FoodLogTest {

    /** From the diary, "Add food" under [meal]; the search screen once its first list has loaded. */
    private fun search(activity: NutritionActivity, meal: String = "Breakfast"): FDSearchFragment {
        // The meal whose footer is tapped becomes the target of what is logged from this search.
        click(footer(activity, meal, R.id.tvFooter))
        val s = shown(activity) as FDSearchFragment
        // Waits for whichever the first reply gives: the empty view for a member with no history,
        // or at least one row.
        TestApp.waitUntil("history") { empty(s).isShown || foods(s).adapter!!.itemCount > 0 }
        return s
    }

    private fun foods(s: FDSearchFragment) = s.requireView().find<RecyclerView>(R.id.rvFDSearch)
    private fun meals(s: FDSearchFragment) = s.requireView().find<RecyclerView>(R.id.rvFDMeals)
    private fun empty(s: FDSearchFragment) = s.requireView().find<View>(R.id.emptyView)
    private fun query(s: FDSearchFragment, q: String) = s.requireView().find<SearchView>(R.id.etSearch).setQuery(q, true)
    /**
     * The member's logged item at index i, as the server holds it.
     */
    private fun item(m: FoodApp.Member, i: Int = 0) = m.items()[i].asJsonObject

    @Test
    fun searchesAndLogsAFood() {
        val m = FoodApp.member()
        val activity = diary(m)
        val s = search(activity)
        // setQuery with submit set to true sends the search at once.
        query(s, "oats")
        TestApp.waitUntil("results") { "Rolled oats" in texts(foods(s)) }
        // The list starts with a heading row, so its first text names which list is shown.
        assertEquals("Search Results", texts(foods(s)).first())

        // The add icon logs the food at once, without the add screen, with a serving size of 100.
        click(row(foods(s), "Rolled oats").find(R.id.ivAdd))
        waitToast("Logged!")
        // Logging sets this flag so that the diary reloads when it is shown again; the back tap
        // below relies on it.
        assertTrue(GlobalData.isReloadFoodDiary)
        assertEquals(listOf("Rolled oats@1"), m.entries())
        assertEquals(100.0, item(m).get("serving_size").asDouble, 0.0)

        click(s.requireView().find(R.id.ivBack))
        TestApp.waitUntil("diary reloaded") { "Rolled oats" in texts(fd(activity)) }
    }

    @Test
    fun emptyListsSayWhy() {
        val activity = diary(FoodApp.member())
        val s = search(activity)
        // With no history, the empty view shows "Ready to get started?" before any query is made.
        TestApp.waitUntil("empty history") { empty(s).isShown && "Ready to get started?" in TestApp.visibleTexts(empty(s)) }
        query(s, "zzz")
        TestApp.waitUntil("no food") { "No results found" in TestApp.visibleTexts(empty(s)) }
        // The meals tab has its own list and its own empty text, and a query there searches meals.
        click(s.requireView().find<RadioButton>(R.id.rbMeals))
        TestApp.waitUntil("meals") { "Fat loss 1800 kcal" in texts(meals(s)) }
        query(s, "zzz")
        TestApp.waitUntil("no meals") { empty(s).isShown && "No meal plans available" in TestApp.visibleTexts(empty(s)) }
    }

    @Test
    fun historyMealIsLoggedAsAMeal() {
        val m = FoodApp.member()
        // Logs meal 2011 as yesterday's Breakfast, so it appears in the search history but not in
        // today's diary.
        m.earlier("diary", "diary_id" to m.diaryId(LocalDate.now().minusDays(1)), "meal_id" to 2011, "serving_size" to 1, "servings" to 1, "meal_type" to 1)
        val activity = diary(m)
        // Searched from Lunch, so the history meal is logged as meal 2, not as the meal_type 1 it
        // was first logged with.
        val s = search(activity, "Lunch")
        TestApp.waitUntil("history") { "Overnight oats with berries" in texts(foods(s)) }
        assertEquals("Search History", texts(foods(s)).first())
        click(row(foods(s), "Overnight oats with berries").find(R.id.ivAdd))
        waitToast("Logged!")
        // The history row is logged as a whole meal and keeps its meal_id.
        assertEquals(2011L, item(m).get("meal_id").asLong)
        assertEquals(listOf("Overnight oats with berries@2"), m.entries())
    }

    @Test
    fun mealIntoAFilledMealAsksReplaceOrAdd() {
        val m = FoodApp.member()
        // Breakfast already holds an entry, so adding a meal there asks whether to replace it or
        // add to it.
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val activity = diary(m)
        val s = search(activity)
        click(s.requireView().find<RadioButton>(R.id.rbMeals))
        TestApp.waitUntil("meals") { "Chicken, rice and broccoli" in texts(meals(s)) }

        click(row(meals(s), "Chicken, rice and broccoli").find(R.id.ivAdd))
        // The positive button replaces, leaving Breakfast with only the chicken meal.
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        TestApp.waitUntil("replaced") { m.entries() == listOf("Chicken, rice and broccoli@1") }

        click(row(meals(s), "Baked salmon with sweet potato").find(R.id.ivAdd))
        val ask = dialog() as AlertDialog
        // The negative button carries the R.string.add label and keeps what is already logged.
        assertEquals(string(R.string.add), ask.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE))
        TestApp.waitUntil("added") { m.entries().size == 2 }
        // The new meal is placed after the one already logged.
        assertEquals(listOf("Chicken, rice and broccoli@1", "Baked salmon with sweet potato@1"), m.entries())
    }

    @Test
    fun foodTabShowsHistoryAgain() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1, day = LocalDate.now().minusDays(1))
        val s = search(diary(m))
        query(s, "chicken")
        // Search results, not the history, are showing before the tabs are switched.
        TestApp.waitUntil("results") { "Search Results" in texts(foods(s)) }
        click(s.requireView().find<RadioButton>(R.id.rbMeals))
        click(s.requireView().find<RadioButton>(R.id.rbFoods))
        // Waits for pending work to settle, so the check sees the list after every reply has been
        // handled.
        TestApp.quiet()
        // Going to meals and back to foods replaces the results with the history, headed "Search
        // History", whose first row is yesterday's oats.
        assertEquals(listOf("Search History", "Rolled oats"), texts(foods(s)).take(2))
    }

    /** The add screen for "Rolled oats", reached from a search. */
    private fun addOats(activity: NutritionActivity): FDAddFragment {
        val s = search(activity)
        query(s, "oats")
        TestApp.waitUntil("results") { "Rolled oats" in texts(foods(s)) }
        // Tapping the row itself, not its add icon, opens the add screen.
        click(row(foods(s), "Rolled oats"))
        return shown(activity) as FDAddFragment
    }

    /**
     * Finds an EditText by id in any fragment's view.
     */
    private fun field(f: androidx.fragment.app.Fragment, id: Int) = f.requireView().find<EditText>(id)

    @Test
    fun setsServingsAndLogs() {
        val m = FoodApp.member()
        val activity = diary(m)
        val add = addOats(activity)
        val v = add.requireView()
        assertEquals("Rolled oats", v.find<TextView>(R.id.tvIngredientName).text.toString())
        // The add screen starts at the food's serving size of 100.0.
        assertEquals("100.0", field(add, R.id.etServingSize).text.toString())
        field(add, R.id.etNoServings).setText("2")
        // Calories follow the servings as they are typed: 379 kcal per 100 g serving times 2 is
        // 758.
        assertEquals("758", v.find<TextView>(R.id.tvCalorieVal).text.toString())
        // Spinner index 1 is meal 2, which the entry below is logged as.
        v.find<Spinner>(R.id.spinMealType).setSelection(1)
        // A Spinner reports a new selection to its listener during layout, so layout runs before
        // Continue.
        layout(v)
        click(v.find(R.id.btnContinue))

        waitToast("Logged")
        assertEquals(listOf("Rolled oats@2"), m.entries())
        assertEquals(2.0, item(m).get("servings").asDouble, 0.0)
        // After logging, the app returns to the search screen rather than to the diary.
        assertTrue(shown(activity) is FDSearchFragment)

        val s = shown(activity) as FDSearchFragment
        click(s.requireView().find<RadioButton>(R.id.rbMeals))
        TestApp.waitUntil("meals") { "Baked salmon with sweet potato" in texts(meals(s)) }
        // Tapping a meal row opens the same add screen, here for a whole meal.
        click(row(meals(s), "Baked salmon with sweet potato"))
        val meal = shown(activity) as FDAddFragment
        // 1.5 servings scale the meal's protein to 54.9, which is both shown and stored.
        field(meal, R.id.etNoServings).setText("1.5")
        assertEquals("54.9", meal.requireView().find<TextView>(R.id.tvProteinVal).text.toString())
        click(meal.requireView().find(R.id.btnContinue))
        TestApp.waitUntil("meal logged") { m.items().size() == 2 }
        // The meal is the second item, after the oats logged above.
        assertEquals(54.9, item(m, 1).get("protein").asDouble, 0.0)
    }

    @Test
    fun editsAnEntry() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val id = m.items()[0].asJsonObject.get("id").asLong
        val activity = diary(m)
        // A tap on a diary row opens that entry in the add screen in edit mode, headed with
        // edit_food.
        click(row(fd(activity), "Rolled oats"))
        val edit = shown(activity) as FDAddFragment
        assertEquals(string(R.string.edit_food), edit.requireView().find<TextView>(R.id.tvHeader).text.toString())
        // Halving the size to 50 g gives half of 379 kcal, which is 189.5.
        field(edit, R.id.etServingSize).setText("50")
        click(edit.requireView().find(R.id.btnContinue))

        waitToast("Logged")
        TestApp.waitUntil("diary again") { shown(activity) is FDFragment && "1 x 50 g" in texts(fd(activity)) }
        // Editing keeps the entry's id, so the change updates the existing record.
        assertEquals(id, item(m).get("id").asLong)
        assertEquals(189.5, item(m).get("calories").asDouble, 0.01)
    }

    @Test
    fun servingsMustBePositiveNumbers() {
        val m = FoodApp.member()
        val add = addOats(diary(m))
        val size = field(add, R.id.etServingSize)
        val servings = field(add, R.id.etNoServings)
        // Blank and "." sizes are refused with no toast at all. A size of 0 and a count of 0.001
        // each get their own message, because both values must be above 0.01.
        for ((s, n, message) in listOf(
            Triple("", "1", null), Triple(".", "1", null),
            Triple("0", "1", "Serving size should be greater than 0.01"),
            Triple("100", "0.001", "Number of servings should be greater than 0.01"))) {
            // Clears earlier toasts, so toast() reflects only what this click raised.
            ShadowToast.reset()
            size.setText(s)
            servings.setText(n)
            click(add.requireView().find(R.id.btnContinue))
            // The label names the size and count pair that failed.
            assertEquals("$s x $n", message, toast())
        }
        size.setText("150")
        servings.setText("2")
        // 150 g is 1.5 servings of 379 kcal, times 2 servings: 379 × 1.5 × 2 = 1137.
        assertEquals("1137", add.requireView().find<TextView>(R.id.tvCalorieVal).text.toString())
        TestApp.idle()
        // Continue was never tapped with valid values, so nothing was logged.
        assertEquals(0, m.items().size())
    }

    /**
     * Types each id-and-text pair into the matching field of the quick-add form.
     */
    private fun quick(q: FDQuickAddFragment, vararg values: Pair<Int, String>) = values.forEach { field(q, it.first).setText(it.second) }

    @Test
    fun quickAddsAndEditsAQuickEntry() {
        val m = FoodApp.member()
        val activity = diary(m)
        click(footer(activity, "Breakfast", R.id.tvQuickAdd))
        val q = shown(activity) as FDQuickAddFragment
        // Quick add takes a name, calories and the three macros, all typed as text.
        quick(q, R.id.etFoodName to "Coffee", R.id.etCals to "50", R.id.etProtein to "2", R.id.etCarbs to "5", R.id.etFat to "1")
        click(q.requireView().find(R.id.btnContinue))
        waitToast("Logged!")
        TestApp.waitUntil("diary shows it") { shown(activity) is FDFragment && "Coffee" in texts(fd(activity)) }
        assertEquals(listOf("Coffee@1"), m.entries())
        // The entry is stored as a quick add; tapping it later reopens the quick-add form, not the
        // add screen.
        assertTrue(item(m).get("quick_add").asBoolean)

        click(row(fd(activity), "Coffee"))
        val edit = shown(activity) as FDQuickAddFragment
        assertEquals("Coffee", field(edit, R.id.etFoodName).text.toString())
        quick(edit, R.id.etCals to "80")
        click(edit.requireView().find(R.id.btnContinue))
        // Editing changes the same entry: there is still one item, now at 80 kcal.
        TestApp.waitUntil("edited") { m.items().size() == 1 && item(m).get("calories").asDouble == 80.0 }
    }

    @Test
    fun quickAddNeedsEveryField() {
        val m = FoodApp.member()
        val activity = diary(m)
        // The Breakfast overflow's manual add opens the same quick-add form as the footer does.
        FoodApp.overflow(activity, "Breakfast", R.id.action_manual_add)
        val q = shown(activity) as FDQuickAddFragment
        val steps = listOf(R.id.etFoodName to R.string.enter_meal_name, R.id.etCals to R.string.enter_cal,
            R.id.etProtein to R.string.enter_protein, R.id.etCarbs to R.string.enter_carb, R.id.etFat to R.string.enter_fat)
        // Each tap of Continue flags only the first empty field, in the order name, calories,
        // protein, carbs, fat. Filling that field with "1" moves the error on to the next field.
        for ((id, message) in steps) {
            click(q.requireView().find(R.id.btnContinue))
            assertEquals(string(message), field(q, id).error?.toString())
            field(q, id).setText("1")
        }
        // The loop never taps Continue once all five fields are filled, so nothing is sent.
        TestApp.idle()
        assertEquals(0, m.items().size())
    }

    @Test
    fun quickAddShowsTheServersRefusal() {
        val m = FoodApp.member()
        val activity = diary(m)
        click(footer(activity, "Breakfast", R.id.tvQuickAdd))
        val q = shown(activity) as FDQuickAddFragment
        // "." passes the form's empty-field checks, but the server refuses it and its message
        // becomes the toast.
        quick(q, R.id.etFoodName to "Coffee", R.id.etCals to ".", R.id.etProtein to "2", R.id.etCarbs to "5", R.id.etFat to "1")
        click(q.requireView().find(R.id.btnContinue))
        waitToast("Invalid quick calories: .")
        // After a refusal the form stays open and nothing is saved.
        assertTrue(shown(activity) is FDQuickAddFragment)
        assertEquals(0, m.items().size())
    }

    @Test
    fun quickAddOnAServerErrorStaysOpen() {
        val m = FoodApp.member()
        val activity = diary(m)
        click(footer(activity, "Breakfast", R.id.tvQuickAdd))
        val q = shown(activity) as FDQuickAddFragment
        quick(q, R.id.etFoodName to "Coffee", R.id.etCals to "50", R.id.etProtein to "2", R.id.etCarbs to "5", R.id.etFat to "1")
        // Puts the test server into maintenance so that the quick-add request fails.
        TestApp.server.setMaintenance(true)
        try {
            click(q.requireView().find(R.id.btnContinue))
            TestApp.quiet()
        } finally {
            // Turned off in finally, so the server leaves maintenance even if the click throws.
            TestApp.server.setMaintenance(false)
        }
        // On a server error the form stays open and nothing is saved.
        assertTrue(shown(activity) is FDQuickAddFragment)
        assertEquals(0, m.items().size())
    }
}
