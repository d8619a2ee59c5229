/*
 * Models the three interactions with the result permission tip as singleton subtypes. All of them
 * report the id result_permission_tip_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class ResultPermissionTipEvent : BaseDomainEvent() {
    override val id: String
        get() = "result_permission_tip_event"

    data object Shown : ResultPermissionTipEvent()

    data object Dismissed : ResultPermissionTipEvent()

    data object Tapped : ResultPermissionTipEvent()

    companion object
}
