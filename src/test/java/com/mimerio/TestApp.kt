package com.mimerio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mimerio.ebt.screens.login.SplashActivity
import com.mimerio.engine.StorageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Opens the app as its user does (SplashActivity under Robolectric) against the backend stand-in on this machine,
 * follows the activities that it starts, and waits for its server calls to come back.
 */
object TestApp {

    /**
     * The stand-in backend; the app's ApiManager reads its address from the `ebt.base_url` setting. Retrofit (and OkHttp)
     * take this VM for Android only when it is named Dalvik; then replies reach the app on the main thread, as on a device.
     */
    val server: StubServer by lazy {
        System.setProperty("java.vm.name", "Dalvik")
        StubServer.start(0).also { System.setProperty("ebt.base_url", it.baseUrl()) }
    }

    private var accounts = 0

    /** A new account on the stand-in; [access] is the membership that only a test's own call may grant. */
    fun account(access: Boolean = true, password: String = "Secret1!"): String {
        val email = "member${++accounts}.${System.nanoTime()}@test.example"
        server.addAccount(email, password, "Sam", "Lee")
        if (access) server.grantAccess(email)
        return email
    }

    /** Launches SplashActivity; with [token] stored first, as a previous sign-in leaves it. */
    fun start(token: String? = null): Activity {
        server
        GlobalData.removeUserData()
        if (token != null) StorageManager.with(RuntimeEnvironment.getApplication()).save("token", token)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        return next()
    }

    /** Starts, as Android would, the activity that the app asked for last. */
    fun next(): Activity {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("the app started no activity")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        idle()
        return activity
    }

    /** Runs what the main thread has queued (posted work, server replies that have arrived). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's server calls complete until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The fragment on top of [activity]'s container. */
    fun shownFragment(activity: Activity, containerId: Int) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(containerId)

    /** The texts that a user sees under [root], in screen order. */
    fun visibleTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        val children = if (root is ViewGroup) (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) } else emptyList()
        return own + children
    }
}
