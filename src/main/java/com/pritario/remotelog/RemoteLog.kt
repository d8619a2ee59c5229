/*
 * Forwards each reported throwable to every logger held in a concurrent map, reached through one
 * lazily created shared instance from getInstance.
 */
package com.pritario.remotelog

import android.annotation.SuppressLint
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as a multiplexer that forwards each logged throwable to every registered logger.
 */
@SuppressLint("NewApi")
class RemoteLog : RemoteLogger {

    companion object {

        private var instance: RemoteLog? = null

        fun getInstance(): RemoteLog {
            if (instance == null) {
                instance = RemoteLog()
            }
            return instance!!
        }
    }

    /** The registered loggers */
    private val loggers: ConcurrentHashMap<Any, RemoteLogger> = ConcurrentHashMap()

    override fun logThrowable(throwable: Throwable) {
        // Iteration over a ConcurrentHashMap is weakly consistent, so a logger added or removed
        // mid-call may or may not receive that throwable.
        for ((_, value) in loggers) {
            value.logThrowable(throwable)
        }
    }
}
