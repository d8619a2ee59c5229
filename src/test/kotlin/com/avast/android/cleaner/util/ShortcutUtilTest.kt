/*
 * Once the EULA is accepted the app publishes its launcher shortcuts (analysis, sleep
 * mode, quick clean); the debug-settings shortcut is for restricted builds only.
 */
package com.avast.android.cleaner.util

import android.content.pm.ShortcutManager
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShortcutUtilTest {

    @Test
    fun theEulaPublishesTheLauncherShortcutsOfAStoreBuild() = afterEulaAccepted {
        val shortcuts = testApp.getSystemService(ShortcutManager::class.java)
        repeat(20) { if (shortcuts.dynamicShortcuts.isEmpty()) settle(100) }
        assertEquals(setOf("ANALYSIS", "SLEEP_MODE", "QUICK_CLEAN"), shortcuts.dynamicShortcuts.map { it.id }.toSet())
    }
}
