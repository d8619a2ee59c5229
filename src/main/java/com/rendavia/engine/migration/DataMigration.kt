/*
 * One step that moves stored data from an older format into a newer one: it says whether it has
 * work to do and then does it, reporting the outcome as a Result.
 */
package com.rendavia.engine.migration

interface DataMigration {
    /** Names the migration in logs and bookkeeping. */
    val tag: String

    fun needsMigration(): Boolean

    suspend fun migrate(): Result<Unit>
}
