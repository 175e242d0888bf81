/*
 * Tests the screen that adds one meal, recipe or e-book meal to an existing shopping list, reached
 * from the list's detail through a bottom-sheet option. addScreen builds the member, the list and
 * the screen. addForDays goes through the days dialog that a row tap opens, while a row's add icon
 * adds one day without asking. Results are read from the member's first list on the server through
 * amounts.
 */
package com.mimerio.diary

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.diary.FoodApp.click
import com.mimerio.diary.FoodApp.dialog
import com.mimerio.diary.FoodApp.row
import com.mimerio.diary.FoodApp.shown
import com.mimerio.diary.FoodApp.texts
import com.mimerio.diary.FoodApp.toast
import com.mimerio.ebt.screens.nutrition.ShoppingDetailFragment
import com.mimerio.ebt.screens.nutrition.ShoppingListFragment
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding a single meal, recipe or e-book meal to a shopping list for some days. */
@RunWith(RobolectricTestRunner::class)
class ShoppingAddTest {

    /** A member with an empty list "Picnic", on its "Add meal or recipe" screen with the meals tab loaded. */
    private fun addScreen(): Pair<FoodApp.Member, ShoppingAddFragment> {
        val m = FoodApp.member().also { it.earlier("shopping_list", "name" to "Picnic") }
        // Opens the nutrition screen through the shopping banner.
        val activity = FoodApp.open(m, R.id.ivShoppingBanner)
        // Waits until the lists fragment is shown and its list has an adapter, before which it has
        // no rows.
        TestApp.waitUntil("lists") { (shown(activity) as? ShoppingListFragment)?.view?.find<RecyclerView>(R.id.rvMeals)?.adapter != null }
        click(row(shown(activity)!!.requireView().find(R.id.rvMeals), "Picnic"))
        val detail = shown(activity) as ShoppingDetailFragment
        click(detail.requireView().find(R.id.btnAddAnotherPlan))
        // option1 of the bottom sheet is the entry that opens this add screen.
        click(dialog().find<TextView>(R.id.option1))
        val add = shown(activity) as ShoppingAddFragment
        TestApp.waitUntil("meals") { meals(add).adapter!!.itemCount > 0 }
        return m to add
    }

    private fun meals(add: ShoppingAddFragment) = add.requireView().find<RecyclerView>(R.id.rvFDMeals)

    /**
     * associate keeps the last item for each ingredient, so these checks expect each ingredient
     * once, with its amounts summed.
     */
    private fun amounts(m: FoodApp.Member) = m.lists()[0].asJsonObject.getAsJsonArray("items")
        .associate { it.asJsonObject.get("ingredient").asString to it.asJsonObject.get("amount").asDouble }

    /** Taps the row [meal] and answers the days dialog with [days]. */
    private fun addForDays(add: ShoppingAddFragment, meal: String, days: String) {
        click(row(meals(add), meal))
        // The days dialog's custom view is an EditText, reached through the dialog's shadow.
        val ask = dialog() as AlertDialog
        (shadowOf(ask).view as EditText).setText(days)
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun addsMealsForOneOrMoreDays() {
        val (m, add) = addScreen()
        assertEquals(listOf("Fat loss 1800 kcal", "Overnight oats with berries"), texts(meals(add)).take(2))
        // Keeps the newest dialog; tapping a plan row must not open another one.
        val open = dialog()
        click(row(meals(add), "Fat loss 1800 kcal"))
        assertSame(open, dialog())

        // The add icon adds one day's portion without a days dialog: 150 g of chicken breast.
        click(row(meals(add), "Chicken, rice and broccoli").find(R.id.ivAdd))
        FoodApp.waitToast("Added!")
        assertEquals(150.0, amounts(m)["Chicken breast"])

        val shown = ShadowToast.shownToastCount()
        // 150 g of salmon fillet a day times 3 days gives 450 g.
        addForDays(add, "Baked salmon with sweet potato", "3")
        TestApp.waitUntil("added for 3 days") { amounts(m)["Salmon fillet"] == 450.0 }
        // The amount and the toast arrive separately, so each is awaited.
        TestApp.waitUntil("toast") { ShadowToast.shownToastCount() > shown }
        assertEquals("Added!", toast())

        click(add.requireView().find<RadioButton>(R.id.rbRecipe))
        TestApp.waitUntil("recipes") { "Quick breakfasts" in texts(meals(add)) }
        // The recipe's chicken breast joins the earlier 150 g in the same item, giving 300 g.
        click(row(meals(add), "Chicken stir-fry").find(R.id.ivAdd))
        TestApp.waitUntil("recipe added") { amounts(m)["Chicken breast"] == 300.0 }
    }

    @Test
    fun daysMustBeAPositiveNumber() {
        val (m, add) = addScreen()
        // Both an empty field and 0 are refused with the same message, and nothing is added.
        for (typed in listOf("", "0")) {
            addForDays(add, "Baked salmon with sweet potato", typed)
            assertEquals("Please enter a valid number", toast())
        }
        TestApp.idle()
        assertEquals(0, m.lists()[0].asJsonObject.getAsJsonArray("items").size())
    }

    @Test
    fun emptyTabsSayWhy() {
        val (_, add) = addScreen()
        val empty = add.requireView().find<android.view.View>(R.id.emptyView)
        add.requireView().find<SearchView>(R.id.etSearch).setQuery("zzz", true)
        TestApp.waitUntil("no meals") { empty.isShown && "No meal plans available" in TestApp.visibleTexts(empty) }

        // The e-book tab has its own list and its own empty text, and the search applies there
        // too.
        click(add.requireView().find<RadioButton>(R.id.rbEbooks))
        TestApp.waitUntil("e-books") { "EBT Cookbook Vol. 1" in texts(meals(add)) }
        add.requireView().find<SearchView>(R.id.etSearch).setQuery("zzz", true)
        TestApp.waitUntil("no e-books") { empty.isShown && "No ebooks available" in TestApp.visibleTexts(empty) }
    }
}
