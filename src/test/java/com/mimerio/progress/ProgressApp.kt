/*
 * Gives the progress tests their setup and their steps. weighIn, measurement and photo use post to
 * record data for a member before the app starts, as an earlier session would. progressTab and
 * open reach the screens, and rows, layOut, click and dialogButton act on them the way a user
 * would. croppedImage and cropperReturns play the cropper's part: the first writes a small PNG,
 * and the second hands it back as the result of the cropper activity the screen started.
 */
package com.mimerio.progress

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A member that an earlier session set up (profile and questionnaire done), and the ways into the progress screens. */
object ProgressApp {
    /**
     * Two-digit day, two-digit month and four-digit year joined by dashes; stored dates and shown
     * dates are compared in this form.
     */
    val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    /** What an earlier session recorded: a weigh-in [daysAgo] days back. */
    fun weighIn(email: String, weight: Double, daysAgo: Long) =
        post(email, "weight", "weight=$weight&weigh_in_date=" + LocalDate.now().minusDays(daysAgo).format(DAY))

    /**
     * For the value 21 the form is neck=21&shoulders=21 and so on up to calf=21, followed by the
     * measurement date.
     */
    fun measurement(email: String, value: Int, daysAgo: Long) = post(email, "measurements",
        listOf("neck", "shoulders", "chest", "biceps", "forearms", "waist", "hips", "thighs", "calf").joinToString("&") { "$it=$value" } +
            "&measurement_date=" + LocalDate.now().minusDays(daysAgo).format(DAY))

    /**
     * The URL is encoded because it is sent as a form value.
     */
    fun photo(email: String, name: String) = post(email, "resources", "url=" + URLEncoder.encode(TestApp.server.baseUrl() + name, "UTF-8"))

    /**
     * Each record signs in afresh and passes the result to TestApp.earlier together with the route
     * and the form.
     */
    fun post(email: String, route: String, form: String) = TestApp.earlier(route, TestApp.server.signIn(email), form)

    fun download(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }

    /** Signs in and opens the Progress tab. */
    fun progressTab(email: String): Activity {
        val tabs = TestApp.start(TestApp.server.signIn(email))
        // The home data must be loaded before the tab is switched.
        TestApp.waitUntil("home") { GlobalData.homeData != null }
        tabs.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_progress
        TestApp.idle()
        return tabs
    }

    /** Clicks [buttonId] on [from] and opens the activity that the click started. */
    fun open(from: Activity, buttonId: Int): Activity {
        from.view<View>(buttonId).performClick()
        TestApp.idle()
        // next is the activity that the click started.
        return TestApp.next()
    }

    /** The rows a user sees in [rv] (laid out on a tall screen), each as its texts. */
    fun rows(rv: RecyclerView): List<View> {
        // An exact width and a height of at most 20000 make the RecyclerView lay out rows up to
        // that height, so rows below a phone screen are children too; anything beyond 20000 pixels
        // is not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Only attached children are returned, in layout order.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The layout pass that a shown screen has had: its window laid out at the display's size. */
    fun layOut(activity: Activity) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    fun click(view: View) {
        view.performClick()
        TestApp.idle()
    }

    /** Clicks [which] button of the dialog on top and returns the message it showed. */
    fun dialogButton(which: Int): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is read before the click, which dismisses the dialog.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(which).performClick()
        TestApp.idle()
        return message
    }

    /**
     * Passed to dialogButton and getButton to press the positive button.
     */
    val yes = DialogInterface.BUTTON_POSITIVE

    /** A small image as the cropper leaves it: a file in the cache behind the cropper's FileProvider. */
    fun croppedImage(): File {
        val app = RuntimeEnvironment.getApplication()
        // nanoTime keeps file names apart between calls.
        val file = File(app.cacheDir, "cropped_${System.nanoTime()}.png")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        // PNG is lossless, so the quality argument has no effect and the bytes read back are the
        // ones the server must store.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Does the cropper's host part: the CropImageActivity that [activity] started returns [file] as its result. */
    fun cropperReturns(activity: Activity, file: File) {
        // Pulls started-for-result intents until the cropper's; earlier ones are dropped, and if
        // there is none at all the test fails.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == "com.canhub.cropper.CropImageActivity" } ?: throw AssertionError("the cropper was not started")
        val uri = FileProvider.getUriForFile(activity, "com.mimerio.cropper.fileprovider", file)
        // The crop points trace the corners of the 4 by 4 image, and both rects cover all of it,
        // matching croppedImage.
        val result = CropImage.ActivityResult(uri, uri, null, floatArrayOf(0f, 0f, 4f, 0f, 4f, 4f, 0f, 4f), Rect(0, 0, 4, 4), 0, Rect(0, 0, 4, 4), 1)
        // The result reaches the screen as if the cropper had finished with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        TestApp.idle()
    }
}

/** The view [id] under this screen (or view), which must be there. */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
/**
 * Looks only in this view and its descendants.
 */
fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
