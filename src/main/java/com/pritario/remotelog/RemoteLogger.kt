/*
 * A sink for throwables that should be reported remotely; RemoteLog fans each one out to all of
 * its registered loggers.
 */
package com.pritario.remotelog

interface RemoteLogger {
    fun logThrowable(throwable: Throwable)
}
