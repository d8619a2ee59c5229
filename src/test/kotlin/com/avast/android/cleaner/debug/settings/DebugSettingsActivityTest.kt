/*
 * The debug tools are for restricted (internal) builds only; in a store build the debug
 * settings screen closes as soon as it opens.
 */
package com.avast.android.cleaner.debug.settings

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
}
