/*
 * The app name/icon cache that the app's start fills and trims. A refresh caches an icon
 * for each installed app and marks the cache ready; the weekly clean-up drops an app that is gone
 * without leftovers, and keeps one whose leftovers are still on the storage (its notification
 * still needs the icon). The apps are installed after the start's own fill of the cache, which
 * would otherwise write their icons while the test reads them.
 */
package com.avast.android.cleaner.appcache

import android.os.Environment
import com.avast.android.cleaner.main.awaitStartupAppCacheFill
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleanercore.di.ScannerEntryPoint
import java.io.File
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNameIconCacheTest {

    @Test
    fun aRefreshCachesInstalledAppsAndTheCleanUpKeepsOnlyAppsWithLeftovers() {
        val cache = testApp.appNameIconCache
        awaitStartupAppCacheFill()
        testApp.settings.isAppCacheInitialized = false
        installTestPackage("com.example.kept", "Kept")
        installTestPackage("com.example.dropped", "Dropped")
        offMainThread { cache.refreshAll() }
        assertTrue(testApp.settings.isAppCacheInitialized)
        assertNotNull(cache.getIcon("com.example.kept"))
        assertNotNull(cache.getIcon("com.example.dropped"))

        offMainThread {
            EntryPoints.get<ScannerEntryPoint>().getDirectoryDbHelper().newAppBuilder("com.example.kept", "Kept")
                .addRootDir("KeptStuff").save()
        }
        File(Environment.getExternalStorageDirectory(), "KeptStuff/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(10))
        shadowOf(testApp.packageManager).deletePackage("com.example.kept")
        shadowOf(testApp.packageManager).deletePackage("com.example.dropped")
        offMainThread { cache.cleanUp() }

        assertNotNull(cache.getIcon("com.example.kept"))
        assertNull(cache.getIcon("com.example.dropped"))
        assertTrue(testApp.settings.appCacheCleanupTimestamp > System.currentTimeMillis())
    }
}
