/*
 * Keeps the debug flag in a private in-memory field that isEnabled reads.
 */
package com.avast.android.logging.debug_flag

class InstanceDebugFlag : DebugFlag {
    private var enabled = false
    override val isEnabled: Boolean
        get() = enabled
}
