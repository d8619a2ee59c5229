/*
 * Prints formatted lines to standard output, with exceptions printed as stack traces indented
 * under them. The debug switch comes from the logger's own InstanceDebugFlag.
 */
package com.avast.android.logging.console

import com.avast.android.logging.BaseCrashAlfLogger
import com.avast.android.logging.debug_flag.DebugFlag
import com.avast.android.logging.debug_flag.InstanceDebugFlag

class ConsoleAlfLogger protected constructor() : BaseCrashAlfLogger(), DebugFlag {

    private val instanceDebugFlag = InstanceDebugFlag()

    override fun isDebugEnabled(): Boolean {
        return instanceDebugFlag.isDebugEnabled()
    }

    override fun logMessage(logMessage: String) {
        println(logMessage)
    }

    override fun logException(throwable: Throwable) {
        val stringException = throwable.stackTraceToString()
        // Every stack-trace line gets five leading spaces, so it sits visually under its message.
        println(stringException.prependIndent("     "))
    }
}
