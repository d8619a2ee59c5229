/*
 * The privacy-policy prompt's rule on a remote config change: a user who accepted the EULA and has
 * no policy version on record gets the current one recorded as seen, and so no prompt; a downloaded
 * config with a newer policy version, days after the EULA, brings the prompt on the next screen, its
 * two worded buttons in a row, whose "show" opens the licence agreement in the browser; one with an
 * older version than the one seen brings none.
 */
package com.avast.android.cleaner.gdpr

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.launchFromStart
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.findShownText
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.ui.dialogs.InAppDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyUpdateHelperTest {

    @Test
    fun aFirstConfigAfterTheEulaRecordsTheVersionWithoutAPrompt() {
        val app = testApp
        withEulaAccepted {
            app.settings.setLastPrivacyPolicyVersionSeen("")
            runBlocking { app.privacyPolicyUpdateHelper.onShepherdConfigChanged() }
            assertEquals(app.shepherdHelper.getPrivacyPolicyVersion(), app.settings.lastPrivacyPolicyVersionSeen)
            assertFalse(app.privacyPolicyUpdateHelper.canShowDialog())
        }
    }

    @Test
    fun onlyADownloadedConfigWithANewerPolicyShowsThePromptWhoseShowOpensTheBrowser() = withEulaAccepted { withPaidLicence {
        val app = testApp
        app.settings.setFirstLaunchTime(System.currentTimeMillis() - 3 * 24 * 3_600_000L)
        app.settings.setLastPrivacyPolicyVersionSeen("2.0")
        // the config the library downloads reaches its listeners, the app's remote-config service first
        Shepherd2.getConfig().onNewConfig(app, """{"default":{"privacy_policy_version":"3.1"}}""")
        StorageFixture.waitFor { app.privacyPolicyUpdateHelper.canShowDialog() }

        val main = launchFromStart()
        val prompt = main.supportFragmentManager.fragments.filterIsInstance<InAppDialog>().single()
        assertEquals("3.1", app.settings.lastPrivacyPolicyVersionSeen)
        assertFalse(app.privacyPolicyUpdateHelper.canShowDialog())
        fun View.buttons(): List<Button> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).buttons() } else listOfNotNull(this as? Button)
        val buttons = prompt.requireDialog().window!!.decorView.buttons().filter { it.isShown }
        assertEquals(listOf(app.getString(R.string.btn_show), app.getString(R.string.btn_ok)), buttons.map { it.text.toString() })
        assertEquals(1, buttons.map { it.top }.distinct().size)

        installTestPackage("com.example.browser", "Browser")
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("com.example.browser", "com.example.browser.MainActivity"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
        )
        prompt.requireDialog().window!!.decorView.findShownText(app.getString(R.string.btn_show))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://legal.example/license-agreement", opened.dataString)

        // an older version than the one seen brings no prompt and is not recorded
        Shepherd2.getConfig().onNewConfig(app, """{"default":{"privacy_policy_version":"2.9"}}""")
        StorageFixture.waitFor { app.shepherdHelper.getPrivacyPolicyVersion() == "2.9" }
        runBlocking { app.privacyPolicyUpdateHelper.onShepherdConfigChanged() }
        assertFalse(app.privacyPolicyUpdateHelper.canShowDialog())
        assertEquals("3.1", app.settings.lastPrivacyPolicyVersionSeen)
    } }

    @Test
    fun aNewerPolicyVersionWithMorePartsThanTheSeenOneBringsThePrompt() = withEulaAccepted {
        val app = testApp
        app.settings.setFirstLaunchTime(System.currentTimeMillis() - 3 * 24 * 3_600_000L)
        app.settings.setLastPrivacyPolicyVersionSeen("3")
        Shepherd2.getConfig().onNewConfig(app, """{"default":{"privacy_policy_version":"3.0.1"}}""")
        StorageFixture.waitFor { app.shepherdHelper.getPrivacyPolicyVersion() == "3.0.1" }
        runBlocking { app.privacyPolicyUpdateHelper.onShepherdConfigChanged() }
        assertTrue(app.privacyPolicyUpdateHelper.canShowDialog())
    }
}
