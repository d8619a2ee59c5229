/*
 * Domain event that wraps a ready-made Bundle of ANR details under the id "anr_event".
 */
package com.avast.android.cleaner.tracking.events

import android.os.Bundle
import com.avast.android.tracking2.api.BaseDomainEvent

class ANREvent(
    val propertiesBundle: Bundle
) : BaseDomainEvent() {
    override val id: String = ID
    companion object {
        private const val ID = "anr_event"
    }
}
