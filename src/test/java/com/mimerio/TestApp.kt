/*
 * Harness shared by the Robolectric tests. It starts a stub server lazily, creates and prepares
 * accounts by calling that server directly over HTTP, and launches SplashActivity before following
 * each activity that the app requests. Waiting combines three things: the server's idle wait, the
 * OkHttp dispatcher's count of running and queued calls, and idling the main looper. Together
 * these let tests see replies after they have been handled. Call order matters: server first,
 * because it sets the base URL property, then start, then next, idle, quiet or waitUntil as the
 * test drives the screens. settle clears leftover state once per application instance.
 */
package com.mimerio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mimerio.ebt.screens.login.SplashActivity
import com.mimerio.engine.StorageManager
import com.mimerio.engine.api.ApiManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Opens the app as its user does (SplashActivity under Robolectric) against the backend stand-in on this machine,
 * follows the activities that it starts, and waits for its server calls to come back.
 */
object TestApp {

    /** The stand-in backend; the app's ApiManager reads its address from the `ebt.base_url` setting. */
    val server: StubServer by lazy {
        // Port 0 lets the server choose a free port. The main-thread setup runs once, here, before
        // any app code loads Retrofit.
        StubServer.start(0).also { System.setProperty("ebt.base_url", it.baseUrl()); repliesOnMainThread() }
    }

    /**
     * On a device Retrofit hands each reply to the main thread; it picks that platform by the VM's name ("Dalvik"),
     * which the JVM under Robolectric does not have. The host's part: Retrofit alone sees Android's VM name.
     */
    private fun repliesOnMainThread() {
        // The real VM name is saved and restored in finally, even if loading fails. Class.forName
        // initializes the class, so only that initialization sees "Dalvik".
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    private var accounts = 0

    /** A new account on the stand-in; [access] is the membership that only a test's own call may grant. */
    fun account(access: Boolean = true, password: String = "Secret1!"): String {
        val email = "member${++accounts}.${System.nanoTime()}@test.example"
        server.addAccount(email, password, "Sam", "Lee")
        // With access false, the account exists but has no membership.
        if (access) server.grantAccess(email)
        return email
    }

    /** A member whose earlier session set up the body profile and answered all four questionnaire steps. */
    fun member(access: Boolean = true, sampleBlock: Boolean = false): String {
        val email = account(access)
        if (sampleBlock) server.grantSampleBlock(email, true)
        // Signs in directly against the server to get a token for the setup calls below.
        val token = server.signIn(email)
        earlier("profile", token, "starting_weight=80&goal_weight=70&eight_week_goal=76&activity_level=Medium&height=175&gender=Male&date_of_birth=01-02-1990")
        for ((category, id) in listOf("goals" to 1, "lifestyle" to 3, "nutrition" to 5, "training" to 7))
            // Each step's answers travel as a URL-encoded JSON object, so goals sends {"1":"answer
            // 1"}.
            earlier("onboarding", token, "category=$category&answers=" + URLEncoder.encode("{\"$id\":\"answer $id\"}", "UTF-8"))
        return email
    }

    /** A request to the stand-in as an earlier session of the app sent it ([form] null: a GET); its reply. */
    fun earlier(route: String, token: String, form: String?): JsonObject {
        // The token always travels in the query string. A null form leaves the method at GET.
        val c = URL(server.baseUrl() + route + "?token=" + token).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        // Reading the input stream sends the request, and HttpURLConnection throws IOException on
        // an error status. A reply with success false fails check with the route and the reply.
        val reply = c.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
        check(reply["success"].asBoolean) { "setup $route failed: $reply" }
        return reply
    }

    /** [fields] as a form body, encoded as the app's forms are. */
    fun form(vararg fields: Pair<String, Any>) = fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }

    /** Launches SplashActivity; with [token] stored first, as a previous sign-in leaves it. */
    fun start(token: String? = null): Activity {
        // settle must run before the global data is cleared, because leftover replies could
        // otherwise write into it again.
        settle()
        GlobalData.removeUserData()
        // Each test has its own app data folder; FileProvider keeps the folders of the first in a static cache.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Saved before the launch, so SplashActivity finds the token just as it would after a real
        // sign-in.
        if (token != null) StorageManager.with(RuntimeEnvironment.getApplication()).save("token", token)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Returns the activity that SplashActivity started, not SplashActivity itself.
        return next()
    }

    /**
     * Lets replies to the previous test's last calls land before this test's app starts: they belong to screens that are
     * gone, so what they do there (toasts, dialogs, the diary's reload flag) is cleared, as a new process starts without it.
     */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        // Runs only for an application it has not seen, so later start calls in the same test skip
        // it.
        if (app === settledFor) return
        settledFor = app
        // Repeats quiet until one pass finishes without throwing, and exceptions from leftover
        // callbacks are dropped.
        while (true) try { quiet(); break } catch (leftover: Throwable) { }
        shadowOf(app).clearNextStartedActivities()
        ShadowToast.reset()
        ShadowDialog.reset()
        GlobalData.isReloadFoodDiary = false
    }

    private var settledFor: Any? = null

    /** Starts, as Android would, the activity that the app asked for last. */
    fun next(): Activity {
        // nextStartedActivity removes the intent it returns, so each intent is followed only once.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("the app started no activity")
        // Builds the activity from the intent's component class and passes the intent, so its
        // extras arrive. setup runs create, start and resume.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        idle()
        return activity
    }

    /** Runs what the main thread has queued (posted work, server replies that have arrived). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's own HTTP client's calls, from enqueue until their reply has been handed to the main thread. */
    private val calls: okhttp3.Dispatcher by lazy {
        // ApiManager.get() is a Retrofit proxy. Its invocation handler keeps the Retrofit instance
        // in this$0, and reflection reads that field to reach the OkHttpClient's dispatcher.
        val handler = java.lang.reflect.Proxy.getInvocationHandler(ApiManager.get())
        val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as retrofit2.Retrofit
        (retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher()
    }

    private fun inFlight() = calls.runningCallsCount() + calls.queuedCallsCount()

    /** Lets the app's calls in flight come back and be handled, and the calls that those replies start. */
    fun quiet() {
        // Each pass waits for the server, then for the dispatcher to empty, then runs the handlers
        // on the main looper. Those handlers may enqueue new calls, so the loop repeats until none
        // are in flight after idling.
        do {
            server.awaitIdle()
            while (inFlight() > 0) Thread.sleep(5)
            idle()
        } while (inFlight() > 0)
    }

    /** Lets the app's server calls complete until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is fixed once. Idling comes before every check, so a state reached by
        // queued work counts, and a timeout raises AssertionError naming what.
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
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        // Depth first: a view's own text comes before its children's, and the children follow in
        // index order.
        val children = if (root is ViewGroup) (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) } else emptyList()
        return own + children
    }
}
