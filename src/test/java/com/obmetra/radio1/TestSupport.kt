package com.obmetra.radio1

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobManager
import com.obmetra.radio1.api.ServerInfo
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.playerservices.PlayerServiceUtil
import com.obmetra.radio1.stubs.RadioBrowserServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared test plumbing: the radio-browser stand-in and waiting for the app's background work. */
object TestSupport {
    /**
     * Lazy, so one server is started on first use and shared by every test in the JVM.
     */
    val server: RadioBrowserServer by lazy { RadioBrowserServer.start() }

    /** Points the app at the stand-in server (call before the screen under test starts). */
    fun useServer() {
        ServerInfo.baseUrl = server.baseUrl()
    }

    /** Robolectric gives each test a new Application but keeps the app's statics (Room, JobManager, JobConfig,
     *  PlayerServiceUtil): drop them and run App.onCreate again, after [beforeStart]. */
    fun restartApp(beforeStart: (App) -> Unit = {}): App {
        val app = RuntimeEnvironment.getApplication() as App
        PlayerServiceUtil.stop()
        // The static field named service is cleared through reflection, so the next start builds a
        // new one.
        PlayerServiceUtil::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyInstance()
        // Any failure of this reflective destroy call is ignored, so the rest of the reset still
        // runs.
        runCatching { JobManager::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(JobManager.instance()) }
        JobConfig.reset()
        // beforeStart runs before onCreate, so whatever it sets is seen at startup.
        beforeStart(app)
        app.onCreate()
        return app
    }

    /** Runs the main looper until [done] holds (Rx work finishes on other threads), or fails after [millis]. */
    fun idleUntil(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // The looper is idled before each check, so main-thread work posted by other threads
            // runs first. done is checked at least once, even when millis is 0.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $millis ms")
            Thread.sleep(20)
        }
    }

    /** The texts of every shown TextView under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped. TextView subclasses such as buttons are included.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
