/*
 * Removes the files of the old campaigns cache location (the app's "campaigns_cache" directory),
 * which the current cache under the no-backup directory replaced.
 */
package com.avast.android.campaigns.internal

import android.content.Context

internal class FileCacheMigrationHelper(private val context: Context) {
    fun removeOldFiles() {
        val oldCacheDir = FileCache.getCacheDir(context)
        if (oldCacheDir.exists() && !oldCacheDir.deleteRecursively()) {
            com.avast.android.campaigns.internal.core.CL.warn("Old campaigns cache could not be removed: $oldCacheDir")
        }
    }
}
