/*
 * Tests the progress photo screens: All photos with upload and social-media consent, a single
 * photo with delete, and the pick-two side-by-side view with share. allPhotos opens the list and
 * waits for its adapter. The grid alternates a date row with a grid of that date's photos, and
 * photoCells reaches into the latter. Uploads go through the cropper helpers in ProgressApp and
 * are checked against the server's stored photos, while photo seeds photos as an earlier session
 * would. Sharing lays the screen out first and reads the shared file back through the content
 * resolver.
 */
package com.mimerio.progress

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.progress.AllPhotosFragment
import com.mimerio.ebt.screens.progress.ImageDetailFragment
import com.mimerio.ebt.screens.progress.SelectPhotosFragment
import com.mimerio.ebt.screens.progress.ViewSideBySideFragment
import com.mimerio.progress.ProgressApp.DAY
import com.mimerio.progress.ProgressApp.click
import com.mimerio.TestApp.member
import com.mimerio.progress.ProgressApp.photo
import com.mimerio.progress.ProgressApp.rows
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Progress photos (view, upload, consent), one photo (view, delete), two side by side (compare, share). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotosTest {

    /** Progress tab -> View/upload photos, with the photo list loaded. */
    private fun allPhotos(email: String): Activity {
        val screen = ProgressApp.open(ProgressApp.progressTab(email), R.id.btnViewUpload)
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is AllPhotosFragment)
        // The list has loaded once the grid has an adapter.
        TestApp.waitUntil("photos") { grid(screen).adapter != null }
        return screen
    }

    /**
     * The photo grid uses the id rvMeasurements.
     */
    private fun grid(screen: Activity) = screen.view<RecyclerView>(R.id.rvMeasurements)

    /** The photo cells of the date group at [group]. */
    private fun photoCells(screen: Activity, group: Int): List<View> =
        rows(rows(grid(screen))[group * 2 + 1].view(R.id.gridView))

    private fun photos(email: String) = TestApp.server.state(email).getAsJsonArray("photos").map { it.asJsonObject }

    @Test
    fun uploadsAPhotoThroughTheCropper() {
        val email = member()
        val screen = allPhotos(email)
        // The side-by-side button starts disabled while the member has no photos.
        assertFalse(screen.view<View>(R.id.btnViewSide).isEnabled)

        click(screen.view(R.id.btnUpload))
        val image = ProgressApp.croppedImage()
        ProgressApp.cropperReturns(screen, image)
        // One upload gives two items: the date row and the grid under it.
        TestApp.waitUntil("upload") { grid(screen).adapter!!.itemCount == 2 }

        val saved = photos(email).single()
        assertEquals(LocalDate.now().format(DAY), saved["date"].asString)
        assertTrue(saved["url"].asString.endsWith(".png"))
        // The stored URL serves the exact bytes of the cropped file.
        assertArrayEquals(image.readBytes(), ProgressApp.download(saved["url"].asString))
        assertEquals(listOf(LocalDate.now().format(DAY)), TestApp.visibleTexts(rows(grid(screen))[0]))
        assertEquals(1, photoCells(screen, 0).size)
    }

    @Test
    fun anUploadedPhotoIsStillListedAfterChallengePhotos() {
        val screen = allPhotos(member())
        click(screen.view(R.id.btnUpload))
        ProgressApp.cropperReturns(screen, ProgressApp.croppedImage())
        TestApp.waitUntil("upload") { grid(screen).adapter!!.itemCount == 2 }

        click(screen.view(R.id.btnChallengePhotos))
        TestApp.quiet()
        // Back from the challenge list must bring All photos back with the uploaded photo still
        // listed.
        screen.onBackPressed()
        TestApp.idle()

        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is AllPhotosFragment)
        // Still two items: the date row and its grid.
        assertEquals(2, grid(screen).adapter!!.itemCount)
    }

    @Test
    fun consentCheckboxTogglesAndIsSaved() {
        val email = member()
        val screen = allPhotos(email)
        val consent = screen.view<CheckedTextView>(R.id.cbSocialConsent)
        assertFalse(consent.isChecked)

        click(consent)
        // Waits until the server's consent flag is true before checking the box on screen.
        TestApp.waitUntil("consent") { TestApp.server.state(email)["socialMediaConsent"].asBoolean }
        assertTrue(consent.isChecked)
    }

    @Test
    fun opensAPhotoAndDeletesItAfterConfirming() {
        val email = member()
        // Seeded in this order; after the first cell is deleted only a.png remains, so that cell
        // is b.png.
        photo(email, "a.png")
        photo(email, "b.png")
        val screen = allPhotos(email)

        click(photoCells(screen, 0)[0])
        val detail = TestApp.shownFragment(screen, R.id.flLoginContainer) as ImageDetailFragment
        assertEquals("Delete", detail.requireView().view<TextView>(R.id.headerAction).text.toString())
        click(detail.requireView().view(R.id.headerAction))
        // dialogButton reads the confirmation message and then presses yes.
        assertEquals(screen.getString(R.string.delete_img_msg), ProgressApp.dialogButton(ProgressApp.yes))
        TestApp.waitUntil("deleted") { TestApp.shownFragment(screen, R.id.flLoginContainer) is AllPhotosFragment }
        // Returning to All photos reloads the list, so the adapter is awaited again.
        TestApp.waitUntil("photos again") { grid(screen).adapter != null }

        assertEquals(listOf(TestApp.server.baseUrl() + "a.png"), photos(email).map { it["url"].asString })
        assertEquals(1, photoCells(screen, 0).size)
    }

    @Test
    fun backRightAfterConfirmingADeleteReturnsToThePhotos() {
        val email = member()
        photo(email, "a.png")
        photo(email, "b.png")
        val screen = allPhotos(email)

        click(photoCells(screen, 0)[0])
        val detail = TestApp.shownFragment(screen, R.id.flLoginContainer) as ImageDetailFragment
        click(detail.requireView().view(R.id.headerAction))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(ProgressApp.yes).performClick()
        // Back, tapped before the delete's reply comes.
        Handler(Looper.getMainLooper()).post { detail.requireView().view<View>(R.id.ivBack).performClick() }
        // The screen must end on All photos, with the delete applied on the server, whatever order
        // the back tap and the reply take.
        TestApp.quiet()

        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is AllPhotosFragment)
        assertEquals(listOf(TestApp.server.baseUrl() + "a.png"), photos(email).map { it["url"].asString })
    }

    /** All photos -> View side by side, with [picks] of the photo grid ticked. */
    private fun select(screen: Activity, vararg picks: Int): RecyclerView {
        click(screen.view(R.id.btnViewSide))
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is SelectPhotosFragment)
        val grid = grid(screen)
        // Here each index is a row of the picker grid itself.
        picks.forEach { click(rows(grid)[it]) }
        // The same button id confirms the picks on SelectPhotosFragment.
        click(screen.view(R.id.btnViewSide))
        return grid
    }

    @Test
    fun comparesTwoPhotosAndSharesThePicture() {
        val email = member()
        photo(email, "a.png")
        photo(email, "b.png")
        val screen = allPhotos(email)

        select(screen, 0, 1)
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is ViewSideBySideFragment)
        val today = LocalDate.now().format(DAY)
        // Both seeded photos are dated today, so before and after show the same date.
        assertEquals(listOf(today, today), listOf(screen.view<TextView>(R.id.tvBefore).text, screen.view<TextView>(R.id.tvAfter).text).map { it.toString() })

        // Gives the window its display size before sharing, so the shared picture has a size to be
        // drawn at.
        ProgressApp.layOut(screen)
        click(screen.view(R.id.btnSubmit))
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream comes from the app's own FileProvider authority and must not be empty.
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.mimerio.provider", uri.authority)
        assertTrue(screen.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun selectionOtherThanTwoIsRefusedAndNoShareAppIsToldSo() {
        val email = member()
        photo(email, "a.png")
        photo(email, "b.png")
        val screen = allPhotos(email)

        select(screen, 0)
        // One pick is refused with a toast, and the picker stays.
        assertEquals(screen.getString(R.string.select_error_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is SelectPhotosFragment)

        // Ticking row 1 as well makes two picks, which opens the side-by-side view.
        click(rows(grid(screen))[1])
        click(screen.view(R.id.btnViewSide))
        ProgressApp.layOut(screen)
        // With activity checking on, Robolectric resolves started intents against registered
        // activities, so the chooser finds no handler and the app shows its message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(screen.view(R.id.btnSubmit))
        assertEquals("No App Available", ShadowToast.getTextOfLatestToast())
    }
}
