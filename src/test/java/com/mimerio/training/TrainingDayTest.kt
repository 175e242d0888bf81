/*
 * Robolectric tests that drive the training screen the way a member would: open a day, tap rows,
 * checkboxes and dialog buttons, and then check both the rendered views and the member's stored
 * state read back through Member.state. Much of the work finishes after the tap returns, so each
 * step waits with TestApp.waitUntil for a visible or stored result before it asserts. lowerBody,
 * tickGroup, checkbox and congratulations wrap the steps the day tests repeat. swapScreen, loaded
 * and names open the swap list, wait until its paging settles and read its rows. MediaStoreHost
 * takes the media store's place so that sharing can insert a picture and write its bytes.
 */
package com.mimerio.training

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.google.android.exoplayer2.ui.PlayerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.training.CongratulationsFragment
import com.mimerio.ebt.screens.training.FeedbackFragment
import com.mimerio.ebt.screens.training.FullScreenVideoActivity
import com.mimerio.ebt.screens.training.SelectSwapExerciseFragment
import com.mimerio.ebt.screens.training.TrainingActivity
import com.mimerio.ebt.screens.training.VideoPlayerFragment
import com.mimerio.login.Steps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf

/**
 * A training day (exercises and video, groups done, completing and sharing the day, notes, swaps), on the first day
 * of the first plan ("Lower body": groups [squat], [deadlift, lunge], [plank]).
 * Day list rows: 0 banner, 1 counts, 2 heading 1, 3 squat, 4 footer, 5 heading 2, 6-7 items, 8 footer, 9 heading 3, 10 plank, 11 footer.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingDayTest {

    /**
     * The URL the squat row hands to the inline player and then to the full-screen activity; both
     * video assertions compare against it.
     */
    private val squat = "https://media.example/videos/back-squat.mp4"

    /**
     * Opens the member's plan and then day 1 of it; the row numbers in the class comment assume
     * this day.
     */
    private fun lowerBody(email: String): TrainingActivity {
        val training = Member.openPlan(email)
        Member.openDay(training, 1)
        return training
    }

    /**
     * heading is the day-list row of the group's heading and done is the expected size of
     * groupsDone after this tick, so lastGroupDoneCompletesTheDay passes 1, 2 and 3 in turn.
     */
    private fun tickGroup(training: TrainingActivity, email: String, heading: Int, done: Int) {
        Member.click(Member.dayRow(training, heading).requireViewById(R.id.cbExerciseComplete))
        assertEquals("Week Complete", Member.dialog().requireViewById<TextView>(R.id.tvDialogTitle).text)
        Member.tapInDialog(R.id.btnDone)
        // The stored count is read only after the checked drawable appears, so the assertion sees
        // the confirmed tick rather than the state before it.
        TestApp.waitUntil("group ticked") { checkbox(training, heading) == R.drawable.ic_checkbox_checked }
        assertEquals(done, Member.state(email).getAsJsonArray("groupsDone").size())
    }

    /**
     * An ImageView does not expose the resource id it was set from, so the Robolectric shadow of
     * its drawable is asked for createdFromResId.
     */
    private fun checkbox(training: TrainingActivity, heading: Int) =
        shadowOf((Member.dayRow(training, heading).requireViewById<ImageView>(R.id.cbExerciseComplete)).drawable).createdFromResId

    /**
     * Gives null while no congratulations screen is attached; tests assert on both the null and
     * the present case.
     */
    private fun congratulations(training: TrainingActivity) =
        training.supportFragmentManager.findFragmentByTag("CongratulationsFragment") as CongratulationsFragment?

    @Test
    fun dayShowsItsExercisesAndThePlayerIsHandedTheVideo() {
        val training = lowerBody(TestApp.member())
        Member.assertShows(training, "Lower body", "4", "3", "13", "EXERCISE 1", "Barbell back squat", "4 SETS, 8 REPS")

        // Row 3 is the squat item; its play button adds the VideoPlayerFragment that is then
        // looked up by its tag.
        Member.click(Member.dayRow(training, 3).requireViewById(R.id.ivPlay))
        val video = training.supportFragmentManager.findFragmentByTag("VideoPlayerFragment") as VideoPlayerFragment
        val player = video.requireView().requireViewById<PlayerView>(R.id.vvExercise).player!!
        assertEquals(squat, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(TestApp.visibleTexts(video.requireView()).containsAll(listOf("Barbell back squat", "8", "2", "3-1-1-0", "4")))

        // Full screen starts a new activity, which TestApp.next returns; the intent extra and that
        // activity's own player must both carry the same URL.
        Member.click(video.requireView().requireViewById(R.id.fullscreenButton))
        val full = TestApp.next() as FullScreenVideoActivity
        assertEquals(squat, full.intent.getStringExtra("EXTRA_VIDEO_URL"))
        assertEquals(squat, full.requireViewById<PlayerView>(R.id.playerView)!!.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun dayFromTheHomeWeek() {
        val tabs = Member.home(TestApp.member())
        Member.click(Member.row(tabs.requireViewById(R.id.rvHomeCal), 1))
        val training = TestApp.next() as TrainingActivity
        // The default of 0 makes a missing extra fail this comparison instead of throwing.
        assertEquals(4012L, training.intent.getLongExtra("training_day_id", 0))
        // The day's content shows up after the activity starts, so the test waits for its title
        // before reading rows.
        TestApp.waitUntil("day") { Member.texts(training).contains("Upper body push") }
        Member.assertShows(training, "Barbell bench press", "4 SETS, 8 REPS")
    }

    @Test
    fun groupDoneIsTicked() {
        val email = TestApp.member()
        val training = lowerBody(email)
        tickGroup(training, email, 2, 1)
        // After a single tick the stored list holds exactly one id; the next group stays unchecked
        // and no congratulations appear while groups remain.
        assertEquals("[40111]", Member.state(email)["groupsDone"].toString())
        assertEquals(R.drawable.ic_checkbox_checked, checkbox(training, 2))
        assertEquals(R.drawable.ic_checkbox_unchecked, checkbox(training, 5))
        assertEquals(null, congratulations(training))
    }

    @Test
    fun tickedGroupIsNotOfferedAgain() {
        val email = TestApp.member()
        val training = lowerBody(email)
        tickGroup(training, email, 2, 1)
        // A second tap on a ticked group must not bring up a dialog that is showing.
        Member.click(Member.dayRow(training, 2).requireViewById(R.id.cbExerciseComplete))
        assertFalse(Member.dialog().isShowing)
    }

    @Test
    fun groupTickedDuringMaintenanceOpensTheMessage() {
        val email = TestApp.member()
        val training = lowerBody(email)
        Member.click(Member.dayRow(training, 2).requireViewById(R.id.cbExerciseComplete))
        // With Steps.inMaintenance wrapped around the confirmation, the test expects a
        // ContainerActivity and nothing stored in groupsDone.
        assertTrue(Steps.inMaintenance { Member.tapInDialog(R.id.btnDone) } is ContainerActivity)
        assertEquals(0, Member.state(email).getAsJsonArray("groupsDone").size())
    }

    @Test
    fun lastGroupDoneCompletesTheDay() {
        val email = TestApp.member()
        val training = lowerBody(email)
        // Cleared first, so the final assertTrue proves that completing the day set it.
        GlobalData.reloadHome = false
        tickGroup(training, email, 2, 1)
        tickGroup(training, email, 5, 2)
        // The third of three groups completes the day: daysDone gets the day, congratulations show
        // its title, and the complete button is hidden.
        tickGroup(training, email, 9, 3)
        assertEquals("[4011]", Member.state(email)["daysDone"].toString())
        assertTrue(TestApp.visibleTexts(congratulations(training)!!.requireView()).contains("Lower body"))
        assertTrue(GlobalData.reloadHome)
        assertEquals(View.GONE, training.requireViewById<View>(R.id.btnComplete)!!.visibility)
    }

    @Test
    fun completeDayThenShareAndContinue() {
        val email = TestApp.member()
        val training = lowerBody(email)
        // Completing from the button marks all three groups at once, reaching the same end state
        // as ticking them one by one.
        Member.click(training.requireViewById(R.id.btnComplete)!!)
        assertEquals("Day Complete", Member.dialog().requireViewById<TextView>(R.id.tvDialogTitle).text)
        Member.tapInDialog(R.id.btnDone)
        TestApp.waitUntil("congratulations") { congratulations(training) != null }
        assertEquals("[4011]", Member.state(email)["daysDone"].toString())
        assertEquals(3, Member.state(email).getAsJsonArray("groupsDone").size())
        for (heading in listOf(2, 5, 9)) assertEquals(R.drawable.ic_checkbox_checked, checkbox(training, heading))
        assertEquals(View.GONE, training.requireViewById<View>(R.id.btnComplete)!!.visibility)

        val congrats = congratulations(training)!!
        // Registering MediaStoreHost under the media store authority lets the share step insert an
        // image; the output stream registered at IMAGE captures what is written there, so a
        // nonempty picture shows that an image was written.
        Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)
        val picture = java.io.ByteArrayOutputStream()
        shadowOf(training.contentResolver).registerOutputStream(MediaStoreHost.IMAGE, picture)
        Member.click(congrats.requireView().requireViewById(R.id.btnShare))
        // The share intent is the next activity started on the application, and its stream extra
        // must be the uri that MediaStoreHost.insert returned.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(MediaStoreHost.IMAGE, share.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(picture.size() > 0)
        Member.click(congrats.requireView().requireViewById(R.id.btnContinue))
        // Continue removes the congratulations screen.
        assertEquals(null, congratulations(training))
    }

    @Test
    fun notesAreSent() {
        val email = TestApp.member()
        val training = lowerBody(email)
        Member.click(training.requireViewById(R.id.btnTrainingNotes)!!)
        val notes = Member.shown(training) as FeedbackFragment
        assertTrue(TestApp.visibleTexts(notes.requireView()).contains("Lower body"))
        notes.requireView().requireViewById<TextView>(R.id.etEntry).text = "Felt strong today"
        Member.click(notes.requireView().requireViewById(R.id.btnSave))
        TestApp.waitUntil("notes saved") { Member.toast() == "Feedback submitted" }
        // The note is stored under the same key as the entry in daysDone.
        assertEquals("Felt strong today", Member.state(email).getAsJsonObject("feedback")["4011"].asString)
        // Saving also closes the notes screen.
        assertFalse(Member.shown(training) is FeedbackFragment)
    }

    private fun swapScreen(training: TrainingActivity): SelectSwapExerciseFragment {
        // Tapping the item row itself, not its checkbox, opens an options dialog; for an unswapped
        // exercise the reset option is hidden and option1 leads to the swap list.
        Member.click(Member.dayRow(training, 3))
        assertEquals(View.GONE, Member.dialog().requireViewById<View>(R.id.option2).visibility)
        Member.tapInDialog(R.id.option1)
        val swap = Member.shown(training) as SelectSwapExerciseFragment
        loaded(swap)
        return swap
    }

    private fun loaded(swap: SelectSwapExerciseFragment) {
        // Loading is done when the list is empty or its last row is not the loader; this compares
        // view types with a layout id, as the adapter uses them. idle then lets the rows be laid
        // out.
        TestApp.waitUntil("swaps") { swap.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSwap).adapter!!.let { a -> a.itemCount == 0 || a.getItemViewType(a.itemCount - 1) != R.layout.listitem_loader } }
        TestApp.idle()
    }

    /** The exercise rows on the list; none while a page is still loading (its loader row is last). */
    private fun names(swap: SelectSwapExerciseFragment): List<String> {
        val rv = swap.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSwap)
        // Binding a row fails while a page is loading or rows are unbound; runCatching turns that
        // into an empty list, so waitUntil polls again instead of failing.
        return runCatching { (0 until rv.adapter!!.itemCount).map { Member.row(rv, it).requireViewById<TextView>(R.id.tvIgName).text.toString() } }
            .getOrDefault(emptyList())
    }

    @Test
    fun swapWithReasonThenResetIt() {
        val email = TestApp.member()
        val training = lowerBody(email)
        val swap = swapScreen(training)
        assertEquals(listOf("Leg press", "Romanian deadlift", "Walking lunge"), names(swap))

        // Picking the first alternative opens a dialog with the reason field et, and its positive
        // button confirms the swap.
        Member.click(Member.row(swap.requireView().requireViewById(R.id.rvSwap)!!, 0))
        val confirm = Member.dialog() as AlertDialog
        confirm.requireViewById<TextView>(R.id.et)!!.text = "Knee pain"
        Member.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE))
        TestApp.waitUntil("swap") { Member.toast() == "Exercise swapped!" }
        // The test waits for the swap list to close and for the day to show the new exercise name.
        TestApp.waitUntil("swapped day") { Member.shown(training) !is SelectSwapExerciseFragment && Member.texts(training).contains("Leg press") }
        // exerciseSwaps and swapReasons use the same key, mapping it to the chosen exercise and to
        // the typed reason.
        assertEquals(304, Member.state(email).getAsJsonObject("exerciseSwaps")["40111"].asInt)
        assertEquals("Knee pain", Member.state(email).getAsJsonObject("swapReasons")["40111"].asString)
        assertEquals(View.VISIBLE, Member.dayRow(training, 3).requireViewById<View>(R.id.ivSwapped).visibility)

        Member.click(Member.dayRow(training, 3))
        // Once swapped, the options dialog offers a reset, which must be confirmed again with
        // btnDone.
        assertEquals("Reset Swap", Member.dialog().requireViewById<TextView>(R.id.option2).text)
        Member.tapInDialog(R.id.option2)
        Member.tapInDialog(R.id.btnDone)
        TestApp.waitUntil("reset") { Member.toast() == "Exercise reset" }
        TestApp.waitUntil("reset day") { Member.texts(training).contains("Barbell back squat") }
        // After the reset no swaps remain in the stored state.
        assertEquals(0, Member.state(email).getAsJsonObject("exerciseSwaps").size())
    }

    @Test
    fun allTabSearchAndNoMatch() {
        val training = lowerBody(TestApp.member())
        val swap = swapScreen(training)
        Member.click(swap.requireView().requireViewById(R.id.rbAll))
        // Ten a page; scrolling to the end of the first page brings the rest.
        TestApp.waitUntil("all exercises") { names(swap).size == 13 }
        assertTrue(names(swap).containsAll(listOf("Barbell bench press", "Push-up", "Plank")))

        val search = swap.requireView().requireViewById<SearchView>(R.id.etSearch)
        // Passing true submits the query; only names containing "press" may remain, in the order
        // asserted.
        search.setQuery("press", true)
        TestApp.waitUntil("search") { names(swap) == listOf("Barbell bench press", "Incline dumbbell press", "Leg press", "Overhead press") }

        search.setQuery("zzz", true)
        // With no match the empty view shows and the list has no exercise rows.
        TestApp.waitUntil("no match") { swap.requireView().requireViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(0, names(swap).size)
    }
}

/** Stands in for the device's media store, the host that MediaStore.Images.Media.insertImage adds the shared picture to. */
class MediaStoreHost : ContentProvider() {
    /**
     * One fixed uri, returned for every insert, so the test can compare the share intent's stream
     * against it.
     */
    companion object { val IMAGE: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1") }
    override fun onCreate() = true
    /**
     * The uri and the values are ignored, so every inserted image lands at IMAGE.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = IMAGE
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/jpeg"
}
