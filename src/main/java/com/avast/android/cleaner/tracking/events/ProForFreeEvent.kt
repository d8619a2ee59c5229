/*
 * Defines the pro-for-free tracking events as one sealed hierarchy. It holds an ad-loading event
 * that carries video availability, plus singleton tap events for the Quick Clean and Sleep Mode
 * choices.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class ProForFreeEvent : BaseDomainEvent() {

    /**
     * Every subtype, nested ones included, inherits this one id. The Firebase converter is
     * registered under the same string.
     */
    private val eventId = "pro_for_free_event"

    override val id: String
        get() = eventId

    data class AdLoading(val videoAvailable: Boolean) : ProForFreeEvent()

    sealed class QuickClean : ProForFreeEvent() {
        data object CleaningCreditChoiceTapped : QuickClean()

        data object WatchAdChoiceTapped : QuickClean()

        data object UpgradeChoiceTapped : QuickClean()

        data object BasicCleanChoiceTapped : QuickClean()
    }

    sealed class SleepMode : ProForFreeEvent() {
        data object CleaningCreditChoiceTapped : SleepMode()

        data object WatchAdChoiceTapped : SleepMode()

        data object UpgradeChoiceTapped : SleepMode()
    }

    companion object
}
