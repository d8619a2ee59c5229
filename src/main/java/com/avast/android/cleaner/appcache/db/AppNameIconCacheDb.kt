/*
 * Stores cached app titles keyed by package name in CleanerDatabase through its DAO, offering
 * delete, insert and read-all; the DAO is fetched on first use and then reused.
 */
package com.avast.android.cleaner.appcache.db

import com.avast.android.cleanercore.internal.CleanerDatabase
import com.avast.android.cleanercore.internal.dao.CachedAppDao
import com.avast.android.cleanercore.internal.entity.CachedApp
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class AppNameIconCacheDb(private val database: CleanerDatabase) {

    /**
     * Lazy holder, so the DAO is read from the database only on the first call.
     */
    private val cachedAppDaoLazy = lazy { database.cachedAppDao }
    private val cachedAppDao: CachedAppDao
        get() = cachedAppDaoLazy.value

    fun removePackage(packageName: String) {
        cachedAppDao.delete(packageName)
    }

    fun saveApp(packageName: String, title: String) {
        cachedAppDao.insert(CachedApp(packageName, title))
    }

    fun getCachedApps(): List<CachedApp> {
        return cachedAppDao.getAll()
    }
}
