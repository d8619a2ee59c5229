/*
 * Starts the older cleaner app as a user would: its Application from its own manifest, then the
 * launcher activity, which routes to the first screen (the EULA page on a first start). The screen
 * is drawn to target/screens/cleansweep-start.png and its texts are printed. An agreement to an older
 * EULA is asked for again, with a reminder. The splash screen hands
 * over to the launcher, and the EULA text page (declared, opened by nothing in this version) shows the
 * agreement the app ships.
 */
package com.lanretro.cleansweep.app

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanretro.cleansweep.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CleanSweepStartTest {

    @Test
    fun launcherShowsTheEulaPageUntilAgreed() {
        assertTrue(RuntimeEnvironment.getApplication() is CleanSweepApplication)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(EulaActivity::class.java.name, next.component!!.className)

        val eula = Robolectric.buildActivity(EulaActivity::class.java, next).setup().get()
        val root = eula.window.decorView
        val texts = texts(root)
        println("Screen texts: $texts")
        saveScreen(root, "cleansweep-start.png")
        assertTrue(texts.contains("Agree and continue"))

        // Agreeing stores the agreement and opens the home screen; the next start skips the EULA.
        eula.findViewById<View>(com.lanretro.cleansweep.R.id.eula_agreed_button).performClick()
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes clicks again only after a post
        assertEquals(HomeActivity::class.java.name, shadowOf(eula).nextStartedActivity.component!!.className)
        assertTrue(EulaHelper(eula).isEulaAgreed)
    }

    @Test
    fun agreementToAnOlderEulaIsAskedForAgainWithAReminder() {
        val app = RuntimeEnvironment.getApplication()
        // agreed before the agreement changed (no mark of the new one)
        app.getSharedPreferences("EulaHelper", Context.MODE_PRIVATE).edit().putBoolean("isEulaAgreed", true).commit()

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(EulaActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val reminder = shadowOf(notifications.getNotification("EulaHelper", 10010).contentIntent).savedIntent
        assertEquals(EulaActivity::class.java.name, reminder.component!!.className)

        // agreeing on the page the reminder opens takes the reminder away
        Robolectric.buildActivity(EulaActivity::class.java, reminder).setup().get()
            .findViewById<View>(com.lanretro.cleansweep.R.id.eula_agreed_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification("EulaHelper", 10010))
        assertTrue(EulaHelper(app).isEulaAgreed)
    }

    @Test
    fun splashHandsOverToTheLauncher() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun eulaTextPageShowsTheShippedAgreement() {
        val page = Robolectric.buildActivity(DisplayEulaActivity::class.java).setup().get()
        assertTrue(texts(page.window.decorView).first().startsWith("LICENSE AGREEMENT"))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveScreen(root: View, name: String) {
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written: ${File(dir, name).absolutePath}")
    }
}
