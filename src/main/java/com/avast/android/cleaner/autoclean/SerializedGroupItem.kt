/*
 * Defines compact, JSON-serializable snapshots of scanned items, one subclass per kind of item.
 * Each snapshot carries only the identifying strings needed to refer to the item later; AppData
 * also carries a DataType. Each subclass has a secondary constructor that copies those fields out
 * of the matching scanner model, and passes its own fixed Type tag to the sealed parent.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.cleanercore.scanner.model.VisibleCacheItem
import com.squareup.moshi.JsonClass

/**
 * Each subclass fixes the Type tag in its superclass call, so a given subclass always reports the
 * same constant.
 */
sealed class SerializedGroupItem(private val type: SerializedGroupItem.Type) {
    enum class Type {
        FILE,
        DIRECTORY,
        APP_DATA,
        UNINSTALLED_APP,
        VISIBLE_CACHE;
    }

    /**
     * With generateAdapter = true, Moshi looks up the adapter class named
     * SerializedGroupItem_FileJsonAdapter for this class instead of using reflection.
     */
    @JsonClass(generateAdapter = true)
    data class File(val absoluteFilePath: String, val parentDirectoryName: String) : SerializedGroupItem(Type.FILE) {
        constructor(fileItem: FileItem) : this(
            fileItem.file.absolutePath,
            fileItem.parent.name
        )
    }

    /**
     * parentPath is nullable because the secondary constructor yields null when the DirectoryItem
     * has no parent.
     */
    @JsonClass(generateAdapter = true)
    data class Directory(val name: String, val parentPath: String?) : SerializedGroupItem(Type.DIRECTORY) {
        constructor(directoryItem: DirectoryItem) : this(
            directoryItem.name,
            directoryItem.parent?.path
        )
    }

    /**
     * The DataType value is stored as is, so its JSON form is whatever Moshi's adapter for
     * DataType writes.
     */
    @JsonClass(generateAdapter = true)
    data class AppData(val packageName: String, val dataType: DataType) : SerializedGroupItem(Type.APP_DATA) {
        constructor(usefulCacheItem: UsefulCacheItem) : this(
            usefulCacheItem.packageName,
            checkNotNull(usefulCacheItem.dataType)
        )
    }

    @JsonClass(generateAdapter = true)
    data class UninstalledApp(val packageName: String, val appName: String) : SerializedGroupItem(Type.UNINSTALLED_APP) {
        constructor(appItem: UninstalledAppItem) : this(
            appItem.packageName,
            appItem.name
        )
    }

    @JsonClass(generateAdapter = true)
    data class VisibleCache(val packageName: String, val appName: String) : SerializedGroupItem(Type.VISIBLE_CACHE) {
        constructor(appItem: VisibleCacheItem) : this(
            appItem.packageName,
            appItem.name
        )
    }
}
