/*
 * Holds one logger tagged feed-tracking-burger, which is created on the first getLogger call and
 * then reused.
 */
package com.avast.android.feed.converter.burger.tracking

import com.avast.android.logging.Alf

internal object LH {

    private val loggerLazy: Lazy<Alf> = lazy { createLogger() }
    private fun createLogger(): Alf = Alf("feed-tracking-burger")

    fun getLogger(): Alf = loggerLazy.value
}
