/*
 * Tests the challenge photos reached from the progress photo screen. openEntry goes through
 * Progress, View/upload photos and Challenge photos, checks the two listed challenges and opens
 * the entry at the given row. The open challenge takes a before photo through the cropper, and the
 * server stores it. The closed challenge shows a closing note and starts no cropper.
 */
package com.mimerio.progress

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.other.ChallengePhotosFragment
import com.mimerio.ebt.screens.progress.ChallengeListFragment
import com.mimerio.progress.ProgressApp.click
import com.mimerio.TestApp.member
import com.mimerio.progress.ProgressApp.rows
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Challenge entries, listed from All photos, and their before/after photos. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {

    @Test
    fun uploadsABeforePhotoToAnOpenChallenge() {
        val email = member()
        val screen = openEntry(email, 0)
        assertEquals("8 Week Transformation", screen.view<TextView>(R.id.tvChallengeName).text.toString())

        click(screen.view(R.id.ivBeforeSide))
        val image = ProgressApp.croppedImage()
        ProgressApp.cropperReturns(screen, image)
        // The ?. and == true keep polling while entry 501 or its field is still absent, instead of
        // failing.
        TestApp.waitUntil("photo saved") { TestApp.server.state(email).getAsJsonObject("challengeEntries").getAsJsonObject("501")?.has("before_photo_side") == true }

        val url = TestApp.server.state(email).getAsJsonObject("challengeEntries").getAsJsonObject("501")["before_photo_side"].asString
        // The stored URL serves the very bytes of the cropped file.
        assertArrayEquals(image.readBytes(), ProgressApp.download(url))
    }

    @Test
    fun closedChallengeTakesNoPhotos() {
        val email = member()
        val screen = openEntry(email, 1)
        assertEquals("Entries for this challenge have closed.", screen.view<TextView>(R.id.tvChallengeInfo).text.toString())

        click(screen.view(R.id.ivBeforeFront))
        // Drains every recorded started intent until none is left, so any start of the cropper is
        // seen.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(started.none { it.component?.className == "com.canhub.cropper.CropImageActivity" })
    }

    /** Progress -> View/upload photos -> Challenge photos -> the entry at [row], loaded. */
    private fun openEntry(email: String, row: Int): Activity {
        val photos = ProgressApp.open(ProgressApp.progressTab(email), R.id.btnViewUpload)
        click(photos.view(R.id.btnChallengePhotos))
        assertTrue(TestApp.shownFragment(photos, R.id.flLoginContainer) is ChallengeListFragment)
        val list = photos.view<RecyclerView>(R.id.rvChallenges)
        TestApp.waitUntil("challenges") { list.adapter != null }
        val rows = rows(list)
        // Each row must show exactly one text; single() fails otherwise.
        assertEquals(listOf("8 Week Transformation", "Summer Shred 2023"), rows.map { TestApp.visibleTexts(it).single() })

        click(rows[row])
        val screen = TestApp.next()
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is ChallengePhotosFragment)
        // The entry has loaded once its name is filled in.
        TestApp.waitUntil("entry") { screen.view<TextView>(R.id.tvChallengeName).text.isNotEmpty() }
        return screen
    }
}
