/*
 * Gives the rest of the cleaner access to the directory database: it hands out the DAOs, answers
 * left-over lookups by package or by path, and stores standalone directories with their slashes
 * trimmed. One instance per app scope is injected, so the lookup time summed in queryTimeMs covers
 * every caller. initDatabase fills the database once, in a single transaction, and only when the
 * left-over table is empty.
 */
package com.avast.android.cleanercore.internal.directorydb

import android.os.SystemClock

import com.avast.android.cleanercore.internal.directorydb.dao.AloneDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.AppLeftOverDao
import com.avast.android.cleanercore.internal.directorydb.dao.ExcludedDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.JunkDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.UsefulCacheDirDao
import com.avast.android.cleanercore.internal.directorydb.dbMaker.AppBuilder
import com.avast.android.cleanercore.internal.directorydb.dbMaker.BuilderUtils
import com.avast.android.cleanercore.internal.directorydb.dbMaker.DbMaker
import com.avast.android.cleanercore.internal.directorydb.entity.AloneDir
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOverWithDirs
import com.avast.android.cleanercore.internal.directorydb.model.JunkFolderType

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class DirectoryDbHelper(private val database: DirectoryDatabase) {
    // Total time spent in left-over lookups, in milliseconds.
    private var queryTimeMs: Long = 0

    val aloneDirDao: AloneDirDao get() = database.aloneDirDao()

    val appLeftOverDao: AppLeftOverDao get() = database.appLeftOverDao()

    fun getLeftOversForPackage(packageName: String): List<AppLeftOverWithDirs> {
        val startTime = SystemClock.elapsedRealtime()
        // A null from the DAO becomes an empty list, so callers never receive null, and the
        // elapsed time is added to the total even when nothing matches.
        val result = appLeftOverDao.findByPackage(packageName) ?: emptyList()
        queryTimeMs += SystemClock.elapsedRealtime() - startTime
        return result
    }

    fun getLeftOversForPath(path: String): List<AppLeftOverWithDirs> {
        val startTime = SystemClock.elapsedRealtime()
        // Strips one leading and one trailing slash, so "/sdcard/Foo/" is looked up as
        // "sdcard/Foo", while "//x" still keeps one slash.
        val normalizedPath = path.removePrefix("/").removeSuffix("/")
        val result = appLeftOverDao.findByPath(normalizedPath) ?: emptyList()
        queryTimeMs += SystemClock.elapsedRealtime() - startTime
        return result
    }

    /**
     * Loads every left-over row just to count them, so the cost grows with the table.
     */
    val leftOverCount: Int
        get() = appLeftOverDao.getAll().size

    val queryTime: Long
        get() = queryTimeMs

    fun newAppBuilder(packageName: String, appName: String): AppBuilder =
        AppBuilder(packageName, appName, this)

    fun initDatabase() {
        // An empty left-over table is the only sign that the database was never filled, so a call
        // after a successful fill does nothing.
        if (appLeftOverDao.getAll().isEmpty()) {
            val startTime = System.currentTimeMillis()
            // Running the fill in one transaction means an exception rolls back every insert, so
            // the table stays empty and the next call tries again.
            database.runInTransaction { fillDatabase() }
            DebugLog.debug("DirectoryDbHelper.initDatabase duration [ms] " +
                (System.currentTimeMillis() - startTime))
        }
    }

    fun newAppBuilderWithVersionName(packageName: String, appName: String, versionName: String): AppBuilder =
        AppBuilder(packageName, appName, this)

    fun newVersionedAppBuilder(packageName: String, appName: String, versionName: String, code: Int): AppBuilder =
        AppBuilder(packageName, appName, this)

    val junkDirDao: JunkDirDao get() = database.junkDirDao()

    val excludedDirDao: ExcludedDirDao get() = database.excludedDirDao()

    val usefulCacheDirDao: UsefulCacheDirDao get() = database.usefulCacheDirDao()

    fun insertAloneDir(path: String, type: JunkFolderType) {
        // Id 0 lets SQLite assign a fresh row id, because the insert binds it through nullif, and
        // the path passes through BuilderUtils.trimSlashes before it is stored.
        aloneDirDao.insert(AloneDir(0, BuilderUtils.trimSlashes(path), type.id))
    }

    fun addUnknownDir(path: String) {
        insertAloneDir(path, JunkFolderType.UNKNOWN)
    }

    fun getAloneDirs(): List<AloneDir> = aloneDirDao.getAll()

    /**
     * The DbMaker steps run strictly as prepare, fill, finish on one maker, all inside the
     * transaction that initDatabase opens.
     */
    private fun fillDatabase() {
        val maker = DbMaker(this)
        maker.prepare()
        maker.fill()
        maker.finish()
    }
}
