/*
 * Drives the meal-plan screens reached from the Nutrition tab: choosing a plan, reading a meal,
 * disliking and liking ingredients, swapping meals with a preview, resetting swaps and surviving a
 * rotation. openPlan opens the plan list and then a plan. menu picks an entry from the plan's
 * header action, and swap runs a whole swap including its preview. After each step the test reads
 * the fragment that Member.shown reports and the texts on it. It also checks the swaps and
 * dislikes the test server stored.
 */
package com.mimerio.nutrition

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.nutrition.DislikedIngredientsFragment
import com.mimerio.ebt.screens.nutrition.MealDetailFragment
import com.mimerio.ebt.screens.nutrition.MealListFragment
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import com.mimerio.ebt.screens.nutrition.SelectSwapMealFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Meal plans, a plan's meals, a meal's detail, swaps and disliked foods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MealPlanTest {

    /**
     * The plan opened by default; its name also marks when the plan list has loaded.
     */
    private val plan = "Fat loss 1800 kcal"
    /**
     * The same confirmation follows both disliking and liking an ingredient.
     */
    private val dislikeMsg = "Your preferences have been updated."

    /**
     * Looks up a list inside whichever fragment is shown at the moment of the call, so it must be
     * called again after each screen change.
     */
    private fun list(n: NutritionActivity, id: Int = R.id.rvMeals) = Member.shown(n)!!.requireView().find<ViewGroup>(id)

    /**
     * Opening a plan needs two loads: the plan list, awaited by the plan's name, and then the
     * plan's meals, awaited by the Meal Plan Macros heading.
     */
    private fun openPlan(email: String, name: String = plan): NutritionActivity {
        val n = Member.open(email, R.id.ivMealBanner)
        Member.waitFor(n, name)
        Member.tap(list(n), name)
        Member.waitFor(n, "Meal Plan Macros")
        return n
    }

    /**
     * The header action opens a Select an option dialog, and option is the text of the entry
     * clicked in it.
     */
    private fun menu(n: NutritionActivity, option: String) {
        Member.shown(n)!!.requireView().find<View>(R.id.headerAction).performClick()
        clickIn(dialogWith("Select an option"), option)
    }

    /** Swap mode, tap [meal], pick [option] (on the Previous meals tab if [previous]), preview it, then swap to it. */
    private fun swap(n: NutritionActivity, meal: String, option: String, ingredient: String, shown: List<String>, previous: Boolean = false) {
        // In swap mode, tapping a meal does not open the meal's detail; it opens
        // SelectSwapMealFragment with the candidates.
        menu(n, "Swap a meal")
        Member.tap(list(n), meal)
        assertTrue(Member.shown(n) is SelectSwapMealFragment)
        Member.waitFor(n, option)
        // Earlier meals are on a separate tab, which is chosen before the candidate is tapped.
        if (previous) Member.shown(n)!!.requireView().find<View>(R.id.rbPreviousMeals).performClick()
        Member.tap(list(n, R.id.rvSwapMeals), option)
        // The preview comes first; backing out of it returns to the candidate list, so the
        // candidate must be tapped again before confirming with Yes.
        clickIn(dialogWith("Are you sure you want to swap this meal?"), "Preview Ingredients")
        val preview = dialogWith(ingredient)
        assertTrue(TestApp.visibleTexts(preview.window!!.decorView).containsAll(shown))
        preview.find<View>(R.id.ivBack).performClick()
        TestApp.idle()
        Member.tap(list(n, R.id.rvSwapMeals), option)
        clickIn(dialogWith("Are you sure you want to swap this meal?"), "Yes")
        // The swap counts as done once the meal list is back and shows the chosen meal.
        TestApp.waitUntil("the plan reloaded") { Member.shown(n) is MealListFragment && option in Member.texts(n) }
    }

    @Test
    fun browsePlansAndAPlansMeals() {
        val n = openPlan(TestApp.member())
        assertTrue(Member.shown(n) is MealListFragment)
        val texts = Member.texts(n)
        // Passing the texts as the failure message shows what was on screen when an expected text
        // is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf(plan, "Overnight oats with berries", "Chicken, rice and broccoli",
            "Baked salmon with sweet potato", "Greek yoghurt with almonds",
            "Meal plans are general advice. Speak to your doctor before changing your diet.")))
    }

    @Test
    fun readAMealAndDislikeAnIngredient() {
        val email = TestApp.member()
        val n = openPlan(email)
        Member.tap(list(n), "Overnight oats with berries")
        val detail = Member.shown(n) as MealDetailFragment
        val ingredients = detail.requireView().find<ViewGroup>(R.id.llIngredients)
        assertTrue(Member.texts(n).containsAll(listOf("Overnight oats with berries", "Rolled oats", "Blueberries")))
        Member.tap(ingredients, "Rolled oats")
        // Tapping an ingredient opens its nutrition dialog, found by its Calories: label; Dislike
        // then asks for a confirmation that names the ingredient.
        clickIn(dialogWith("Calories:"), "Dislike")
        clickIn(dialogWith("Rolled oats?"), "Yes")
        dialogWith(dislikeMsg)
        // Rolled oats is stored as ingredient 1.
        assertEquals(1L, TestApp.server.state(email).getAsJsonArray("disliked")[0].asJsonObject.get("ingredient_id").asLong)
        // Only the disliked ingredient's row shows the dislike marker.
        assertTrue(Member.row(ingredients, "Rolled oats").find<View>(R.id.ivDislike).isShown)
        assertFalse(Member.row(ingredients, "Skim milk").find<View>(R.id.ivDislike).isShown)
    }

    @Test
    fun swapAMealPreviewASwapAndResetThePlan() {
        val email = TestApp.member()
        val n = openPlan(email)
        swap(n, "Chicken, rice and broccoli", "Tuna spinach salad", "Baby spinach", listOf("Tuna spinach salad", "Tuna", "Avocado"))
        // The chicken meal's key 2012 now points at the tuna meal's id 105.
        assertEquals(105L, TestApp.server.state(email).getAsJsonObject("mealSwaps").get("2012").asLong)

        menu(n, "Reset to original meal plan")
        clickIn(dialogWith("All swaps will be undone."), "OK")
        Member.waitFor(n, "Chicken, rice and broccoli")
        // Reset clears every stored swap.
        assertEquals(0, TestApp.server.state(email).getAsJsonObject("mealSwaps").size())
    }

    @Test
    fun previousMealsTabPreviewsAndSwapsToAnEarlierMeal() {
        val email = TestApp.member()
        val n = openPlan(email)
        swap(n, "Chicken, rice and broccoli", "Tuna spinach salad", "Baby spinach", listOf("Tuna"))
        // The chicken meal was swapped out just above, so it is now listed among the previous
        // meals and can be swapped into the oats slot.
        swap(n, "Overnight oats with berries", "Chicken, rice and broccoli", "Brown rice",
            listOf("Chicken breast", "Broccoli"), previous = true)
        val swaps = TestApp.server.state(email).getAsJsonObject("mealSwaps")
        // Worked through: the oats slot, key 2011, now holds the chicken meal 104, while 2012
        // keeps tuna 105 from the first swap.
        assertEquals(104L, swaps.get("2011").asLong)
        assertEquals(105L, swaps.get("2012").asLong)
    }

    @Test
    fun mealThatCannotBeSwappedIsRefused() {
        val n = openPlan(TestApp.member())
        menu(n, "Swap a meal")
        Member.tap(list(n), "Greek yoghurt with almonds")
        // This meal has used up its swaps, so a dialog refuses the swap and the meal list stays
        // shown.
        dialogWith("You have exceeded the maximum number of swaps allowed for this meal.")
        assertTrue(Member.shown(n) is MealListFragment)
    }

    @Test
    fun backFromPickingASwapShowsTheNormalList() {
        val n = openPlan(TestApp.member())
        menu(n, "Swap a meal")
        Member.tap(list(n), "Chicken, rice and broccoli")
        Member.waitFor(n, "Tuna spinach salad")
        Member.shown(n)!!.requireView().find<View>(R.id.ivBack).performClick()
        TestApp.idle()
        // Back ends swap mode: the header action shows again, and tapping a meal opens its detail
        // instead of the candidates.
        assertTrue(Member.shown(n)!!.requireView().find<View>(R.id.headerAction).isShown)
        Member.tap(list(n), "Chicken, rice and broccoli")
        assertTrue(Member.shown(n) is MealDetailFragment)
    }

    @Test
    fun turningTheDeviceShowsThePlansOnce() {
        val (_, tab) = Member.nutritionTab(TestApp.member())
        tab.requireView().find<View>(R.id.ivMealBanner).performClick()
        // The banner's intent is built into NutritionActivity through an activity controller, so
        // that the test can recreate it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(NutritionActivity::class.java, intent).setup()
        Member.waitFor(screen.get(), plan)
        // Recreating rebuilds the activity and its fragments; afterwards the plan must appear
        // once, not once per creation.
        screen.recreate()
        Member.waitFor(screen.get(), plan)
        TestApp.quiet()
        assertEquals(1, Member.texts(screen.get()).count { it == plan })
    }

    @Test
    fun resetWithNothingSwappedOnlyInforms() {
        val email = TestApp.member()
        val n = openPlan(email)
        menu(n, "Reset to original meal plan")
        val info = dialogWith("There are no swapped meals to reset.")
        // With nothing to reset, the dialog only informs, so it offers no Cancel.
        assertFalse(TestApp.visibleTexts(info.window!!.decorView).contains("Cancel"))
    }

    @Test
    fun planWithRestrictedSwapsHasNoMenu() {
        val n = openPlan(TestApp.member(), "Lean gain 2400 kcal")
        // This plan shows no header action, so it has no menu for swapping or resetting.
        assertFalse(Member.shown(n)!!.requireView().find<View>(R.id.headerAction).isShown)
    }

    @Test
    fun likeADislikedFoodAgain() {
        val email = TestApp.member()
        // Seeds ingredient 14 as disliked by an earlier session; the list below shows it as
        // Avocado.
        TestApp.earlier("disliked_ingredient", TestApp.server.signIn(email), "ingredient_id=14")
        val n = Member.open(email, R.id.ivMealBanner)
        Member.waitFor(n, plan)
        // On the plan list, the header action opens the disliked ingredients rather than the swap
        // menu.
        Member.shown(n)!!.requireView().find<View>(R.id.headerAction).performClick()
        TestApp.idle()
        assertTrue(Member.shown(n) is DislikedIngredientsFragment)
        Member.waitFor(n, "Avocado")
        Member.tap(list(n, R.id.rvIngredients), "Avocado")
        clickIn(dialogWith("I like this!"), "I like this!")
        dialogWith(dislikeMsg)
        assertEquals(0, TestApp.server.state(email).getAsJsonArray("disliked").size())
        // Liking the only disliked food empties both the server's list and the screen, which then
        // shows its empty message.
        assertTrue(Member.shown(n)!!.requireView().find<View>(R.id.tvEmpty).isShown)
    }
}
