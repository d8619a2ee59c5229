/*
 * Room result type that pairs one AppLeftOver row with the junk, useful cache and excluded
 * directory rows whose residualDirId equals its id. Computed properties turn the stored relative
 * paths into absolute ones under the parent's root path. They also turn the stored integer cache
 * id back into a DataType.
 */
package com.avast.android.cleanercore.internal.directorydb.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.avast.android.cleanercore.internal.directorydb.model.DataType

data class AppLeftOverWithDirs(
    @Embedded var appLeftOver: AppLeftOver,

    @Relation(parentColumn = "id", entityColumn = "residualDirId")
    val junkDirs: List<JunkDir>,

    @Relation(parentColumn = "id", entityColumn = "residualDirId")
    val usefulCacheDirs: List<UsefulCacheDir>,

    @Relation(parentColumn = "id", entityColumn = "residualDirId")
    val excludedDirs: List<ExcludedDir>

) {
    /**
     * A leading slash is added only when one is missing, so "Android/data/x" becomes
     * "/Android/data/x". A null path stays null.
     */
    val path: String?
        get() {
            var rootPath = appLeftOver.path
            if (rootPath != null && !rootPath.startsWith("/")) {
                rootPath = "/$rootPath"
            }
            return rootPath
        }

    val cacheType: DataType
        get() = DataType.fromId(appLeftOver.externalCacheUseful)

    /**
     * This is true whenever the stored id is above zero, regardless of which DataType it maps to.
     */
    val isExternalCacheUseful: Boolean
        get() = appLeftOver.externalCacheUseful > 0

    val junkDirPaths: List<String>
        get() {
            val rootPath = path
            val junkPaths = ArrayList<String>(junkDirs.size)
            for (junkDir in junkDirs) {
                // With a root of "/Android/data/x" and a child "cache", this gives
                // "/Android/data/x/cache".
                junkPaths.add("$rootPath/${junkDir.junkDir}")
            }
            return junkPaths
        }

    val usefulCacheDirMap: Map<String, DataType>
        get() {
            val rootPath = path
            // A LinkedHashMap keeps the order in which the relation returned the rows. If two rows
            // have the same path, the later row's type overwrites the earlier one.
            val usefulCacheDirMap = LinkedHashMap<String, DataType>()
            for (dirWithType in usefulCacheDirs) {
                usefulCacheDirMap["$rootPath/${dirWithType.usefulCacheDir}"] = dirWithType.usefulCacheType
            }
            return usefulCacheDirMap
        }

    val excludedDirMap: Map<String, DataType>
        get() {
            val rootPath = path
            val excludedDirMap = LinkedHashMap<String, DataType>()
            for (dirWithType in excludedDirs) {
                excludedDirMap["$rootPath/${dirWithType.excludedDir}"] = dirWithType.dataType
            }
            return excludedDirMap
        }
}
