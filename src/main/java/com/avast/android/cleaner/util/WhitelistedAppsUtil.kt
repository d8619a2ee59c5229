/*
 * Decides whether a package is exempt, either by prefix or by exact name, using two lists that are
 * loaded once from app resources on first access.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp

import eu.inmite.android.fw.utils.DebugUtil

object WhitelistedAppsUtil {

    private val prefixPackages =
        ProjectApp.instance.resources.getStringArray(R.array.prefixPackages)
    private val whitelistedPackages =
        ProjectApp.instance.resources.getStringArray(R.array.whitelistedPackages)

    fun isWhitelisted(packageName: String) =
        isPrefixWhitelisted(packageName) || whitelistedPackages.any { it == packageName }

    /**
     * Debug builds also accept that one package name, which must match exactly rather than as a
     * prefix.
     */
    fun isPrefixWhitelisted(packageName: String) =
        prefixPackages.any { packageName.startsWith(it) } || (DebugUtil.isDebugLazy() && packageName == "com.android.vending")
}
