/*
 * Tests setting a profile picture from the More list's header. Tapping the picture starts the
 * cropper for a result, and the test acts as the cropper by handing back a cropped file. An
 * accepted crop must end with the server holding a URL whose download equals the file, and with
 * the More adapter showing that URL. A cancelled crop must leave both unchanged.
 */
package com.mimerio.more

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.TestApp
import com.mimerio.ebt.screens.more.MoreAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The profile picture goes through the cropper, the presigned upload and POST resources type=profile. */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest {

    /** The cropper's screen that the app started for its result (after the notification permission request). */
    private fun cropper(tabs: Activity): Intent = generateSequence { shadowOf(tabs).nextStartedActivityForResult?.intent }
        .first { it.component?.className == CropImageActivity::class.java.name }

    @Test
    fun croppedPictureIsUploadedAndShown() {
        val email = TestApp.member()
        val tabs = MoreTab.open(email)
        MoreTab.list(tabs).getChildAt(0).findViewById<View>(R.id.ivProfilePic)!!.performClick()
        val crop = cropper(tabs)

        // The cropper's host part: it hands back the cropped picture as a file.
        val picture = File(tabs.cacheDir, "cropped.png")
        // A 4×4 ARGB bitmap written as PNG gives a real file whose bytes can be compared after the
        // upload.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(picture)
        // The result uses the file's URI as both the original and the cropped content, with no
        // error, the whole 4×4 image as crop points and rectangles, no rotation and a sample size
        // of 1.
        val result = CropImage.ActivityResult(uri, uri, null, floatArrayOf(0f, 0f, 4f, 0f, 4f, 4f, 0f, 4f), Rect(0, 0, 4, 4), 0, Rect(0, 0, 4, 4), 1)
        // The RESULT_OK result is delivered to the tabs activity as if it came from the cropper it
        // started.
        shadowOf(tabs).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))

        // The test waits for GlobalData.reloadHome to turn true before reading the stored URL.
        TestApp.waitUntil("the new picture") { GlobalData.reloadHome }
        val url = TestApp.server.state(email)["profileImg"].asString
        assertEquals(url, (MoreTab.list(tabs).adapter as MoreAdapter).profileImage)
        // Downloading the stored URL returns exactly the bytes that were written, so the picture
        // was uploaded unchanged.
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }

    @Test
    fun cancelledCropUploadsNothing() {
        val email = TestApp.member()
        val tabs = MoreTab.open(email)
        MoreTab.list(tabs).getChildAt(0).findViewById<View>(R.id.ivProfilePic)!!.performClick()
        shadowOf(tabs).receiveResult(cropper(tabs), Activity.RESULT_CANCELED, null)
        TestApp.idle()
        // A cancelled crop leaves profileImg as the empty string and reloadHome false.
        assertEquals("", TestApp.server.state(email)["profileImg"].asString)
        assertTrue(!GlobalData.reloadHome)
    }
}
