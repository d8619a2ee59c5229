/*
 * The debug tools are for restricted (internal) builds only; in a store build the debug
 * settings screen closes as soon as it opens. Its screens, shown in it as a restricted build
 * shows them: the advices screen lists an entry per advice, on the screen; the premium screen's
 * overlay animation switch shows the overlay animation setting.
 */
package com.avast.android.cleaner.debug.settings

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.texts
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.di.ScannerEntryPoint
import com.avast.android.cleanercore.scanner.StorageFixture
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {

    @Test
    fun aStoreBuildClosesTheDebugSettings() {
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        assertTrue(!activity.appInfo.isRestricted)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAdvicesScreenShowsItsAdvices() {
        // four documents of 8 MB in all in the download folder make the downloads advice
        grantAllFilesAccess()
        (1..4).forEach { StorageFixture.write("Download/report$it.pdf", 2_000_000) }
        val scanner = EntryPoints.get<ScannerEntryPoint>().getScanner()
        offMainThread { scanner.storageScan() }
        // the advices are built anew from this scan, as the end of a full scan has them built
        EntryPoints.get<AdviserEntryPoint>().getAdviserManager().refreshAdvice()

        val (activity, screen) = show(DebugSettingsAdvicesFragment())
        assertTrue(idleUntil { screen.preferenceScreen.preferenceCount > 0 })
        val first = screen.preferenceScreen.getPreference(0).title.toString()
        assertTrue("${texts(activity.window.decorView)}", idleUntil { first in texts(activity.window.decorView) })
    }

    @Test
    fun theOverlayAnimationSwitchShowsTheOverlayAnimationSetting() {
        DebugPrefUtil.setDebugOverrideEnabled(false)
        DebugPrefUtil.setOverlayAnimation(true)
        try {
            val (_, screen) = show(DebugSettingsPremiumFragment())
            assertTrue(screen.findPreference<SwitchPreferenceCompat>(screen.getString(R.string.overlay_animation))!!.isChecked)
        } finally {
            DebugPrefUtil.setOverlayAnimation(false)
        }
    }

    /** Shows screen in the debug settings, as a preference of a restricted build opens it there. */
    private fun <T : PreferenceFragmentCompat> show(screen: T): Pair<DebugSettingsActivity, T> {
        val activity = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_content_container, screen as Fragment).commitNow()
        return activity to screen
    }
}
