/*
 * Tracks the advice (tip) cards: shown and tapped, each with the advice's analytics id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class TipCardEvent(val adviceId: String) : BaseDomainEvent() {
    override val id: String = "tip_card_event"

    class Shown(adviceId: String) : TipCardEvent(adviceId)
    class Tapped(adviceId: String) : TipCardEvent(adviceId)
}
