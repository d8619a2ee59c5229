/*
 * Base converter that turns card tracking events into template events. convert is final, so
 * subclasses only supply event type codes and may rewrite the session, timestamp and tags params;
 * any event that is not a CardEvent yields null.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

@Suppress("SpellCheckingInspection")
abstract class AbstractCardBurgerConverter : AbstractBurgerConverter() {

    final override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        return if (event is CardEvent) {
            BurgerEvent(
                eventTypes,
                event.createCardFeedBuilder().build(),
                customizeParams(event, event.getCardParams())
            )
        } else {
            null
        }
    }

    abstract val eventTypes: IntArray

    /**
     * By default the params are returned unchanged.
     */
    open fun customizeParams(event: CardEvent, params: MutableList<CustomParam>): List<CustomParam> {
        return params
    }
}
