/*
 * Checks which URL each web page screen hands to its WebView: four More rows, the macro calculator
 * banner on the Nutrition tab, and the two links in the sign-in disclaimer. Robolectric's WebView
 * shadow records the last URL passed to it, so the tests compare that URL instead of loading
 * pages. Every page screen is reached through TestApp.next and MoreTab.view. The last test acts as
 * a page that asks to go back.
 */
package com.mimerio.more

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.R
import com.mimerio.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web pages open in ContainerActivity's WebView (the URL is handed over; no page loads here). */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun moreRowsAndMacroBannerHandTheirPageToTheWebView() {
        val tabs = MoreTab.open(TestApp.member())
        val pages = mapOf(
            "One Rep Max" to "https://webapp.example/web/one_rep_max_view/",
            "Kitchen Cooking Measurements" to "https://webapp.example/web/cooking_measurements_view/",
            "Privacy Policy" to "https://homepage.example/privacy/",
            "Terms and conditions" to "https://homepage.example/terms-conditions/")
        // The same tabs activity is reused for every row, and each page's header must show that
        // row's own title.
        for ((title, url) in pages) {
            val page = MoreTab.view(MoreTab.screen(tabs, title))
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.wvLink)).lastLoadedUrl)
            assertEquals(title, page.findViewById<TextView>(R.id.tvHeader)!!.text.toString())
        }

        // The macro banner is on the Nutrition tab, so the tab is switched before the banner is
        // clicked.
        tabs.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_nutrition
        TestApp.idle()
        tabs.findViewById<android.view.View>(R.id.ivMacroCalculatorBanner)!!.performClick()
        val macro = MoreTab.view(TestApp.next())
        assertEquals("https://fitness-app.example/macro_calculator",
            shadowOf(macro.findViewById<WebView>(R.id.wvLink)).lastLoadedUrl)
    }

    @Test
    fun signInScreenLinksOpenTermsAndPrivacy() {
        // Without a sign-in, start gives the sign-in screen, and Get Started reveals the
        // disclaimer with its links.
        val login = TestApp.start()
        login.findViewById<android.view.View>(R.id.btnGetStarted)!!.performClick()
        TestApp.idle()
        val disclaimer = login.findViewById<TextView>(R.id.tvContinue)!!
        // The disclaimer's links are ClickableSpans read in text order, so terms comes before
        // privacy in the expected list.
        val links = (disclaimer.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val urls = links.map { link ->
            link.onClick(disclaimer)
            shadowOf(MoreTab.view(TestApp.next()).findViewById<WebView>(R.id.wvLink)).lastLoadedUrl
        }
        assertEquals(listOf("https://app.example/terms-conditions/", "https://app.example/privacy/"), urls)
    }

    @Test
    fun pageAskingForNativeBackClosesTheScreen() {
        val screen = MoreTab.screen(MoreTab.open(TestApp.member()), "Privacy Policy")
        val web = MoreTab.view(screen).findViewById<WebView>(R.id.wvLink)!!
        // The page's part: it navigates to native://back, which the WebView offers to the app's client.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "native://back"))
        // A true return means the app took the URL instead of the WebView loading it; the idle
        // lets the screen's closing run before isFinishing is read.
        TestApp.idle()
        assertTrue(screen.isFinishing)
    }
}
