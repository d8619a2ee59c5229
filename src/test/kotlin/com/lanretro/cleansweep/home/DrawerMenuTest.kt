/*
 * The home screen's drawer, once the EULA is agreed: its menu rows open the help, about and share
 * screens (each then runs its own job), and a referral row opens the store page of an app that is
 * not installed.
 */
package com.lanretro.cleansweep.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.AboutActivity
import com.lanretro.cleansweep.app.DisplayOpenSourceLicenseActivity
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.app.HelpActivity
import com.lanretro.cleansweep.app.InAppBrowserActivity
import com.lanretro.cleansweep.app.ShareActivity
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DrawerMenuTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun helpListsTheFeaturesHelpAndOpensSupportInTheBrowser() {
        val open = openFromDrawer("Help")
        assertEquals(HelpActivity::class.java.name, open.component!!.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val items = help.findViewById<ViewGroup>(R.id.activity_app_help)
        val titles = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.help_title).text.toString() }
        assertEquals(setOf("Device cleaner", "App manager"), titles.toSet())
        // an item's text shows once its header is tapped
        val content = items.getChildAt(titles.indexOf("Device cleaner")).findViewById<TextView>(R.id.help_content)
        assertEquals(View.GONE, content.visibility)
        click(items, "Device cleaner")
        assertEquals(View.VISIBLE, content.visibility)
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes clicks again only after a post

        help.findViewById<View>(R.id.help_support_title).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val browse = shadowOf(help).nextStartedActivity
        val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, browse).setup().get()
        val web = browser.findViewById<WebView>(R.id.inapp_webview)
        assertEquals("https://support.example/clean", shadowOf(web).lastLoadedUrl)
        // redirects of the first page stay in the browser; once it has loaded, links open outside
        val client = shadowOf(web).webViewClient
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(web, "https://support.example/clean/home"))
        client.onPageFinished(web, "https://support.example/clean/home")
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/page"))
        val outside = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://other.example/page", outside.dataString)
    }

    @Test
    fun aboutShowsTheCopyrightAndOpensTheLicencesAndTheEula() {
        val open = openFromDrawer("About")
        assertEquals(AboutActivity::class.java.name, open.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, open).setup().get()
        assertEquals("Copyright Clean Corp. All rights reserved.",
            about.findViewById<TextView>(R.id.copyright).text.toString())

        about.findViewById<View>(R.id.open_source_licenses).performClick()
        val licences = shadowOf(about).nextStartedActivity
        assertEquals(DisplayOpenSourceLicenseActivity::class.java.name, licences.component!!.className)
        val page = Robolectric.buildActivity(DisplayOpenSourceLicenseActivity::class.java, licences).setup().get()
        assertTrue(texts(page.window.decorView).any { "Apache License" in it })

        about.findViewById<View>(R.id.open_eula).performClick()
        val eula = shadowOf(about).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, eula.component!!.className)
        assertTrue(eula.getStringExtra("url_to_open")!!.startsWith("https://redirect.example/932743328/?ssdcat=175&lang="))
    }

    @Test
    fun shareOffersTheAppsThatTakeTextLessTheExcludedOnes() {
        for (pkg in listOf("com.example.mail", "com.android.bluetooth")) {
            val activity = ComponentName(pkg, "$pkg.Send")
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            shadowOf(app.packageManager).addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }
        val open = openFromDrawer("Share")
        assertEquals(ShareActivity::class.java.name, open.component!!.className)
        val share = Robolectric.buildActivity(ShareActivity::class.java, open).setup().get()

        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.example.mail", target.`package`)
        assertEquals("I clean my phone with this app: https://links.example/clean", target.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.size)
        assertTrue(share.isFinishing)
    }

    @Test
    fun referralRowOpensTheStorePageOfAnAppNotInstalled() {
        val open = openFromDrawer("Mobile Security")
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.dataString, open.dataString!!.startsWith(
            "https://play.google.com/store/apps/details?id=com.example.mobilesecurity&referrer="))
    }

    /** Agrees on the EULA page, opens the home screen and taps the drawer row with the given text. */
    private fun openFromDrawer(text: String): Intent {
        // The home screen asks whether it may manage the shared storage, which needs one to exist,
        // and binds the cleaner service; Robolectric hands out the one built here.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DeviceCleanerService::class.java),
            Robolectric.buildService(DeviceCleanerService::class.java).create().get().onBind(null))
        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(eula).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click(home.findViewById(R.id.frame_drawer), text)
        return shadowOf(home).nextStartedActivity
    }

    /** Clicks the nearest clickable view around the text view showing the given text. */
    private fun click(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no '$text' in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
