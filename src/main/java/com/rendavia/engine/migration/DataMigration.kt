/*
 * One migration of data kept by an older version of a library; tag names it, needsMigration
 * tells whether there is anything to move, migrate moves it.
 */
package com.rendavia.engine.migration

interface DataMigration {
    val tag: String

    fun needsMigration(): Boolean

    suspend fun migrate(): Result<Unit>
}
