/*
 * A database that holds the cleaned-item records; the app's own database or the default one.
 */
package com.avast.android.cleaner.quickClean.db

interface CleanedItemsDatabaseContract {
    fun getCleanedItemsDao(): CleanedItemsDaoContract
}
