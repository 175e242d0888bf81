/*
 * Walks a member through the My Recipes and e-book screens of NutritionActivity, each test
 * entering from its banner through Member.open. Bundles and e-books share the rvMeals list of
 * whichever fragment is shown. The headerAction view tells them apart: it is hidden on a bundle,
 * and on an e-book it is a download that sends a view intent for the book's PDF. That download
 * must still be offered after returning from one of the book's recipes.
 */
package com.mimerio.nutrition

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.nutrition.MealDetailFragment
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Recipe bundles and e-books, a bundle's recipe, an e-book's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MyRecipesTest {

    /**
     * Looked up again on every call because each tap replaces the shown fragment, so a list held
     * from before a tap would belong to the old screen.
     */
    private fun list(n: NutritionActivity) = Member.shown(n)!!.requireView().find<ViewGroup>(R.id.rvMeals)

    @Test
    fun browseRecipeBundlesAndOpenARecipe() {
        val n = Member.open(TestApp.member(), R.id.ivMyRecipesBanner)
        Member.waitFor(n, "High-protein dinners")
        assertTrue(Member.texts(n).containsAll(listOf("My Recipes", "Quick breakfasts")))
        Member.tap(list(n), "Quick breakfasts")
        Member.waitFor(n, "Banana yoghurt bowl")
        assertTrue(Member.texts(n).containsAll(listOf("Overnight oats with berries", "Eggs on toast with avocado")))
        // Checked once the bundle's recipes are listed, so the header belongs to the bundle
        // screen.
        assertFalse(Member.shown(n)!!.requireView().find<View>(R.id.headerAction).isShown)
        Member.tap(list(n), "Banana yoghurt bowl")
        assertTrue(Member.shown(n) is MealDetailFragment)
        assertTrue(Member.texts(n).containsAll(listOf("Banana yoghurt bowl", "Greek yoghurt", "Almonds")))
    }

    @Test
    fun browseEbooksAndOpenAnEbooksLink() {
        val n = Member.open(TestApp.member(), R.id.ivEbooksBanner)
        Member.waitFor(n, "EBT Cookbook Vol. 1")
        Member.tap(list(n), "EBT Cookbook Vol. 1")
        Member.waitFor(n, "Chicken, rice and broccoli")
        val download = Member.shown(n)!!.requireView().find<View>(R.id.headerAction)
        assertTrue(download.isShown)
        download.performClick()
        // Takes the next recorded started intent, which is the one the download click sent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://media.example/ebooks/cookbook-vol-1.pdf", intent.dataString)
        Member.tap(list(n), "Greek yoghurt with almonds")
        assertTrue(Member.texts(n).containsAll(listOf("Almonds", "20g")))
    }

    @Test
    fun ebookKeepsItsDownloadAfterARecipe() {
        val n = Member.open(TestApp.member(), R.id.ivEbooksBanner)
        Member.waitFor(n, "EBT Cookbook Vol. 1")
        Member.tap(list(n), "EBT Cookbook Vol. 1")
        Member.tap(list(n), "Greek yoghurt with almonds")
        // ivBack returns from the recipe to the e-book, whose download must still be offered.
        Member.shown(n)!!.requireView().find<View>(R.id.ivBack).performClick()
        TestApp.idle()
        assertTrue(Member.shown(n)!!.requireView().find<View>(R.id.headerAction).isShown)
    }
}
