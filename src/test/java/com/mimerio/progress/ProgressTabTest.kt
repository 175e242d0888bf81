/*
 * Checks the Progress tab against a member seeded with weigh-ins and a measurement, and against a
 * member with neither. The chart, the weight labels and the measurement rows are all read back
 * from the views. The server's stored state is checked too, and each button's started intent is
 * inspected. The tab is only ever read, so the server must still hold exactly the seeded weigh-ins
 * afterwards.
 */
package com.mimerio.progress

import android.view.View
import android.widget.LinearLayout
import com.github.mikephil.charting.charts.LineChart
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.progress.ProgressApp.measurement
import com.mimerio.TestApp.member
import com.mimerio.progress.ProgressApp.progressTab
import com.mimerio.progress.ProgressApp.weighIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The progress overview. */
@RunWith(RobolectricTestRunner::class)
class ProgressTabTest {

    @Test
    fun overviewShowsWeighInsMeasurementAndOpensEachScreen() {
        val email = member()
        weighIn(email, 82.5, 2)
        weighIn(email, 81.0, 1)
        measurement(email, 40, 1)
        val tabs = progressTab(email)

        // The chart lists its points newest first: 81 (logged one day back) comes before 82.5 (two
        // days back).
        val set = tabs.view<LineChart>(R.id.lineChart).data.getDataSetByIndex(0)
        assertEquals(listOf(81f, 82.5f), (0 until set.entryCount).map { set.getEntryForIndex(it).y })
        val texts = TestApp.visibleTexts(tabs.view(R.id.flTabContainer))
        // Only texts ending in " kg" are kept, so other labels in the tab container don't affect
        // this comparison.
        assertEquals(listOf("80.0 kg", "81.0 kg"), texts.filter { it.endsWith(" kg") })
        val rows = TestApp.visibleTexts(tabs.view<LinearLayout>(R.id.llMeasurementsContainer))
        // Measurement rows give a name, then its value with one decimal, so the seeded 40 shows as
        // "40.0cm".
        assertEquals(listOf("Neck", "40.0cm", "Shoulders", "40.0cm"), rows.take(4))
        assertEquals(18, rows.size)
        // Opening the tab must not add or drop weigh-ins on the server.
        assertEquals(2, TestApp.server.state(email).getAsJsonArray("weighIns").size())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each pair links a button to the "nutrition_view" number that ContainerActivity must
        // receive; the -1 default makes a missing extra fail.
        for ((button, view) in listOf(R.id.btnWeighIn to 2, R.id.btnAddMeasurements to 1, R.id.btnSavedMearements to 13, R.id.btnViewUpload to 6)) {
            tabs.view<View>(button).performClick()
            // Robolectric hands back started intents in order and removes each one it returns, so
            // every click is checked against its own intent.
            val intent = app.nextStartedActivity
            assertEquals("com.mimerio.ebt.screens.ContainerActivity", intent.component!!.className)
            assertEquals(view, intent.getIntExtra("nutrition_view", -1))
        }
    }

    @Test
    fun noMeasurementShowsEmptyTextAndHidesSavedMeasurements() {
        val tabs = progressTab(member())

        val rows = TestApp.visibleTexts(tabs.view<LinearLayout>(R.id.llMeasurementsContainer))
        // With no measurement, the container's only visible text is the empty message.
        assertEquals(listOf(tabs.getString(R.string.measurements_empty)), rows)
        assertFalse(tabs.view<View>(R.id.btnSavedMearements).isShown)
        // The chart still has a data set when nothing is logged, only with zero entries.
        assertEquals(0, tabs.view<LineChart>(R.id.lineChart).data.getDataSetByIndex(0).entryCount)
    }
}
