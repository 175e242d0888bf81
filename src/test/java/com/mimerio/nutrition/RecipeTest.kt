/*
 * Tests the recipe list of NutritionActivity: searching through the SearchView, narrowing by tags
 * in the filter dialog, liking and unliking, and the liked-recipes screen. shows polls the
 * rvRecipe list until its recipe names equal the expected ones, and filter and heart drive the
 * dialogs. Server state is read back to check that likes were stored. One test puts the server
 * into maintenance to check that the filter stays closed when the list never loaded.
 */
package com.mimerio.nutrition

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.nutrition.LikedRecipeListFragment
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Search, filter, like and unlike recipes; the liked recipes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class RecipeTest {

    /**
     * Every recipe name the lists can show; shows keeps only these texts, so headers and tag
     * labels do not disturb the comparison.
     */
    private val catalogue = setOf("Overnight oats with berries", "Banana yoghurt bowl", "Eggs on toast with avocado",
        "Chicken, rice and broccoli", "Tuna spinach salad", "Baked salmon with sweet potato", "Beef bolognese pasta",
        "Chicken stir-fry", "Greek yoghurt with almonds", "Banana and almonds")

    private fun view(n: NutritionActivity) = Member.shown(n)!!.requireView()

    private fun openRecipes(email: String): NutritionActivity {
        val n = Member.open(email, R.id.ivRecipeBanner)
        Member.waitFor(n, "Overnight oats with berries")
        return n
    }

    private fun shows(n: NutritionActivity, vararg names: String) =
        TestApp.waitUntil("recipes ${names.toList()}") {
            val rows = TestApp.visibleTexts(view(n).find<ViewGroup>(R.id.rvRecipe))
            // Order matters: the names must appear in exactly the given order, with none extra.
            rows.filter { it in catalogue } == names.toList()
        }

    /** Opens the filter dialog, taps the [tags] and then [button]. */
    private fun filter(n: NutritionActivity, tags: List<String>, button: Int) {
        view(n).find<View>(R.id.headerAction).performClick()
        val dialog = dialogWith("Filter")
        val rows = dialog.find<ViewGroup>(R.id.rvRecipeFilters)
        tags.forEach { Member.tap(rows, it) }
        // button is btnContinue to apply the ticked tags or btnShowAll to drop them.
        dialog.find<View>(button).performClick()
        TestApp.idle()
    }

    private fun heart(n: NutritionActivity, name: String) {
        Member.row(view(n).find<ViewGroup>(R.id.rvRecipe), name).find<View>(R.id.ivLike).performClick()
        // Dismissing matters: dialogWith takes any still-showing dialog with this text, so a
        // second heart would otherwise return at once on the first dialog.
        dialogWith("Your preferences have been updated.").dismiss()
    }

    @Test
    fun searchFilterLikeAndUnlikeRecipes() {
        val email = TestApp.member()
        val n = openRecipes(email)
        assertTrue("All recipes" in Member.texts(n))
        view(n).find<SearchView>(R.id.etSearch).setQuery("chicken", true)
        shows(n, "Chicken, rice and broccoli", "Chicken stir-fry")
        filter(n, listOf("Quick"), R.id.btnContinue)
        // The activity's selectedRecipeTags holds the applied tags.
        assertEquals(listOf("Quick"), n.selectedRecipeTags)
        shows(n, "Chicken stir-fry")
        assertTrue("Quick" in Member.texts(n))

        heart(n, "Chicken stir-fry")
        // The first heart stores the recipe's id in the member's likedRecipes on the server, and
        // the second heart removes it again.
        assertEquals(108L, TestApp.server.state(email).getAsJsonArray("likedRecipes")[0].asLong)
        heart(n, "Chicken stir-fry")
        assertEquals(0, TestApp.server.state(email).getAsJsonArray("likedRecipes").size())
    }

    @Test
    fun showAllAndClearingTheSearchBringBackAllRecipes() {
        val n = openRecipes(TestApp.member())
        filter(n, listOf("Vegan"), R.id.btnContinue)
        shows(n, "Banana and almonds")
        filter(n, emptyList(), R.id.btnShowAll)
        // Show all sets the tags to null, not to an empty list.
        assertNull(n.selectedRecipeTags)
        TestApp.waitUntil("all recipes") { "Overnight oats with berries" in Member.texts(n) && "All recipes" in Member.texts(n) }
        val search = view(n).find<SearchView>(R.id.etSearch)
        search.setQuery("salmon", true)
        shows(n, "Baked salmon with sweet potato")
        // The SearchView's own close button empties the query, which brings the whole list back.
        search.find<ImageView>(androidx.appcompat.R.id.search_close_btn).performClick()
        TestApp.waitUntil("all recipes") { "Overnight oats with berries" in Member.texts(n) }
        assertEquals("", search.query.toString())
    }

    @Test
    fun filterNeedsTheSearchTagsOfALoadedList() {
        val (_, hub) = Member.nutritionTab(TestApp.member())
        TestApp.server.setMaintenance(true)
        try {
            hub.requireView().find<View>(R.id.ivRecipeBanner).performClick()
            val n = TestApp.next() as NutritionActivity
            // With the server in maintenance, the end of the list request is awaited by waiting
            // until no dialog is showing.
            TestApp.waitUntil("the list request to end") { ShadowDialog.getShownDialogs().none { it.isShowing } }
            view(n).find<View>(R.id.headerAction).performClick()
            TestApp.idle()
            // No filter fragment is added when the list did not load.
            assertNull(n.supportFragmentManager.findFragmentByTag("RecipeFilterFragment"))
        } finally {
            // The server leaves maintenance even when an assertion above fails.
            TestApp.server.setMaintenance(false)
        }
    }

    @Test
    fun likedRecipesListTheLikedOnes() {
        val email = TestApp.member()
        val n = openRecipes(email)
        heart(n, "Tuna spinach salad")
        view(n).find<View>(R.id.headerAction2).performClick()
        TestApp.idle()
        assertTrue(Member.shown(n) is LikedRecipeListFragment)
        Member.waitFor(n, "Tuna spinach salad")
        // The liked list holds only the liked recipe, not the whole catalogue.
        assertFalse("Overnight oats with berries" in Member.texts(n))
        assertTrue("Liked Recipes" in Member.texts(n))
    }

    @Test
    fun noLikedRecipesShowsTheEmptyMessage() {
        val n = openRecipes(TestApp.member())
        view(n).find<View>(R.id.headerAction2).performClick()
        Member.waitFor(n, "You haven't liked any recipes yet.")
    }
}
