/*
 * Switch telling a logger whether debug mode is on. Implementations answer through either
 * isEnabled or isDebugEnabled(); each member reads the other, so overriding one is enough.
 */
package com.avast.android.logging.debug_flag

interface DebugFlag {
    val isEnabled: Boolean
        get() = isDebugEnabled()

    fun isDebugEnabled(): Boolean = isEnabled
}
