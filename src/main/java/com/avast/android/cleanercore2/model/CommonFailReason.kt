/*
 * Fail reasons shared by every operation: none (cleaned), not yet set, unknown and cancelled.
 */
package com.avast.android.cleanercore2.model

sealed class CommonFailReason {
    object NONE : AnyFailReason("none")
    object UNDEFINED : AnyFailReason("undefined")
    object UNKNOWN : AnyFailReason("unknown")
    object CANCELED : AnyFailReason("canceled")
}
