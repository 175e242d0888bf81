/*
 * Follows the exclusive-videos card from home to its list, then opens the first tile's details and
 * then the full-screen player. Each new screen is taken from TestApp.next as it starts. The
 * section list fills only after the server answers, so it is polled until both sections are
 * present. A section's first visible text is its heading, and a tile's only text is the video
 * name. The player just needs its media item set, and the full-screen button finishes the screen.
 */
package com.mimerio.home

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.training.FullScreenVideoActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exclusive videos from the home card, a video's details, and the full-screen player handed its URL. */
@RunWith(RobolectricTestRunner::class)
class VideosTest {

    @Test
    fun watchesAnExclusiveVideo() {
        val tabs = Home.open(TestApp.member())
        Home.view(tabs).v<View>(R.id.itemExclusive).performClick()
        val videos = TestApp.next()
        val sections = videos.v<LinearLayout>(R.id.llVideoContainer)
        TestApp.waitUntil("videos") { sections.childCount == 2 }
        val first = sections.getChildAt(0)
        val tiles = first.v<RecyclerView>(R.id.rvVideoResource)
        assertEquals("Getting started", TestApp.visibleTexts(first).first())
        assertEquals(listOf("Welcome to EBT"), TestApp.visibleTexts(Home.row(tiles, 0)))
        val second = sections.getChildAt(1)
        // second.v takes its view type from the RecyclerView parameter of Home.row.
        assertEquals(listOf("Using the food diary"), TestApp.visibleTexts(Home.row(second.v(R.id.rvVideoResource), 0)))
        assertEquals("Nutrition", TestApp.visibleTexts(second).first())

        Home.row(tiles, 0).performClick()
        val info = TestApp.next()
        assertEquals(listOf("Welcome to EBT", "Getting started", "How the app and your coach work together."),
            listOf(R.id.tvVideoName, R.id.tvCategory, R.id.tvVideoDesc).map { info.v<android.widget.TextView>(it).text.toString() })
        info.v<View>(R.id.ivThumb).performClick()
        val screen = TestApp.next()
        assertTrue(screen is FullScreenVideoActivity)
        // The player is handed the video's address; nothing has to play here.
        val player = screen.v<PlayerView>(R.id.playerView).player!!
        // The address is read from the current media item, which is set even though nothing is
        // playing.
        assertEquals("https://media.example/videos/welcome.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        screen.v<View>(R.id.fullscreenButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
