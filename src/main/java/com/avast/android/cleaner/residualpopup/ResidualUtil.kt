/*
 * Finds directories on external storage that a package may have left behind, using the directory
 * database to map packages to relative paths and paths back to packages. Every public check
 * funnels through getDeletableLeftOvers. It keeps a path only if the path exists under the
 * external storage root, is writable, and belongs to no installed package listed for it in the
 * database. Package names containing "%" are matched as patterns against the installed list.
 * Deletion resolves excluded subdirectories against the same root and hands the rest to
 * StorageUtil.
 */
package com.avast.android.cleaner.residualpopup

import android.content.Context
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.filesystem.FS
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleaner.util.StorageUtil
import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOverWithDirs
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Util class for getting information about left over of an application stored on the device.
 */
@Inject
@SingleIn(AppScope::class)
class ResidualUtil(
    private val context: Context,
    private val directoryDbHelper: DirectoryDbHelper,
    private val deviceStorageManager: DeviceStorageManager,
    private val devicePackageManager: DevicePackageManager,
) {

    /**
     * Get list of locations where app with specified package may store data, keeping only those that exist,
     * are writable and are not used by any installed package.
     *
     * @param packageName Package name of application whose directories should be returned.
     */
    private suspend fun getDeletableLeftOvers(
        packageName: String,
    ): List<AppLeftOverWithDirs> = withContext(Dispatchers.IO) {
        val deletableDirs = mutableListOf<AppLeftOverWithDirs>()
        // Caches install checks within one call, so a package listed for several paths is queried
        // once; the map is local, so nothing is cached between calls.
        val installedPackagesMap = mutableMapOf<String, Boolean>()
        val leftOversByPackageName = getLeftOversByPackageName(packageName)

        for (appLeftOverWithDirs in leftOversByPackageName) {
            // A missing file gives null and so false; a directory that exists but is not writable
            // is skipped as well.
            val exists = getFileIfExists(appLeftOverWithDirs)?.canWrite() ?: false
            if (!exists) continue
            val path = appLeftOverWithDirs.path ?: continue
            // A path may be listed for several packages, and it is kept only if none of them is
            // installed. Example: if a path is listed for packages a and b and b is installed, the
            // path is skipped even though a is gone.
            val pathLeftOvers = directoryDbHelper.getLeftOversForPath(path)
            var atLeastOneRelevantPackageInstalled = false
            for (pathLeftOver in pathLeftOvers) {
                val leftOverPackageName = pathLeftOver.appLeftOver.packageName
                val isInstalled =
                    installedPackagesMap[leftOverPackageName] ?: isPackageInstalled(leftOverPackageName).also {
                        installedPackagesMap[leftOverPackageName] = it
                    }
                if (isInstalled) {
                    atLeastOneRelevantPackageInstalled = true
                    // One installed package decides the path, so the remaining packages are not
                    // checked.
                    break
                }
            }
            if (!atLeastOneRelevantPackageInstalled) {
                deletableDirs += appLeftOverWithDirs
            }
        }

        deletableDirs
    }

    /**
     * Return file of the path if it exists.
     * @param appLeftOverWithDirs Object with path to be checked.
     * @return Instance of [File] that represents checked path, or null
     */
    private suspend fun getFileIfExists(appLeftOverWithDirs: AppLeftOverWithDirs): File? =
        withContext(Dispatchers.IO) {
            // Database paths are relative and are appended to the root string without adding a
            // separator.
            val storageRoot = deviceStorageManager.getExternalStorageRoot().absolutePath
            val path = appLeftOverWithDirs.path ?: return@withContext null
            val dir = FS.getFile(storageRoot + path)
            dir?.takeIf { it.exists() }
        }

    private suspend fun getLeftOversByPackageName(packageName: String): List<AppLeftOverWithDirs> =
        withContext(Dispatchers.IO) {
            directoryDbHelper.getLeftOversForPackage(packageName)
        }

    private suspend fun isPackageInstalled(packageName: String): Boolean = withContext(Dispatchers.Default) {
        if (packageName.contains("%")) {
            // "%" is a wildcard, dots are matched literally
            val pattern = Regex("\\.").replace(packageName, "\\\\.").replace("%", ".*").toRegex()
            devicePackageManager.getInstalledPackages(true).any { pattern.matches(it) }
        } else {
            devicePackageManager.isPackageInstalled(packageName)
        }
    }

    /**
     * Delete deletable left overs of the package, reporting whether at least one was deleted.
     */
    suspend fun deleteLeftOvers(packageName: String): Boolean {
        var leftOverDeleted = false
        // The list is iterated to the end and deleteLeftOver is called for every entry. The check
        // is skipped because getDeletableLeftOvers already applied the same filters.
        getDeletableLeftOvers(packageName).forEach {
            if (deleteLeftOver(it, checkIfCanBeDeleted = false)) {
                leftOverDeleted = true
            }
        }
        return leftOverDeleted
    }

    /**
     * Return total size of deletable left overs of the package.
     */
    suspend fun getDeletableLeftOversSize(packageName: String): Long = withContext(Dispatchers.IO) {
        // Paths are resolved again here; one that vanished after filtering is dropped by
        // mapNotNull and adds nothing to the sum.
        getDeletableLeftOvers(packageName).mapNotNull {
            getFileIfExists(it)
        }.map { MoreFileUtils.calculateSize(it) }
            .sum()
    }

    suspend fun hasDeletableLeftOvers(packageName: String): Boolean =
        getDeletableLeftOvers(packageName).isNotEmpty()

    /**
     * Unlike hasDeletableLeftOvers, this counts any existing directory, even one that is not
     * writable or is shared with an installed package.
     */
    suspend fun hasLeftOvers(packageName: String): Boolean =
        getLeftOversByPackageName(packageName).any { getFileIfExists(it) != null }

    suspend fun canLeftOverBeDeleted(leftOver: AppLeftOverWithDirs): Boolean = withContext(Dispatchers.IO) {
        val leftOverPath = leftOver.path ?: return@withContext false
        // Package names are deduplicated before checking, and a "%" name counts as installed if
        // any installed package matches it.
        val isUninstalled = directoryDbHelper.getLeftOversForPath(leftOverPath)
            .map { it.appLeftOver.packageName }
            .toSet()
            .none { isPackageInstalled(it) }

        val canBeDeleted = getFileIfExists(leftOver)?.canWrite() ?: false
        isUninstalled && canBeDeleted
    }

    /**
     * Clean up left overs pointed by specified directory.
     * @param checkIfCanBeDeleted Whether to check first that the left over can be deleted
     * @return Whether the deletion succeeded
     */
    suspend fun deleteLeftOver(
        leftOver: AppLeftOverWithDirs,
        checkIfCanBeDeleted: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        // When the flag is false, the caller must already have filtered the leftover, as
        // deleteLeftOvers does.
        if (checkIfCanBeDeleted && !canLeftOverBeDeleted(leftOver)) return@withContext false
        getFileIfExists(leftOver)?.let { packageDir ->
            val storageRoot = deviceStorageManager.getExternalStorageRoot().absolutePath
            // Excluded keys are relative like path and are resolved against the same root, so they
            // name absolute locations beside packageDir.
            val excludePaths = leftOver.excludedDirMap.keys.map {
                FS.getFile(storageRoot + it)
            }.toSet()

            // If the directory no longer exists, the result is false without calling StorageUtil.
            StorageUtil.deleteWithExclude(context, packageDir, excludePaths).success
        } ?: false
    }
}
