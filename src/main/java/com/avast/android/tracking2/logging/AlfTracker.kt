/*
 * Consumer that writes each already-converted string at verbose level to the domain-event logger.
 */
package com.avast.android.tracking2.logging

import com.avast.android.tracking2.api.ConsumerTracker

public class AlfTracker : ConsumerTracker<String> {
    override fun track(event: String) {
        LH.domainEventLogger.verbose(event)
    }
}
