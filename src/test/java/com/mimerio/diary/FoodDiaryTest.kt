/*
 * Drives the nutrition screen's day diary in Robolectric against the test server. Each test starts
 * from a fresh FoodApp member, seeds entries through logged or earlier, and only then opens the
 * screen with diary. Assertions read both what is on screen, through texts, row and header, and
 * what the server holds, through entries, items and lists. An entry reads as name@meal, with meal
 * 1 as the Breakfast section. Work that finishes later is awaited with TestApp.waitUntil or
 * waitToast rather than checked right after a click.
 */
package com.mimerio.diary

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.diary.FoodApp.click
import com.mimerio.diary.FoodApp.dialog
import com.mimerio.diary.FoodApp.diary
import com.mimerio.diary.FoodApp.entries
import com.mimerio.diary.FoodApp.fd
import com.mimerio.diary.FoodApp.layout
import com.mimerio.diary.FoodApp.logged
import com.mimerio.diary.FoodApp.overflow
import com.mimerio.diary.FoodApp.row
import com.mimerio.diary.FoodApp.string
import com.mimerio.diary.FoodApp.texts
import com.mimerio.diary.FoodApp.toast
import com.mimerio.diary.FoodApp.waitToast
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.nutrition.fd.CopyMealFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The food diary of a day, deleting and clearing, copying meals, and adding the day to a list. */
@RunWith(RobolectricTestRunner::class)
class FoodDiaryTest {
    /**
     * Taken when the test instance is built; every seeded day and expected date is counted from
     * it.
     */
    private val today = LocalDate.now()

    /**
     * Returns the current text of a header view as a plain String, so equality checks do not
     * depend on the view's text type.
     */
    private fun header(activity: NutritionActivity, id: Int) = activity.find<TextView>(id).text.toString()

    @Test
    fun showsTheDayAndChangesIt() {
        val m = FoodApp.member()
        // Only this entry falls on today, so today's header comes from it alone: 379 kcal against
        // 1800, split as 13g, 68g and 7g.
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        // Two servings dated yesterday stay out of today's totals and later give yesterday's
        // header its 210 kcal.
        m.logged(ingredient = 3, size = 1, servings = 2.0, meal = 4, day = today.minusDays(1))
        val activity = diary(m)
        assertEquals("Today", header(activity, R.id.tvDate))
        assertEquals("379/1800 kcal", header(activity, R.id.tvMealName))
        assertEquals(listOf("13g", "68g", "7g"), listOf(R.id.tvProteinLbl, R.id.tvCarbLbl, R.id.tvFatLbl).map { header(activity, it) })
        val shown = texts(fd(activity))
        assertTrue(shown.toString(), shown.containsAll(listOf("Breakfast", "Rolled oats", "1 x 100 g", "379", "Lunch", "Dinner", "Snacks", "Add to Shopping List")))

        click(activity.find(R.id.ivCalendar))
        val picker = dialog() as DatePickerDialog
        val yesterday = today.minusDays(1)
        // DatePicker counts months from 0, hence monthValue - 1.
        picker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // The reload after a date is picked finishes later, so the test first waits for
        // yesterday's item and only then checks that today's oats are gone.
        TestApp.waitUntil("yesterday's diary") { "Banana" in texts(fd(activity)) }
        assertFalse("Rolled oats" in texts(fd(activity)))
        // Any day but today shows as a formatted date; the expected text is built with
        // UtilityManager.formatDate from a FoodApp.DAY string rather than written out.
        assertEquals(com.mimerio.engine.UtilityManager.formatDate(FoodApp.DAY.format(yesterday)), header(activity, R.id.tvDate))
        assertEquals("210/1800 kcal", header(activity, R.id.tvMealName))
    }

    @Test
    fun deletesAnEntryAndClearsAMeal() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        m.logged(ingredient = 3, size = 1, servings = 1.0, meal = 2)
        m.logged(ingredient = 12, size = 1, servings = 2.0, meal = 2)
        val activity = diary(m)

        // A long press opens the delete question; a plain tap opens the entry for editing instead.
        row(fd(activity), "Rolled oats").performLongClick()
        val ask = dialog() as AlertDialog
        assertTrue(TestApp.visibleTexts(ask.window!!.decorView).contains(string(R.string.delete_fd)))
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        waitToast("Deleted!")
        TestApp.waitUntil("entry gone") { "Rolled oats" !in texts(fd(activity)) }
        // Only the two Lunch entries remain, each as name@2.
        assertEquals(listOf("Banana@2", "Egg@2"), m.entries())

        // Clearing works per meal: the Lunch overflow's clear removes both Lunch entries at once
        // and leaves the day empty.
        overflow(activity, "Lunch", R.id.action_clear)
        TestApp.waitUntil("lunch cleared") { "Banana" !in texts(fd(activity)) && "Egg" !in texts(fd(activity)) }
        assertEquals(emptyList<String>(), m.entries())
    }

    @Test
    fun deletingAnEntryGoneElsewhereShowsWhy() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val activity = diary(m)
        // The id of the member's only entry, read from the server's items.
        val id = m.items()[0].asJsonObject.get("id").asLong
        // Deletes that entry on the server after the diary has loaded, so its row is still on
        // screen and the app's delete request meets an entry that is already gone.
        m.earlier("diary", "diary_item_id" to id, "delete" to 1)

        row(fd(activity), "Rolled oats").performLongClick()
        click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitToast("That entry no longer exists.")
    }

    /** Copies with the copy dialog: meal wheel at [meal] (0 = Breakfast), date wheel [days] from today. */
    private fun copy(activity: NutritionActivity, meal: Int, days: Int) {
        // The sheet is looked up by its fragment tag, so this only works while a copy action has
        // opened it.
        val sheet = activity.supportFragmentManager.findFragmentByTag("CopyMealFragment") as CopyMealFragment
        val view = sheet.requireView()
        // Wheel value 0 is Breakfast, so value 1 selects meal 2.
        view.find<NumberPicker>(R.id.mealTypeWV).value = meal
        // The helper treats date value 30 as today, so days = 1 sets 31, which is tomorrow.
        view.find<NumberPicker>(R.id.dPicker).value = 30 + days
        click(view.find(R.id.btnContinue))
    }

    @Test
    fun copiesAMealToAndFromAnotherDate() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val activity = diary(m)

        overflow(activity, "Breakfast", R.id.action_copy_to)
        // The sheet's first visible text is its title, which names the copy direction.
        assertEquals("Copy To Date", TestApp.visibleTexts((activity.supportFragmentManager.findFragmentByTag("CopyMealFragment") as CopyMealFragment).requireView()).first())
        // Copies today's Breakfast into tomorrow's meal 2: wheel 1 maps to meal 2, and date 30 + 1
        // is tomorrow.
        copy(activity, meal = 1, days = 1)
        waitToast("Copied")
        assertEquals(listOf("Rolled oats@2"), m.entries(today.plusDays(1)))

        // The second copy raises the same "Copied" toast, so waiting on its text could match the
        // first one; counting toasts waits for a new toast instead.
        val before = ShadowToast.shownToastCount()
        // Copy from reads the Lunch of the picked date, which is tomorrow and now holds the oats,
        // into today's meal at wheel 2 (meal 3). Today therefore ends with the entries @1 and @3.
        overflow(activity, "Lunch", R.id.action_copy_from)
        copy(activity, meal = 2, days = 1)
        TestApp.waitUntil("copied back") { ShadowToast.shownToastCount() > before }
        assertEquals("Copied", toast())
        assertEquals(listOf("Rolled oats@1", "Rolled oats@3"), m.entries())
        // Both of today's oats rows, in Breakfast and in the third meal, must be on screen.
        TestApp.waitUntil("dinner shows it") { texts(fd(activity)).count { it == "Rolled oats" } == 2 }
    }

    /** Opens "Add to Shopping List" and waits for the list spinner's reply. */
    private fun addToList(activity: NutritionActivity): android.app.Dialog {
        // Taps the footer button inside the row that holds "Add to Shopping List".
        click(row(fd(activity), "Add to Shopping List").find(R.id.btnFooter))
        val d = dialog()
        // The list spinner gets an adapter only once the server's reply with the lists has been
        // handled.
        TestApp.waitUntil("lists loaded") { d.find<Spinner>(R.id.spinPlan).adapter != null }
        // A Spinner reports its selection to its listener during layout, so the dialog is laid out
        // before Done is tapped.
        layout(d.window!!.decorView)
        return d
    }

    @Test
    fun addsTheDayToAShoppingList() {
        val m = FoodApp.member()
        // Gives the member one shopping list, Groceries, which the spinner then offers.
        m.earlier("shopping_list", "name" to "Groceries")
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val activity = diary(m)
        val d = addToList(activity)
        // 100 g of oats logged for today times 2 days is the 200 g checked below.
        d.find<EditText>(R.id.etNumDays).setText("2")
        click(d.find<Button>(R.id.btnDone))
        waitToast("Added to Shopping List")
        assertFalse(d.isShowing)
        // The list's first item is its only one, because the day holds a single entry.
        val item = m.lists()[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
        assertEquals("Rolled oats", item.get("ingredient").asString)
        assertEquals(200.0, item.get("amount").asDouble, 0.01)
    }

    @Test
    fun addToListNeedsDaysAndAList() {
        val m = FoodApp.member()
        m.logged(ingredient = 1, size = 100, servings = 1.0, meal = 1)
        val activity = diary(m)
        val d = addToList(activity)
        val days = d.find<EditText>(R.id.etNumDays)
        // An empty field and 0 share one message and 21 has another, so 1 to 20 are the accepted
        // days; each refusal keeps the dialog open.
        for ((typed, message) in listOf("" to R.string.num_days_empty, "0" to R.string.num_days_empty, "21" to R.string.max_days)) {
            days.setText(typed)
            click(d.find<Button>(R.id.btnDone))
            // typed serves as the assertion message and names the input that failed.
            assertEquals(typed, string(message), toast())
            assertTrue(d.isShowing)
        }
        // No list to choose: Done closes the dialog and sends nothing.
        val before = ShadowToast.shownToastCount()
        days.setText("1")
        click(d.find<Button>(R.id.btnDone))
        assertFalse(d.isShowing)
        // Runs pending work, so a late request would have raised its toast before the count is
        // compared.
        TestApp.idle()
        assertEquals(before, ShadowToast.shownToastCount())
    }
}
