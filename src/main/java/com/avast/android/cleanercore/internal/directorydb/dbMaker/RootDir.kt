/*
 * Holds one root directory path and its junk, useful cache and excluded subdirectories for
 * AppBuilder. Every path passes through trimSlashes before it is stored.
 */
package com.avast.android.cleanercore.internal.directorydb.dbMaker

import com.avast.android.cleanercore.internal.directorydb.dbMaker.BuilderUtils.trimSlashes
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import com.avast.android.cleanercore.internal.directorydb.model.Directory

class RootDir(path: String) {

    /**
     * The path is stored relative, so "/Android/data/" is kept as "Android/data".
     * AppLeftOverWithDirs puts the leading slash back when it reads the row.
     */
    val path = trimSlashes(path)
    val junkDirs = mutableListOf<String>()
    val usefulCacheDirs = mutableListOf<Directory>()
    val excludedDirs = mutableListOf<Directory>()

    fun addExcludedDir(excludedDir: String, dataType: DataType) {
        excludedDirs.add(Directory(trimSlashes(excludedDir), dataType))
    }

    fun addJunkDir(junkDir: String) {
        junkDirs.add(trimSlashes(junkDir))
    }

    fun addUsefulCacheDir(dir: String, dataType: DataType) {
        usefulCacheDirs.add(Directory(trimSlashes(dir), dataType))
    }

}
