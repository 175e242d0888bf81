/*
 * Drives the shopping-list screens of NutritionActivity under Robolectric and checks both what is
 * shown and what the server recorded for the member through Member.lists(). A member gets its data
 * from calls made with its token before the screen opens: withList() and emptyListSaysSo use
 * FoodApp.Member.earlier for this. Navigation runs lists() → detail() → sheetOption() or
 * planDialog(). Each helper polls with TestApp.waitUntil until a RecyclerView or Spinner adapter
 * is filled, because replies arrive asynchronously. The helpers must run in that order, since each
 * one finds views in the fragment or dialog that the step before left on screen.
 */
package com.mimerio.diary

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.diary.FoodApp.click
import com.mimerio.diary.FoodApp.dialog
import com.mimerio.diary.FoodApp.layout
import com.mimerio.diary.FoodApp.row
import com.mimerio.diary.FoodApp.shown
import com.mimerio.diary.FoodApp.string
import com.mimerio.diary.FoodApp.texts
import com.mimerio.diary.FoodApp.toast
import com.mimerio.diary.FoodApp.waitToast
import com.mimerio.ebt.screens.CustomBottomSheetFragment
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.nutrition.ShoppingDetailFragment
import com.mimerio.ebt.screens.nutrition.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shopping lists, one list's items, rename/delete, and adding a meal plan for some days. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    /**
     * Taps the shopping banner and waits until the shown fragment is a ShoppingListFragment whose
     * rvMeals has an adapter. The as? cast keeps the wait false while any other fragment is still
     * shown.
     */
    private fun lists(m: FoodApp.Member): NutritionActivity {
        val activity = FoodApp.open(m, R.id.ivShoppingBanner)
        TestApp.waitUntil("shopping lists") { (shown(activity) as? ShoppingListFragment)?.view?.find<RecyclerView>(R.id.rvMeals)?.adapter != null }
        return activity
    }

    /**
     * Requires a fragment to be shown with its view created, so it is only called after lists()
     * has returned.
     */
    private fun list(activity: NutritionActivity) = shown(activity)!!.requireView().find<RecyclerView>(R.id.rvMeals)

    /** Opens the list named [name] from the shopping lists and waits for its items. */
    private fun detail(m: FoodApp.Member, name: String): Pair<NutritionActivity, ShoppingDetailFragment> {
        val activity = lists(m)
        click(row(list(activity), name))
        // FoodApp.click idles after the row tap, so the detail fragment must already be shown
        // here, or this cast throws ClassCastException.
        val detail = shown(activity) as ShoppingDetailFragment
        // Items arrive by a separate request, so the adapter being set is what signals that the
        // list is loaded.
        TestApp.waitUntil("list items") { detail.view?.find<RecyclerView>(R.id.rvShoppingDetail)?.adapter != null }
        return activity to detail
    }

    private fun items(detail: ShoppingDetailFragment) = detail.requireView().find<RecyclerView>(R.id.rvShoppingDetail)

    /** The list that an earlier session made from meal plan 201 ("Fat loss 1800 kcal") for one day. */
    private fun withList(): FoodApp.Member = FoodApp.member().also { it.earlier("shopping_list", "name" to "Groceries", "meal_plan_id" to 201, "days" to 1) }

    /** Taps the bottom-sheet option [option] that [button] offers. */
    private fun sheetOption(detail: ShoppingDetailFragment, button: Int, option: String) {
        click(detail.requireView().find<android.view.View>(button))
        // The bottom sheet opened by the button must be the latest dialog, because dialog()
        // returns only the most recent one.
        val sheet = dialog()
        // The option is chosen by its text, so it does not matter whether it is option1 or
        // option2. first throws NoSuchElementException if neither option matches.
        val view = listOf(R.id.option1, R.id.option2).map { sheet.find<TextView>(it) }.first { it.text == option }
        click(view)
    }

    /**
     * Starts from a member with no lists. The empty text must show first, and after the list is
     * created the sheet closes, the empty text hides and the server records the name.
     */
    @Test
    fun createsAList() {
        val m = FoodApp.member()
        val activity = lists(m)
        val empty = activity.find<TextView>(R.id.tvEmpty)
        assertEquals(string(R.string.shopping_empty), empty.text.toString())
        assertTrue(empty.isShown)

        click(activity.find<android.view.View>(R.id.fabAdd))
        // single() fails if the FAB opened no bottom sheet or more than one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetFragment>().single()
        // The name form is the sheet's only child fragment. Its view holds etListName and
        // btnContinue.
        val form = sheet.childFragmentManager.fragments.single().requireView()
        form.find<EditText>(R.id.etListName).setText("Weekly shop")
        click(form.find<android.view.View>(R.id.btnContinue))

        waitToast(string(R.string.shopping_list_created))
        TestApp.waitUntil("list shown") { "Weekly shop" in texts(list(activity)) }
        assertFalse(sheet.isAdded)
        assertFalse(empty.isShown)
        assertEquals("Weekly shop", m.lists()[0].asJsonObject.get("name").asString)
    }

    /**
     * Rotates the screen while the create-list sheet is open, and checks that the sheet restored
     * after recreation still creates the list.
     */
    @Test
    fun turnedWhileCreatingStillCreatesTheList() {
        val m = FoodApp.member()
        FoodApp.tapBanner(m, R.id.ivShoppingBanner)
        // tapBanner leaves the started intent unconsumed. Building the activity from
        // nextStartedActivity gives an ActivityController whose recreate() can destroy and rebuild
        // it.
        val screen = Robolectric.buildActivity(NutritionActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        TestApp.idle()
        click(screen.get().find<android.view.View>(R.id.fabAdd))
        screen.recreate()
        TestApp.idle()
        // screen.get() now returns the recreated instance, so the sheet is looked up again in its
        // fragment manager.
        val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetFragment>().single()
        val form = sheet.childFragmentManager.fragments.single().requireView()
        form.find<EditText>(R.id.etListName).setText("Weekly shop")
        click(form.find<android.view.View>(R.id.btnContinue))
        TestApp.waitUntil("list shown") { "Weekly shop" in texts(list(screen.get())) }
        assertEquals("Weekly shop", m.lists()[0].asJsonObject.get("name").asString)
    }

    @Test
    fun blankListNameIsRefused() {
        val m = FoodApp.member()
        val activity = lists(m)
        click(activity.find<android.view.View>(R.id.fabAdd))
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetFragment>().single()
        val form = sheet.childFragmentManager.fragments.single().requireView()
        // Whitespace only: the form treats this as an empty name.
        form.find<EditText>(R.id.etListName).setText("   ")
        click(form.find<android.view.View>(R.id.btnContinue))

        assertEquals(string(R.string.name_list_empty), toast())
        // A refused name leaves the sheet open and sends nothing, so the server still holds zero
        // lists.
        assertTrue(sheet.isAdded)
        assertEquals(0, m.lists().size())
    }

    @Test
    fun ticksAnItem() {
        val m = withList()
        val (_, detail) = detail(m, "Groceries")
        val shown = texts(items(detail))
        // Category headings such as "Dairy" and "Produce" show as rows among the ingredients. The
        // shown list is the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Dairy", "Produce", "Blueberries")))
        // An item row shows exactly two texts: the ingredient and its amount with unit.
        assertEquals(listOf("Greek yoghurt", "250 g"), TestApp.visibleTexts(row(items(detail), "Greek yoghurt")))

        click(row(items(detail), "Greek yoghurt"))
        TestApp.waitUntil("tick shown") {
            // Compares the drawable's source resource through the Robolectric shadow. The row is
            // looked up afresh on each poll because the adapter may rebind it.
            shadowOf(row(items(detail), "Greek yoghurt").find<android.widget.ImageView>(R.id.cbItem).drawable).createdFromResId == R.drawable.ic_checkbox_checked
        }
        // single fails unless exactly one item on the server's first list is Greek yoghurt.
        val item = m.lists()[0].asJsonObject.getAsJsonArray("items").map { it.asJsonObject }.single { it.get("ingredient").asString == "Greek yoghurt" }
        assertTrue(item.get("is_checked").asBoolean)
    }

    @Test
    fun emptyListSaysSo() {
        // A list made with a name only and no meal plan has no items.
        val m = FoodApp.member().also { it.earlier("shopping_list", "name" to "Nothing yet") }
        val (activity, _) = detail(m, "Nothing yet")
        val empty = activity.find<TextView>(R.id.tvEmpty)
        assertTrue(empty.isShown)
        assertEquals(string(R.string.list_empty), empty.text.toString())
    }

    @Test
    fun renamesThenDeletesAList() {
        val m = withList()
        val (activity, detail) = detail(m, "Groceries")
        sheetOption(detail, R.id.btnEdit, "Rename")
        val rename = dialog()
        val name = rename.find<EditText>(R.id.etListName)
        // The rename dialog opens with the current name filled in.
        assertEquals("Groceries", name.text.toString())
        name.setText("Party food")
        click(rename.find<Button>(R.id.btnDone))
        waitToast(string(R.string.shopping_list_renamed))
        assertEquals("Party food", detail.requireView().find<TextView>(R.id.tvHeader).text.toString())
        assertEquals("Party food", m.lists()[0].asJsonObject.get("name").asString)

        sheetOption(detail, R.id.btnEdit, "Delete")
        click(dialog().find<Button>(R.id.btnDone))
        waitToast(string(R.string.shopping_list_deleted))
        assertEquals(0, m.lists().size())
        // Deleting closes the detail. The wait holds until the lists fragment is back and, with no
        // lists left, shows its empty text.
        TestApp.waitUntil("back on the lists") { shown(activity) is ShoppingListFragment && activity.find<TextView>(R.id.tvEmpty).isShown }
    }

    @Test
    fun blankRenameIsIgnored() {
        val m = withList()
        val (_, detail) = detail(m, "Groceries")
        sheetOption(detail, R.id.btnEdit, "Rename")
        val rename = dialog()
        rename.find<EditText>(R.id.etListName).setText("  ")
        click(rename.find<Button>(R.id.btnDone))
        TestApp.idle()
        // A blank name closes the dialog without renaming: the header and the server both keep
        // "Groceries".
        assertFalse(rename.isShowing)
        assertEquals("Groceries", detail.requireView().find<TextView>(R.id.tvHeader).text.toString())
        assertEquals("Groceries", m.lists()[0].asJsonObject.get("name").asString)
    }

    /** Opens "Add meal plan" and waits until the plan spinner holds the plans. */
    private fun planDialog(detail: ShoppingDetailFragment): android.app.Dialog {
        sheetOption(detail, R.id.btnAddAnotherPlan, "Add meal plan")
        val d = dialog()
        // Plans load only after the dialog opens, so the count stays 0 until the reply is handled.
        TestApp.waitUntil("plans") { (d.find<Spinner>(R.id.spinPlan).adapter?.count ?: 0) > 0 }
        return d
    }

    /**
     * single throws if the ingredient is missing from the first list or appears on it more than
     * once.
     */
    private fun amount(m: FoodApp.Member, ingredient: String) = m.lists()[0].asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
        .single { it.get("ingredient").asString == ingredient }.get("amount").asDouble

    @Test
    fun addsAMealPlanForSomeDays() {
        val m = withList()
        val (_, detail) = detail(m, "Groceries")
        val d = planDialog(detail)
        val spinner = d.find<Spinner>(R.id.spinPlan)
        // Index 1 selects the second plan the spinner holds.
        spinner.setSelection(1)
        // Lays out the dialog so that the spinner selection made above takes effect before Done
        // reads it.
        layout(d.window!!.decorView)
        d.find<EditText>(R.id.etNumDays).setText("2")
        click(d.find<Button>(R.id.btnDone))

        waitToast(string(R.string.shopping_list_edited))
        // Plan 202 ("Lean gain 2400 kcal") for 2 days adds its tuna salad: 95 g of tuna a day.
        TestApp.waitUntil("detail refetched") { "Tuna" in texts(items(detail)) }
        // Read from the server's record: 2 days × 95 g gives 190.0, within 0.01.
        assertEquals(190.0, amount(m, "Tuna"), 0.01)
    }

    @Test
    fun daysMustBeOneToTwenty() {
        val m = withList()
        val (_, detail) = detail(m, "Groceries")
        val d = planDialog(detail)
        layout(d.window!!.decorView)
        // A string snapshot of the server's lists, compared at the end to prove that no refused
        // input changed them.
        val before = m.lists().toString()
        val days = d.find<EditText>(R.id.etNumDays)
        // Each case is typed text paired with its expected toast: an empty field and 0 both give
        // num_days_empty, and 21 gives max_days.
        for ((typed, message) in listOf("" to R.string.num_days_empty, "0" to R.string.num_days_empty, "21" to R.string.max_days)) {
            days.setText(typed)
            click(d.find<Button>(R.id.btnDone))
            // typed is the assertion message, so a failure names the input that broke.
            assertEquals(typed, string(message), toast())
            assertTrue(d.isShowing)
        }
        // Lets any request the taps might have started finish before the server state is compared.
        TestApp.idle()
        assertEquals(before, m.lists().toString())
    }

    @Test
    fun doneBeforeThePlansLoadAsksToWait() {
        val m = withList()
        val (_, detail) = detail(m, "Groceries")
        click(detail.requireView().find<android.view.View>(R.id.btnAddAnotherPlan))
        // Calls performClick directly rather than FoodApp.click, which would idle and let the
        // plans reply be handled. This test assumes option2 is "Add meal plan".
        dialog().find<TextView>(R.id.option2).performClick()
        // Done is tapped before the reply with the plans is handled.
        val d = dialog()
        d.find<EditText>(R.id.etNumDays).setText("2")
        click(d.find<Button>(R.id.btnDone))
        // With the spinner still empty, Done refuses with meal_empty and leaves the dialog open.
        assertEquals(string(R.string.meal_empty), toast())
        assertTrue(d.isShowing)
    }
}
