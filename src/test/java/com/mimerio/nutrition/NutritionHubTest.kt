/*
 * Checks the Nutrition tab of a signed-in member: the macro figures it shows, the
 * NutritionActivity screen each banner opens, and the macro calculator's link. It also checks that
 * a member without access does not get the food diary banner.
 */
package com.mimerio.nutrition

import android.view.View
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.nutrition.NutritionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Nutrition tab, its macros and banners. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class NutritionHubTest {

    @Test
    fun hubShowsMacrosAndBannersOpenTheirScreens() {
        val (tabs, hub) = Member.nutritionTab(TestApp.member())
        val texts = Member.texts(tabs)
        // The list of texts is the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Nutrition", "1800", "150", "170", "55")))
        val view = hub.requireView()
        assertTrue(view.find<View>(R.id.ivFoodDiaryBanner).isShown)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Maps each banner to the nutrition_view extra that its click must carry.
        val expected = mapOf(R.id.ivMealBanner to 0, R.id.ivRecipeBanner to 1, R.id.ivFoodDiaryBanner to 4,
            R.id.ivEbooksBanner to 7, R.id.ivShoppingBanner to 2, R.id.ivMyRecipesBanner to 5)
        for ((banner, screen) in expected) {
            view.find<View>(banner).performClick()
            // Each click's intent is taken off the recorded queue, so every pass of the loop sees
            // only its own banner's intent.
            val intent = app.nextStartedActivity
            assertEquals(NutritionActivity::class.java.name, intent.component!!.className)
            // The default of -1 makes a missing extra fail instead of matching.
            assertEquals(screen, intent.getIntExtra("nutrition_view", -1))
        }
        view.find<View>(R.id.ivMacroCalculatorBanner).performClick()
        val calculator = app.nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, calculator.component!!.className)
        assertEquals("https://fitness-app.example/macro_calculator", calculator.getStringExtra("link"))
    }

    @Test
    fun foodDiaryBannerHiddenWithoutFoodDiaryAccess() {
        val (_, hub) = Member.nutritionTab(TestApp.member(access = false, sampleBlock = true))
        assertFalse(hub.requireView().find<View>(R.id.ivFoodDiaryBanner).isShown)
        assertTrue(hub.requireView().find<View>(R.id.ivMealBanner).isShown)
    }
}
