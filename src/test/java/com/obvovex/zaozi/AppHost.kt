/*
 * Drives the app from its launcher activity through up to five screens under Robolectric and saves
 * a picture of each one. start() builds SplashActivity and then loops. In each pass, show() prints
 * the activity and its fragments and draws the decor view into a PNG. The loop then waits until
 * the application shadow reports a started activity or the current one is finishing. A started
 * intent is built into the next activity with that same intent, so its extras reach it. When no
 * intent comes, the loop stops.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import com.obvovex.zaozi.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under its host, Robolectric: App from the manifest, then the launcher
 * SplashActivity, following each activity it starts; each screen reached is printed and
 * written as a PNG under target/screens/. Run by AppMain (surefire skips it: not a *Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {

    @Test
    fun start() {
        // Evaluated only for its effect; its value is dropped.
        TestEnv.server
        val app = RuntimeEnvironment.getApplication()
        TestEnv.device()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (n in 1..5) {
            show(n, activity)
            var next: Intent? = null
            // Robolectric's nextStartedActivity removes the intent it returns, so each start is
            // taken once. If the activity is finishing and has started nothing, next stays null
            // and the break below ends the run.
            TestEnv.waitUntil(5_000) { next = shadowOf(app).nextStartedActivity; next != null || activity.isFinishing }
            val intent = next ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    private fun show(n: Int, activity: Activity) {
        // The condition never holds, so this call only ends when its 500 limit runs out, which
        // lets pending work run before the screen is drawn.
        TestEnv.waitUntil(500) { false }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .joinToString { it.javaClass.simpleName }
        println("screen $n: ${activity.javaClass.simpleName}" + if (fragments.isEmpty()) "" else " [$fragments]")
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero width or height, which it
        // rejects, when the decor view has no size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$n-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }
}
