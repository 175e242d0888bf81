/*
 * Tests the personal-best screens reached from Home's "Track PB" button and from the guided
 * workout, with training recorded through Member.trained before any screen opens. Each test opens
 * the container activity, then polls adapter item counts with TestApp.waitUntil because lists fill
 * asynchronously. It then checks the shown fragment type, the visible texts and, in one case, the
 * server's stored performances. Two tests check paging: reaching the last row loads more rows, and
 * during a search those rows stay within the search.
 */
package com.mimerio.training

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.pb.PBExFragment
import com.mimerio.ebt.screens.pb.exdetail.PBExDetailFragment
import com.mimerio.ebt.screens.pb.exprogress.PBExProgressionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Personal bests from Home's "Track PB" (list, search, detail, progression chart), and from the guided workout. */
@RunWith(RobolectricTestRunner::class)
class PersonalBestTest {

    /**
     * Two sets: 62.5 kg for 6 reps and 60 kg for 8 reps. The tests expect both weights shown, as
     * "62.5 Kg" and "60.0 Kg".
     */
    private val squatSets = "[{\"weight\":62.5,\"reps\":6},{\"weight\":60,\"reps\":8}]"

    /**
     * TestApp.next() returns the activity that the Track PB tap started.
     */
    private fun trackPB(email: String): android.app.Activity {
        val tabs = Member.home(email)
        Member.click(tabs.requireViewById(R.id.btnTrackPB)!!)
        return TestApp.next()
    }

    private fun list(container: android.app.Activity) = container.requireViewById<RecyclerView>(R.id.rvPBEx)!!

    /**
     * Walks every adapter position, not only laid-out children, and flattens each row's visible
     * texts.
     */
    private fun names(container: android.app.Activity): List<String> =
        (0 until list(container).adapter!!.itemCount).flatMap { TestApp.visibleTexts(Member.row(list(container), it)) }

    @Test
    fun listThenDetailThenProgression() {
        val email = TestApp.member()
        Member.trained(email, 40111, squatSets)
        val container = trackPB(email)
        TestApp.waitUntil("exercises") { list(container).adapter!!.itemCount == 1 }
        assertTrue(Member.shown(container) is PBExFragment)
        assertEquals(listOf("Barbell back squat"), names(container))

        Member.click(Member.row(list(container), 0))
        TestApp.waitUntil("detail") { Member.texts(container).contains("6 Reps") }
        assertTrue(Member.shown(container) is PBExDetailFragment)
        Member.assertShows(container, "Barbell back squat", "8", "62.5", "62.5 Kg", "8 Reps", "60.0 Kg")

        // Position 2 of the rep-range list is expected to open the progression for the 8-rep set.
        Member.click(Member.row(container.requireViewById(R.id.rvPbExDetail)!!, 2))
        TestApp.waitUntil("progression") { Member.shown(container) is PBExProgressionFragment && Member.texts(container).contains("8 Reps") }
        Member.assertShows(container, "Barbell back squat", "8 Reps")
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        // The filter keeps only the three expected values, in the order the row shows them: set
        // count 1, today's date as dd-MM-yyyy, and 60.0.
        assertEquals(listOf("1", today, "60.0"), TestApp.visibleTexts(Member.row(container.requireViewById(R.id.rvWeights), 0)).filter { it == "1" || it == today || it == "60.0" })
        val points = container.requireViewById<LineChart>(R.id.lineChart)!!.data.getDataSetByIndex(0)
        // One point, y = 60, for the single 8-rep set.
        assertEquals(1, points.entryCount)
        assertEquals(60f, points.getEntryForIndex(0).y)
        // One stored performance for each of the two sets in squatSets.
        assertEquals(2, Member.state(email).getAsJsonArray("performances").size())
    }

    @Test
    fun repRangesOfTheNextPageFollowTheFirst() {
        val email = TestApp.member()
        // Set i has weight 70 − i and i reps: set 1 is 69 kg × 1, and set 12 is 58 kg × 12.
        Member.trained(email, 40111, (1..12).joinToString(",", "[", "]") { "{\"weight\":${70 - it},\"reps\":$it}" })
        val container = trackPB(email)
        TestApp.waitUntil("exercises") { list(container).adapter!!.itemCount == 1 }
        Member.click(Member.row(list(container), 0))
        val ranges = container.requireViewById<RecyclerView>(R.id.rvPbExDetail)!!
        TestApp.waitUntil("first page") { ranges.adapter!!.itemCount == 11 }
        // Called only to reach position 10, the last row of the first page. Its return value is
        // unused.
        Member.row(ranges, 10)
        TestApp.waitUntil("next page") { ranges.adapter!!.itemCount == 13 }
        // Positions 1 to 12 hold the reps in order, so the next page continues from where the
        // first one ended.
        assertEquals((1..12).map { "$it Reps" }, (1..12).map { Member.row(ranges, it).requireViewById<TextView>(R.id.tvReps)!!.text.toString() })
    }

    @Test
    fun searchAndNoMatch() {
        val email = TestApp.member()
        Member.trained(email, 40111, squatSets)
        Member.trained(email, 40112)
        val container = trackPB(email)
        // Two trained items give three exercises in all, and one of them is the squat.
        TestApp.waitUntil("exercises") { list(container).adapter!!.itemCount == 3 }
        val search = container.requireViewById<SearchView>(R.id.etSearch)!!
        search.setQuery("squat", true)
        TestApp.waitUntil("search") { list(container).adapter!!.itemCount == 1 }
        assertEquals(listOf("Barbell back squat"), names(container))
        search.setQuery("zzz", true)
        TestApp.waitUntil("no match") { list(container).adapter!!.itemCount == 0 }
        // With no match, the list is empty and tvEmpty becomes visible.
        assertEquals(View.VISIBLE, container.requireViewById<View>(R.id.tvEmpty)!!.visibility)
    }

    @Test
    fun nextPageOfASearchStaysInTheSearch() {
        val email = TestApp.member()
        listOf(40111L, 40112, 40114, 40121, 40122, 40124, 40131, 40132, 40134).forEach { Member.trained(email, it) }
        val token = TestApp.server.signIn(email)
        // Each pair makes a swap of a training item, with the earlier session's token, before that
        // item is trained.
        mapOf(40211L to 304, 40212L to 311).forEach { (item, exercise) ->
            TestApp.earlier("training_swaps", token, TestApp.form("training_item_id" to item, "exercise_id" to exercise))
            Member.trained(email, item)
        }
        val container = trackPB(email)
        TestApp.waitUntil("exercises") { list(container).adapter!!.itemCount == 10 }
        container.requireViewById<SearchView>(R.id.etSearch)!!.setQuery("e", true)
        // "Lat pulldown" has no letter e, so its absence shows that the search results have
        // replaced the full list.
        TestApp.waitUntil("search") { "Lat pulldown" !in names(container) }
        // Reaching position 9, the last of the 10 rows, triggers the next page.
        Member.row(list(container), 9)
        TestApp.waitUntil("next page") { list(container).adapter!!.itemCount > 10 }
        // Every expected name contains "e", so the rows added by the next page also match the
        // search.
        assertEquals(listOf("Barbell back squat", "Barbell bench press", "Hanging knee raise", "Incline dumbbell press", "Lateral raise", "Leg press",
            "Overhead press", "Romanian deadlift", "Seated cable row", "Single-arm dumbbell row", "Walking lunge"), names(container))
    }

    @Test
    fun membershipWithoutTrainingShowsTheServerMessage() {
        // A member without access, whose refusal comes from the server as a toast; the list stays
        // empty.
        val container = trackPB(TestApp.member(access = false, sampleBlock = true))
        TestApp.waitUntil("refusal") { Member.toast() == "Your membership does not include training." }
        assertEquals(0, list(container).adapter!!.itemCount)
    }

    @Test
    fun previousWeightsFromTheGuidedWorkout() {
        val email = TestApp.member()
        Member.trained(email, 40111, squatSets)
        val training = Member.openPlan(email)
        Member.openDay(training, 1)
        // The previous-weights button in the guided workout opens the same detail fragment inside
        // the training activity.
        val guide = Member.startGuide(training, 4)
        Member.click(guide.requireViewById(R.id.btnPreviousWeights))
        TestApp.waitUntil("detail") { Member.texts(training).contains("6 Reps") }
        assertTrue(Member.shown(training) is PBExDetailFragment)
        Member.assertShows(training, "Barbell back squat", "62.5 Kg", "60.0 Kg")
    }
}
