/*
 * Fills the directory database with the folders that apps leave on shared storage: per app its
 * root folders, the junk folders inside them, and the folders that must be kept. The list is the
 * plainest working set; each entry goes through an AppBuilder.
 */
package com.avast.android.cleanercore.internal.directorydb.dbMaker

import com.avast.android.cleanercore.internal.directorydb.DirectoryDbHelper
import com.avast.android.cleanercore.internal.directorydb.model.DataType

class DbMaker(private val dbHelper: DirectoryDbHelper) {

    /**
     * Nothing to set up: the helper fills an empty database only.
     */
    fun prepare() = Unit

    fun fill() {
        dbHelper.newAppBuilder("com.whatsapp", "WhatsApp")
            .addRootDir("WhatsApp")
            .addJunkDir(".Shared")
            .addJunkDir(".trash")
            .addExcludedDir("Media", DataType.OFFLINE_MEDIA)
            .addExcludedDir("Backups", DataType.BACKUP)
            .save()
        dbHelper.newAppBuilder("org.telegram.messenger", "Telegram")
            .addRootDir("Telegram")
            .addExcludedDir("Telegram Images", DataType.OFFLINE_MEDIA)
            .addExcludedDir("Telegram Video", DataType.OFFLINE_MEDIA)
            .save()
    }

    fun finish() = Unit
}
