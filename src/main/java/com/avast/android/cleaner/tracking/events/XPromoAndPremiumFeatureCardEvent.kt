/*
 * Models card events for premium feature ads and cross-promotion on the dashboard and result
 * screen. Each event carries an action and a location. Premium feature events add a card type,
 * while cross-promotion cards are told apart only by subclass (Privacy or Security). Every
 * instance reports the same id string, the one the Firebase converter registers with.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.dashboard.card.PremiumFeatureCardType
import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * Event related to premium feature advertisement, cross promotion on the result
 * screen and dashboard.
 */
sealed class XPromoAndPremiumFeatureCardEvent(
    val action: Action,
    val location: Location
) : BaseDomainEvent() {
    private val eventId: String = "xpromo_and_premium_feature_card_event"
    override val id: String get() = eventId

    /**
     * The converter matches both enums exhaustively, so a new constant needs a matching name
     * string there.
     */
    enum class Action { TAPPED, SHOWN }
    enum class Location { DASHBOARD, RESULT_SCREEN }

    /** Event related to premium feature advertisement card. */
    class PremiumFeature(
        action: Action,
        location: Location,
        val cardType: PremiumFeatureCardType
    ) : XPromoAndPremiumFeatureCardEvent(action, location)

    /** Event related to cross promotion (xpromo) cards. */
    sealed class XPromo(action: Action, location: Location) : XPromoAndPremiumFeatureCardEvent(action, location) {
        /** Privacy xpromo card. */
        class Privacy(action: Action, location: Location) : XPromo(action, location)
        /** Security xpromo card. */
        class Security(action: Action, location: Location) : XPromo(action, location)
    }

    companion object
}
