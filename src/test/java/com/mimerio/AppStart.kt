/*
 * Robolectric entry point that starts the stub server and launches the app, with an optional
 * stored token taken from the ebt.token system property. It lists the visible fragments and the
 * on-screen texts from TestApp.visibleTexts. It then renders the window's decor view into a PNG,
 * using native graphics mode so that drawing produces real pixels. It asserts nothing, so it fails
 * only if the launch or the file write throws.
 */
package com.mimerio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=AppStart`): the backend stand-in on this machine, then EBTApp and
 * SplashActivity under Robolectric, as a user opens the app. It prints the activity and fragment on screen with their
 * visible texts and writes a picture of the screen to target/app-start.png. It drives nothing beyond the launch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Reading server starts it and sets the base URL property before the app builds its
        // client.
        println("Backend stand-in: " + TestApp.server.baseUrl())
        val activity = TestApp.start(System.getProperty("ebt.token"))
        val fragments = (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }
        println("Activity: " + activity.javaClass.name)
        println("Fragments: " + fragments.joinToString { it.javaClass.name })
        val screen = activity.window.decorView
        println("Texts on screen: " + TestApp.visibleTexts(screen))
        val picture = File("target/app-start.png")
        picture.outputStream().use { draw(screen).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: " + picture.absolutePath)
    }

    private fun draw(view: View): Bitmap {
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // yields a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
