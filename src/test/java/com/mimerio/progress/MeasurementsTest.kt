/*
 * Tests adding body measurements and listing the saved ones. addScreen opens the add screen from
 * the Progress tab, and savesMeasurements fills the nine fields and checks both the home data and
 * the server's stored values. Other tests check the error on a single field, a refusal from the
 * server, the measuring guide and skipping. The last test seeds twelve days of measurements and
 * checks that the saved list loads ten rows first and the rest on scrolling.
 */
package com.mimerio.progress

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.progress.AddMeasurementsFragment
import com.mimerio.ebt.screens.progress.MeasurementGuideFragment
import com.mimerio.progress.ProgressApp.DAY
import com.mimerio.progress.ProgressApp.click
import com.mimerio.progress.ProgressApp.measurement
import com.mimerio.TestApp.member
import com.mimerio.progress.ProgressApp.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Add body measurements (with the measuring guide) and browse the saved ones. */
@RunWith(RobolectricTestRunner::class)
class MeasurementsTest {

    /**
     * Listed in form order, which matches the server keys neck through calf in savesMeasurements,
     * so index i lines up with the saved value.
     */
    private val fields = listOf(R.id.etNeck, R.id.etShoulder, R.id.etChest, R.id.etBicep, R.id.etForearm,
        R.id.etWaist, R.id.etHips, R.id.etThighs, R.id.etCalf)

    private fun addScreen(email: String): Activity =
        ProgressApp.open(ProgressApp.progressTab(email), R.id.btnAddMeasurements).also {
            assertTrue(TestApp.shownFragment(it, R.id.flLoginContainer) is AddMeasurementsFragment)
        }

    private fun measurements(email: String) = TestApp.server.state(email).getAsJsonArray("measurements").map { it.asJsonObject }

    @Test
    fun savesMeasurements() {
        val email = member()
        val screen = addScreen(email)

        // Field i gets 30 + i and a half: neck 30.5, calf (i = 8) 38.5.
        fields.forEachIndexed { i, id -> screen.view<EditText>(id).setText("${30 + i}.5") }
        click(screen.view(R.id.btnContinue))
        // Saving has finished once the home data holds a latest measurement.
        TestApp.waitUntil("saved") { GlobalData.homeData!!.latest_measurement != null }

        assertTrue(screen.isFinishing)
        assertEquals(30.5, GlobalData.homeData!!.latest_measurement!!.neck!!, 0.0)
        // Saving measurements adds no check-in of type "measurement" to the home data.
        assertTrue(GlobalData.homeData!!.checkins.orEmpty().none { it.type == "measurement" })
        val saved = measurements(email).single()
        assertEquals(listOf(30.5, 31.5, 32.5, 33.5, 34.5, 35.5, 36.5, 37.5, 38.5),
            listOf("neck", "shoulders", "chest", "biceps", "forearms", "waist", "hips", "thighs", "calf").map { saved[it].asDouble })
        assertEquals(LocalDate.now().format(DAY), saved["measurement_date"].asString)
    }

    @Test
    fun firstEmptyFieldGetsTheError() {
        val email = member()
        val screen = addScreen(email)

        click(screen.view(R.id.btnContinue))
        // With every field empty, only the first field is flagged.
        assertEquals("Enter neck measurement", screen.view<EditText>(R.id.etNeck).error)
        // Filling neck through forearm moves the error to waist, the first field still empty, and
        // leaves the later fields without one.
        fields.take(5).forEach { screen.view<EditText>(it).setText("40") }
        click(screen.view(R.id.btnContinue))
        assertEquals("Enter waist measurement", screen.view<EditText>(R.id.etWaist).error)
        assertNull(screen.view<EditText>(R.id.etHips).error)
        assertEquals(0, measurements(email).size)
    }

    @Test
    fun aValueTheServerRefusesShowsAnError() {
        val email = member()
        val screen = addScreen(email)

        fields.forEach { screen.view<EditText>(it).setText("40") }
        // A zero calf is sent and refused: nothing is stored, a toast says so and the screen stays
        // open.
        screen.view<EditText>(R.id.etCalf).setText("0")
        click(screen.view(R.id.btnContinue))
        TestApp.quiet()

        assertEquals(screen.getString(R.string.measurements_not_saved), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(0, measurements(email).size)
    }

    @Test
    fun guideSwapsTheFigureAndSkipLeavesWithoutSaving() {
        val email = member()
        val screen = addScreen(email)

        click(screen.view(R.id.ibInfo))
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is MeasurementGuideFragment)
        click(screen.view(R.id.rbFemale))
        // createdFromResId tells which drawable resource the figure was loaded from.
        assertEquals(R.drawable.persona_female, shadowOf(screen.view<ImageView>(R.id.ivPersona).drawable).createdFromResId)
        click(screen.view(R.id.rbMale))
        assertEquals(R.drawable.persona_male, shadowOf(screen.view<ImageView>(R.id.ivPersona).drawable).createdFromResId)
        click(screen.view(R.id.ivClose))
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is AddMeasurementsFragment)

        click(screen.view(R.id.btnSkipNow))
        assertTrue(screen.isFinishing)
        assertEquals(0, measurements(email).size)
    }

    @Test
    fun browsesSavedMeasurementsPageByPage() {
        val email = member()
        // Day d gets the value 20 + d, so yesterday's row (d = 1) shows 21.0 and the oldest,
        // twelve days back, shows 32.
        for (day in 1L..12L) measurement(email, 20 + day.toInt(), day)
        val screen = ProgressApp.open(ProgressApp.progressTab(email), R.id.btnSavedMearements)
        val list = screen.view<RecyclerView>(R.id.rvMeasurements)
        // The first page holds ten of the twelve measurements.
        TestApp.waitUntil("page 1") { list.adapter!!.itemCount == 10 }

        val first = TestApp.visibleTexts(rows(list)[0])
        assertEquals(LocalDate.now().minusDays(1).format(DAY), first[0])
        assertEquals(listOf("Neck", "21.0cm", "Shoulders", "21.0cm"), first.subList(1, 5))
        // There are 19 texts: the date, then a label and a value for each of the nine
        // measurements.
        assertEquals(19, first.size)

        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 40000)
        TestApp.waitUntil("page 2") { list.adapter!!.itemCount == 12 }
        // Rows run newest first, each one day further back.
        assertEquals((1L..12L).map { LocalDate.now().minusDays(it).format(DAY) }, rows(list).map { TestApp.visibleTexts(it)[0] })
    }
}
