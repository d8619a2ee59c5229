/*
 * Caches installed apps' names in a database and their icons as PNG files in the app's private
 * files directory, keyed by package name. refreshAll fills the cache for every installed package,
 * marks it initialized and pushes the cleanup timestamp a week ahead. cleanUp also pushes that
 * timestamp, then drops entries for packages that are no longer installed and have no leftovers.
 * addApp, removeApp and updateApp catch and log their failures instead of throwing. getIcon only
 * reads files that addApp wrote and returns null when none exists.
 */
package com.avast.android.cleaner.appcache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.avast.android.cleaner.appcache.db.AppNameIconCacheDb
import com.avast.android.cleaner.residualpopup.ResidualUtil
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.utils.io.IOUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.CommonImageUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking

@SingleIn(AppScope::class)
@Inject
class AppNameIconCache(
    private val context: Context,
    private val settings: AppSettingsService,
    private val residualUtil: ResidualUtil,
    private val appCacheDb: AppNameIconCacheDb,
    private val devicePackageManager: DevicePackageManager,
) {

    private fun extendExpiry() {
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week from now.
        settings.appCacheCleanupTimestamp =
            System.currentTimeMillis() + 604800000L // 7 days
    }

    private fun getIconFile(packageName: String, createDir: Boolean): File {
        // The directory is created only when writing, so reads and deletes never create it.
        val dir = File("${context.filesDir}/appcache")
        if (createDir) {
            dir.mkdirs()
        }
        return File(dir, "$packageName.png")
    }

    fun refreshAll() {
        val packages = devicePackageManager.getInstalledPackageNames(false)
        for (packageName in packages) {
            addApp(packageName)
        }

        // Set only after every package has been processed; a failure in one addApp is logged
        // inside it and does not stop the loop.
        settings.isAppCacheInitialized = true
        extendExpiry()
    }

    fun removeApp(packageName: String) {
        try {
            // The database row is removed before the icon file, and an exception from either only
            // gets logged.
            appCacheDb.removePackage(packageName)
            val iconFile = getIconFile(packageName, false)
            // A missing file is not an error here; the result of delete is ignored.
            iconFile.delete()
        } catch (e: Exception) {
            DebugLog.wtf("AppNameIconCache.removeApp() failed", e)
        }
    }

    fun addApp(packageName: String) {
        try {
            val appName = devicePackageManager.getAppName(packageName)
            // The name is saved before any icon work, so a package keeps its name even when the
            // icon is skipped or fails.
            appCacheDb.saveApp(packageName, appName)

            var icon: Drawable? = null
            try {
                icon = devicePackageManager.getAppIcon(packageName)
                if (icon != null) {
                    // An icon wider or taller than 512 px, say 1024×512, is not drawn to a bitmap,
                    // so no icon file is written for that package.
                    if (icon.intrinsicWidth > 512 || icon.intrinsicHeight > 512) {
                        DebugLog.warn(
                            "AppNameIconCache.addApp() - icon is too big: $packageName (${icon.intrinsicWidth}x${icon.intrinsicHeight})",
                            Exception(),
                        )
                        return
                    }

                    val iconBitmap = CommonImageUtils.drawableToBitmap(icon)
                    val iconFile = getIconFile(packageName, true)
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(iconFile)
                        // A null bitmap and a false compress result both count as a failed write.
                        val result = iconBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos) == true

                        if (!result) {
                            DebugLog.error("AppNameIconCache.addApp() failed to write to file: ${iconFile.absolutePath}")
                        }
                    } catch (e: FileNotFoundException) {
                        DebugLog.error("AppNameIconCache.addApp() failed to open file: ", e)
                    } finally {
                        // Runs on success and on failure so the stream is never left open.
                        IOUtils.closeQuietly(fos)
                    }
                }
            } catch (e: PackageManagerException) {
                DebugLog.error("AppNameIconCache.addApp() failed during getting app icon drawable for $packageName", e)
            } catch (e: OutOfMemoryError) {
                // icon is still null if the error came from getAppIcon itself, so the size logs as
                // null×null.
                val w = icon?.intrinsicWidth
                val h = icon?.intrinsicHeight
                DebugLog.wtf("AppNameIconCache.addApp() failed because of memory - $packageName ($w" + "x" + "$h)", e)
            } catch (
                @Suppress("SwallowedException")
                e: IllegalArgumentException
            ) {
                // some apps have icons with 0 width/height
                DebugLog.warn("AppNameIconCache.addApp() failed - icon with zero width or height", e)
            }
        } catch (e: Exception) {
            DebugLog.wtf("AppNameIconCache.addApp() failed", e)
        }
    }

    /**
     * Removes cached apps that are no longer installed and have no leftovers,
     * so that only installed apps (or apps with leftovers) are kept here.
     */
    fun cleanUp() {
        // The timestamp moves forward even when the cache turns out to be empty.
        extendExpiry()

        val cachedApps = appCacheDb.getCachedApps()
        if (cachedApps.isNotEmpty()) {
            // Installed packages are fetched once, and only when there is something to check
            // against them.
            val installedPackages = devicePackageManager.getInstalledPackageNames(false)
            for (app in cachedApps) {
                val packageName = app.packageName
                if (packageName !in installedPackages) {
                    // Blocks the calling thread on the suspending leftover check, once per cached
                    // package that is no longer installed.
                    val leftOvers = runBlocking {
                        residualUtil.hasLeftOvers(packageName)
                    }
                    // Uninstalled packages that still have leftovers keep their cached name and
                    // icon.
                    if (!leftOvers) {
                        removeApp(packageName)
                    }
                }
            }
        }
    }

    fun getIcon(packageName: String): Drawable? {
        val iconFile = getIconFile(packageName, false)
        // Icons that were never written, such as oversized ones, come back as null.
        if (!iconFile.exists()) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // Returns null when the file cannot be decoded; ARGB_8888 keeps the PNG's alpha channel.
        val bitmap = BitmapFactory.decodeFile(iconFile.absolutePath, options) ?: return null
        return BitmapDrawable(context.resources, bitmap)
    }

    fun updateApp(packageName: String) {
        try {
            // Removing first deletes the old icon, so a failed or skipped new icon never leaves a
            // stale one behind.
            removeApp(packageName)
            addApp(packageName)
        } catch (e: Exception) {
            DebugLog.wtf("AppNameIconCache.updateApp() failed", e)
        }
    }

    companion object
}
