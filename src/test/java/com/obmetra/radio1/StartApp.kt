package com.obmetra.radio1

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (the host's part only): `mvn -q test -Dtest=StartApp [-Dscreen=<activity class>]`.
 * Starts the radio-browser stand-in, points the app at it, launches the manifest's launcher activity
 * (or the named one), then prints the screen's visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestSupport.useServer()
        val app = RuntimeEnvironment.getApplication()
        // A blank or absent -Dscreen falls back to the launcher activity from the manifest.
        val name = System.getProperty("screen").orEmpty().ifBlank { null }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        val root = activity.window.decorView
        // let the screen's first loads (Rx work on other threads) arrive
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("Screen: $name")
        TestSupport.visibleTexts(root).forEach { println("  $it") }
        // A view that was never laid out can have zero size, and createBitmap rejects a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        // The path names a directory, so parentFile is never null.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${out.absolutePath}")
    }
}
