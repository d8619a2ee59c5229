/*
 * Subscription start or end event. The private constructor limits creation to the two factories,
 * which fix the name and take the category and expiration from the caller.
 */
package com.avast.android.campaigns.events

/**
 * Parameters come in the order name then category, and are swapped back when passed to AppEvent,
 * which takes category first.
 */
internal class SubscriptionChangedEvent private constructor(name: String, category: String, expiration: Long) : AppEvent(category, name, expiration) {
    override val eventType: String = EVENT_TYPE

    companion object {
        private const val EVENT_TYPE = "subscription_changed"

        fun forSubscriptionStart(category: String, expiration: Long): SubscriptionChangedEvent = SubscriptionChangedEvent("subscription_start", category, expiration)

        fun forSubscriptionEnd(category: String, expiration: Long): SubscriptionChangedEvent = SubscriptionChangedEvent("subscription_end", category, expiration)
    }
}
