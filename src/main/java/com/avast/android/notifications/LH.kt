/*
 * Holds a logger tagged "notifications", created only on first access.
 */
package com.avast.android.notifications

import com.avast.android.logging.Alf

internal object LH {
    private val lazyLogger = lazy { Alf("notifications") }
    val logger: Alf by lazyLogger
}
