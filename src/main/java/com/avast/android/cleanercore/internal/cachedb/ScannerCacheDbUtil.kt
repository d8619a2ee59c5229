/*
 * Drops the scanner's cached results after an app update, so the next scan starts from nothing.
 */
package com.avast.android.cleanercore.internal.cachedb

import android.content.Context
import eu.inmite.android.fw.DebugLog

object ScannerCacheDbUtil {

    private const val DATABASE_NAME = "scanner_cache.db"

    fun clearData(context: Context) {
        val deleted = context.deleteDatabase(DATABASE_NAME)
        DebugLog.d("ScannerCacheDbUtil.clearData() - deleted: $deleted")
    }
}
