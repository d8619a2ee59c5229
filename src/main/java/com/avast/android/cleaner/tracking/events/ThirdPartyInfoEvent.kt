/*
 * Reports the device ids handed to third parties (attribution) together with the Singular
 * session id; an id that can't be read is null.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class ThirdPartyInfoEvent(
    val androidId: String?,
    val advertisingId: String?,
    val appSetId: String?,
    val sessionId: String,
) : BaseDomainEvent() {
    override val id: String = "third_party_info_event"
}
