/*
 * Builds open helpers whose database files live in the no-backup directory, wrapping each one so
 * that older files are moved there first.
 */
package com.avast.android.campaigns.db

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

internal class SQLiteNoBackupDbMigrationOpenHelperFactory(
    private val delegate: SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory()
) :
    SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = configuration.context
        // Only the callback and name are carried into the new configuration, with
        // noBackupDirectory(true) added. A null name is passed to the wrapper as an empty string.
        val delegateConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .callback(configuration.callback)
            .name(configuration.name)
            .noBackupDirectory(true)
            .build()
        return SQLiteNoBackupDbMigrationOpenHelper(context, configuration.name ?: "", delegate.create(delegateConfiguration))
    }
}
