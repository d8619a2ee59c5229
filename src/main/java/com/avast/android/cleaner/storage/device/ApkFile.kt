/*
 * Parses an APK archive once, at construction, through PackageManager and exposes its package
 * name, version code, version name and icon. A path that cannot be parsed throws
 * InvalidApkFileException, so every instance holds parsed package info.
 */
package com.avast.android.cleaner.storage.device

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import com.avast.android.cleaner.storage.exception.InvalidApkFileException

class ApkFile(path: String, private val packageManager: PackageManager) : IApkFile {

    private val packagePath = path
    /**
     * getPackageArchiveInfo returns null for an unreadable archive, and the elvis throw turns that
     * null into a constructor failure.
     */
    private val packageInfo =
        packageManager.getPackageArchiveInfo(path, 0) ?: throw InvalidApkFileException("APK file invalid. Path: $path")
    override val packageName: String
        get() = packageInfo.packageName

    override val versionCode: Int
        get() = packageInfo.versionCode

    // The archive is not installed, so the source dirs must point at it for the icon to load.
    override fun loadAppIcon(): Drawable? {
        // apply changes the cached ApplicationInfo in place before loadIcon. A null
        // applicationInfo gives a null icon.
        return packageInfo.applicationInfo?.apply {
            sourceDir = packagePath
            publicSourceDir = packagePath
        }?.loadIcon(packageManager)
    }

    fun getVersionName(): String {
        // A missing version name comes back as an empty string.
        return packageInfo.versionName ?: ""
    }
}
