/*
 * Drives the Weigh-in screen: opened from the Progress tab, then used to log, page, edit and
 * delete weigh-ins. Every test seeds a fresh member and checks three things: the on-screen list,
 * the toasts, and the server's stored "weighIns" array. The list is read only after
 * AddWeightFragment's weightList is non-null, which marks the first history load as finished.
 * Edits and deletes go through the "EditWeightFragment" dialog that opens when a row is tapped.
 */
package com.mimerio.progress

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.progress.AddWeightFragment
import com.mimerio.progress.ProgressApp.DAY
import com.mimerio.progress.ProgressApp.click
import com.mimerio.TestApp.member
import com.mimerio.progress.ProgressApp.rows
import com.mimerio.progress.ProgressApp.weighIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Log a weigh-in, page through the history, edit and delete one. */
@RunWith(RobolectricTestRunner::class)
class WeighInTest {

    /** Progress tab -> Weigh-in; waits for the history to load. */
    private fun weighInScreen(email: String): Activity {
        val screen = ProgressApp.open(ProgressApp.progressTab(email), R.id.btnWeighIn)
        // The screen is a container whose flLoginContainer must hold AddWeightFragment before
        // anything is typed.
        assertTrue(TestApp.shownFragment(screen, R.id.flLoginContainer) is AddWeightFragment)
        TestApp.waitUntil("weigh-ins") { (TestApp.shownFragment(screen, R.id.flLoginContainer) as AddWeightFragment).weightList != null }
        return screen
    }

    private fun list(screen: Activity) = screen.view<RecyclerView>(R.id.rvWeights)

    private fun save(screen: Activity, weight: String) {
        screen.view<EditText>(R.id.etWeight).setText(weight)
        click(screen.view(R.id.btnSave))
    }

    /**
     * Reads the weigh-ins straight from the test server, so checks don't depend on what the screen
     * shows.
     */
    private fun weighIns(email: String) = TestApp.server.state(email).getAsJsonArray("weighIns").map { it.asJsonObject }

    @Test
    fun logsAWeighIn() {
        val email = member()
        val screen = weighInScreen(email)
        // A new member has no history, so the empty view shows before the first save.
        assertTrue(screen.view<View>(R.id.tvEmpty).isShown)

        save(screen, "79.4")
        // Saving runs asynchronously, and the success toast is the signal that it finished.
        TestApp.waitUntil("saved") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.weight_recorded) }

        // The new weigh-in is the only row and shows the weight and today's date in DAY format.
        assertEquals(listOf("79.4 kg", LocalDate.now().format(DAY)), TestApp.visibleTexts(rows(list(screen)).single()))
        assertEquals("79.4", screen.view<EditText>(R.id.etWeight).text.toString())
        assertFalse(screen.view<View>(R.id.tvEmpty).isShown)
        // Saving also updates the cached home profile weight and flags Home for a reload.
        assertEquals(79.4, GlobalData.homeData!!.profile!!.current_weight!!, 0.0)
        assertEquals(true, GlobalData.isReloadHome)
        val saved = weighIns(email).single()
        assertEquals(79.4, saved["weight"].asDouble, 0.0)
        assertEquals(LocalDate.now().format(DAY), saved["weigh_in_date"].asString)
    }

    @Test
    fun pagesThroughTheHistory() {
        val email = member()
        // Weights go from 89.0 (day 1 back) to 78.0 (day 12 back).
        for (day in 1L..12L) weighIn(email, 90.0 - day, day)
        val screen = weighInScreen(email)
        // Only the first page of 10 arrives with the screen.
        assertEquals(10, rows(list(screen)).size)

        // Scrolling far past the end reaches the bottom, which loads the next page.
        list(screen).scrollBy(0, 20000)
        TestApp.waitUntil("page 2") { list(screen).adapter!!.itemCount == 12 }

        val texts = rows(list(screen)).map { TestApp.visibleTexts(it).first() }
        // Rows run newest first: position 0 is day 1 at 89.0 kg and the last is day 12 at 78.0 kg,
        // with no duplicate or missing entry across the page break.
        assertEquals((1..12).map { "${90.0 - it} kg" }, texts)
    }

    @Test
    fun emptyOrTooHeavyWeightIsRefused() {
        val email = member()
        val screen = weighInScreen(email)

        // An empty field is refused with the enter_wt toast.
        save(screen, "")
        assertEquals(screen.getString(R.string.enter_wt), ShadowToast.getTextOfLatestToast())
        // A weight of 1000 is refused with incorrect_wt.
        save(screen, "1000")
        assertEquals(screen.getString(R.string.incorrect_wt), ShadowToast.getTextOfLatestToast())
        // Lets any queued work run, so a request that slipped through would show up in the server
        // state below.
        TestApp.idle()
        assertEquals(0, weighIns(email).size)
    }

    private fun editDialog(screen: Activity, row: Int): View {
        click(rows(list(screen))[row])
        // Tapping a row shows the edit dialog under this tag, and its view holds the date, weight
        // and buttons.
        val dialog = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("EditWeightFragment") as DialogFragment
        return dialog.requireView()
    }

    @Test
    fun editsAWeighIn() {
        val email = member()
        weighIn(email, 85.0, 3)
        val screen = weighInScreen(email)

        val dialog = editDialog(screen, 0)
        // The dialog fills in the weigh-in's own date, three days back here.
        assertEquals(LocalDate.now().minusDays(3).format(DAY), dialog.view<EditText>(R.id.etDate).text.toString())
        dialog.view<EditText>(R.id.etWeight).setText("")
        click(dialog.view(R.id.btnSave))
        // The dialog refuses an empty weight the same way the main screen does, and stays open for
        // the retry.
        assertEquals(screen.getString(R.string.enter_wt), ShadowToast.getTextOfLatestToast())
        dialog.view<EditText>(R.id.etWeight).setText("84.2")
        click(dialog.view(R.id.btnSave))
        TestApp.waitUntil("edited") { ShadowToast.getTextOfLatestToast() == "Done" }

        // The list shows the new value in place: still one row, not a second one added.
        assertEquals("84.2 kg", TestApp.visibleTexts(rows(list(screen)).single()).first())
        assertEquals(84.2, weighIns(email).single()["weight"].asDouble, 0.0)
    }

    @Test
    fun deletesAWeighInAfterConfirming() {
        val email = member()
        weighIn(email, 85.0, 3)
        weighIn(email, 84.0, 1)
        val screen = weighInScreen(email)

        // Row 0 is the newest weigh-in (84.0, one day back), so 85.0 must be the one left.
        click(editDialog(screen, 0).view(R.id.btnDelete))
        // dialogButton is given the yes button, and the text it returns must be the delete_wt_desc
        // confirmation.
        assertEquals(screen.getString(R.string.delete_wt_desc), ProgressApp.dialogButton(ProgressApp.yes))
        TestApp.waitUntil("deleted") { ShadowToast.getTextOfLatestToast() == "Done" }

        assertEquals("85.0 kg", TestApp.visibleTexts(rows(list(screen)).single()).first())
        assertEquals(listOf(85.0), weighIns(email).map { it["weight"].asDouble })
    }
}
