/*
 * A locale change, delivered to the manifest's LocaleChangedReceiver, publishes the
 * launcher shortcuts; each opens StartActivity with the flow that ShortcutUtil recognises.
 */
package com.avast.android.cleaner.receiver

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.util.ShortcutUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocaleChangedReceiverTest {

    @Test
    fun aLocaleChangePublishesTheShortcutsWithTheirFlows() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.associateBy { it.id }
        assertTrue(shortcuts.keys.containsAll(listOf("ANALYSIS", "SLEEP_MODE", "QUICK_CLEAN")))
        val quickClean = shortcuts.getValue("QUICK_CLEAN").intent!!
        assertEquals(StartActivity::class.java.name, quickClean.component!!.className)
        assertTrue(ShortcutUtil.isQuickCleanFlow(quickClean))
        assertFalse(ShortcutUtil.isBoostFlow(quickClean))
        assertTrue(ShortcutUtil.isBoostFlow(shortcuts.getValue("SLEEP_MODE").intent))
        assertTrue(ShortcutUtil.isAnalysisFlow(shortcuts.getValue("ANALYSIS").intent))
        assertFalse(ShortcutUtil.isShortcutFlow(Intent(app, StartActivity::class.java)))
    }
}
