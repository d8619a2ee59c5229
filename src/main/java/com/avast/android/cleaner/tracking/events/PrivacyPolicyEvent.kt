/*
 * Two payload-free privacy policy update events, shown and tapped, share one id that their
 * Firebase converter registers under.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class PrivacyPolicyEvent : BaseDomainEvent() {
    override val id: String = "privacy_policy_event"

    data object UpdateShown : PrivacyPolicyEvent()
    data object UpdateTapped : PrivacyPolicyEvent()

    companion object
}
