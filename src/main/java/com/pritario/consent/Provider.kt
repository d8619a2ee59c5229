/*
 * Holds one process-wide Room database, created on the first request.
 */
package com.pritario.consent

import android.content.Context
import androidx.room.Room

object Provider {
    @Volatile
    private var database: ConsentDB? = null

    /**
     * Double-checked locking on a volatile field means the first caller's context builds the
     * database, and later contexts are ignored.
     */
    fun getDatabase(context: Context) = database ?: synchronized(this) {
        database ?: run {
            Room.databaseBuilder(context, ConsentDB::class.java, "consent-db").build().also { database = it }
        }
    }
}
