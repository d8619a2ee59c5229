/*
 * Collects one app's package names, cache type and root directories with their child directory
 * lists, then writes them to the directory database in a single save call. Children added through
 * addJunkDir, addExcludedDir and addUsefulCacheDir always attach to the most recently added root.
 * Because of that, the calls must run in order: add a root, add its children, then call save last.
 */
package com.avast.android.cleanercore.internal.directorydb.dbMaker

import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver
import com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir
import com.avast.android.cleanercore.internal.directorydb.entity.JunkDir
import com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import java.util.Deque
import java.util.LinkedList

/**
 * Instances are created only from inside this module. Each setter returns the same builder so that
 * calls can be chained.
 */
class AppBuilder internal constructor(
    packageName: String,
    private val appName: String,
    private val dbHelper: DirectoryDbHelper
) {

    /**
     * This package names can be directly added to the set;
     * a package name with * stands for more than one package,
     * also in this set could be stored single package names - no need to add star symbol
     */
    private val packageNames = mutableSetOf(packageName)
    /**
     * A deque is used so that peekLast returns the root that the next child directory calls attach
     * to.
     */
    private val rootDirs: Deque<RootDir> = LinkedList()
    /**
     * Null means no type was set. In that case save writes the id of DataType.OBB.
     */
    private var cacheType: DataType? = null

    fun addRootDir(dirRoot: String): AppBuilder {
        rootDirs.add(RootDir(dirRoot))
        return this
    }

    fun setCacheType(cacheType: DataType): AppBuilder {
        this.cacheType = cacheType
        return this
    }

    fun addPackages(vararg packageName: String): AppBuilder {
        packageNames.addAll(packageName)
        return this
    }

    /**
     * If no root has been added yet, peekLast returns null and the directory is silently dropped.
     * The same holds for addJunkDir and addUsefulCacheDir.
     */
    fun addExcludedDir(dir: String, dataType: DataType = DataType.UNKNOWN): AppBuilder {
        val rootDir = rootDirs.peekLast()
        rootDir?.apply {
            addExcludedDir(dir, dataType)
        }
        return this
    }

    fun addJunkDir(junkDir: String): AppBuilder {
        val dir = rootDirs.peekLast()
        dir?.apply {
            addJunkDir(junkDir)
        }
        return this
    }

    fun addUsefulCacheDir(dir: String, type: DataType): AppBuilder {
        val rootDir = rootDirs.peekLast()
        rootDir?.apply {
            addUsefulCacheDir(dir, type)
        }
        return this
    }

    /**
     *
     * This is the last call which actually builds and save into DB
     */
    fun save() {
        // One AppLeftOver row is written per package name and root pair. For example, two packages
        // and three roots give six parent rows, and each of them gets its own copy of the child
        // rows.
        packageNames.forEach { packageName ->
            // any package name that is supposed to represent more than one
            // will be expected to have star symbol which needs to be replaced with % character
            val regex: String = packageName.replace('*', '%')
            if (rootDirs.size > 0) {
                for (dir in rootDirs) {
                    val appLeftOver = AppLeftOver(
                        id = 0,
                        path = dir.path,
                        packageName = regex,
                        appName = appName,
                        externalCacheUseful = (cacheType ?: DataType.OBB).id
                    )
                    // The value returned here is written as residualDirId on every child row.
                    // AppLeftOverWithDirs joins on this column to gather the children under their
                    // parent.
                    val id = dbHelper.appLeftOverDao.insert(appLeftOver)
                    dir.junkDirs.forEach { dirName ->
                        val junkDir = JunkDir(
                            id = 0,
                            residualDirId = id,
                            junkDir = dirName
                        )
                        dbHelper.junkDirDao.insert(junkDir)
                    }
                    dir.excludedDirs.forEach { dirName ->
                        val junkDir = ExcludedDir(
                            id = 0,
                            residualDirId = id,
                            excludedDir = dirName.dir,
                            dataType = dirName.type
                        )
                        dbHelper.excludedDirDao.insert(junkDir)
                    }
                    dir.usefulCacheDirs.forEach { dirName->
                        val junkDir = UsefulCacheDir(
                            id = 0,
                            residualDirId = id,
                            usefulCacheDir = dirName.dir,
                            usefulCacheType = dirName.type
                        )
                        dbHelper.usefulCacheDirDao.insert(junkDir)

                    }

                }
            } else {
                // Without any root directory, a single row with a null path is still written for
                // the package, and it has no child rows.
                val appLeftOver = AppLeftOver(
                    id = 0,
                    path = null,
                    packageName = regex,
                    appName = appName,
                    externalCacheUseful = (cacheType ?: DataType.OBB).id
                )
                dbHelper.appLeftOverDao.insert(appLeftOver)
            }

        }
    }
}
