/*
 * Shared steps for the training tests: server-side seeding of earlier workouts, navigation to the
 * plan week, day and guide, and reads of rows, dialogs, toasts and server state. Navigation goes
 * through TestApp and follows the app's real screens. Each helper waits for the data it needs
 * before returning, so callers can assert at once. Every tap runs through click, which idles the
 * main looper afterwards, so work posted by the tap has run by the time the next line reads the
 * views.
 */
package com.mimerio.training

import android.app.Activity
import android.app.Dialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.training.TrainingActivity

/** What a member that TestApp.member() set up did earlier in training, and the screens of this area. */
object Member {

    /** What an earlier workout left: [sets] logged for item [itemId] (else the planned ones), then its group marked done. */
    fun trained(email: String, itemId: Long, sets: String? = null) {
        val token = TestApp.server.signIn(email)
        // Logged sets go first, then the completion, which is the order a workout in the app sends
        // them.
        if (sets != null) TestApp.earlier("set_training_item_sets", token, TestApp.form("training_item_id" to itemId, "sets" to sets))
        TestApp.earlier("training_complete", token, "id=$itemId")
    }

    /** Signs in as [email], opens the Training tab and taps the plan at [plan] (1 = first): the plan's week. */
    fun openPlan(email: String, plan: Int = 1): TrainingActivity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        // The Training tab is selected only once the home tab's first fragment is shown.
        TestApp.waitUntil("home") { TestApp.shownFragment(tabs, R.id.flTabContainer) != null }
        tabs.requireViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tab_training
        TestApp.idle()
        click(row(tabs.requireViewById(R.id.rvTraining)!!, plan))
        val training = TestApp.next() as TrainingActivity
        // The activity starts before its days arrive, so the wait keeps callers from reading an
        // empty week.
        TestApp.waitUntil("training days") { training.trainingDays.isNotEmpty() }
        return training
    }

    /** Signs in as [email] and waits for the Home tab with its stats. */
    fun home(email: String): Activity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        // Waits for the Track PB button, which appears only once Home's stats are laid out.
        TestApp.waitUntil("home tab") { tabs.findViewById<View>(R.id.btnTrackPB) != null }
        return tabs
    }

    /** The row at [position] of the day's list. */
    fun dayRow(training: Activity, position: Int) = row(training.requireViewById(R.id.rvTrainingDay)!!, position)

    /** Taps the "Start Guided Workout" footer at [position] of the day's list. */
    fun startGuide(training: TrainingActivity, position: Int): View {
        click(dayRow(training, position).requireViewById(R.id.btnFooter))
        // The footer swaps the day for the guide, and the view returned is the new fragment's.
        return shown(training).requireView()
    }

    /** The dialog on top, and a tap on its view [id]. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun tapInDialog(id: Int) = click(dialog().requireViewById<View>(id))

    /**
     * Null when no toast has been shown yet.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun state(email: String) = TestApp.server.state(email)

    /** From the plan's week, taps day [day] (1 = first) and waits for its exercises. */
    fun openDay(training: TrainingActivity, day: Int = 1): View {
        click(row(training.requireViewById(R.id.rvTrainingWeek)!!, day))
        // The day is ready only when its fragment's view holds a list that has an adapter.
        TestApp.waitUntil("training day") { shown(training).view?.findViewById<RecyclerView>(R.id.rvTrainingDay)?.adapter != null }
        return shown(training).requireView()
    }

    /**
     * The !! fails a test that reads a screen while flLoginContainer holds no fragment.
     */
    fun shown(activity: Activity) = TestApp.shownFragment(activity, R.id.flLoginContainer)!!

    /** The row at adapter [position], scrolled into view and laid out. */
    fun row(rv: RecyclerView, position: Int): View {
        // Scrolling and idling bind the holder for this position before it is looked up.
        rv.scrollToPosition(position)
        TestApp.idle()
        // Views are not measured or laid out by themselves here, so a fixed 1080x1920 pass places
        // the rows. Without it the lookup below finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Fails with the position instead of a null pointer when the row can't be bound.
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
    }

    fun click(view: View?) {
        view!!.performClick()
        // Idling runs what the click posted, such as fragment changes or dialogs.
        TestApp.idle()
    }

    fun assertShows(activity: Activity, vararg expected: String) {
        val texts = texts(activity)
        // The message lists every visible text, so a failure shows what was on screen.
        if (!texts.containsAll(expected.toList())) throw AssertionError("expected ${expected.toList()} among $texts")
    }

    /**
     * Reads the activity window's decor view, so every fragment's visible text is included.
     */
    fun texts(activity: Activity) = TestApp.visibleTexts((activity as FragmentActivity).window.decorView)
}
