/*
 * Builds the list of installed packages, first from PackageManager. When that call throws or
 * returns an empty list, it runs the "pm list packages" shell command and resolves each listed
 * name back through PackageManager. Failures are logged, and the function returns whatever it has
 * built, possibly an empty list.
 */
package com.avast.android.feed.domain.condition.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.avast.android.feed.logging.LH
import com.avast.android.utils.io.IOUtils

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

internal fun getInstalledPackageList(context: Context): List<PackageInfo> {
    val packageManager = context.packageManager
    try {
        val installedPackages = packageManager.getInstalledPackages(0)
        // An empty result counts as a failure and falls through to the shell fallback.
        if (installedPackages.size > 0) {
            return installedPackages
        }
    } catch (e: Exception) {
        LH.coreLogger.debug("Can't get list of apps from PackageManager, using fallback method.")
    }

    // Fallback: parse the output of the "pm" shell command
    var packages: List<PackageInfo> = emptyList()
    var p: Process? = null
    var br: BufferedReader? = null

    try {
        p = Runtime.getRuntime().exec("pm list packages")
        br = BufferedReader(InputStreamReader(p.inputStream, StandardCharsets.UTF_8))
        packages = br.readLines().mapNotNull { pmLine ->
            val packageName = pmLine.substring(pmLine.indexOf(':') + 1)
            // A name that can't be resolved is skipped, so one bad line doesn't empty the result.
            try {
                packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        // Waits for the process to exit once its output has been read.
        p.waitFor()
    } catch (e: Exception) {
        LH.coreLogger.error(e, "Can't build list of installed applications.")
    } finally {
        // The finally block runs on both success and failure, so the reader is always closed and
        // the process destroyed.
        IOUtils.closeQuietly(br)
        p?.destroy()
    }

    return packages
}
