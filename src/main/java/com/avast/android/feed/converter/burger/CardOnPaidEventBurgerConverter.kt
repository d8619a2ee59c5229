/*
 * Maps the ad on-paid card event to event types 27, 3, 1, and does not override customizeParams.
 */
package com.avast.android.feed.converter.burger

internal object CardOnPaidEventBurgerConverter : AbstractCardBurgerConverter() {

    override val eventTypes = intArrayOf(27, 3, 1)

    override val supportedEvents = setOf("com.avast.android.feed2.card_ad_on_paid_event")
}
