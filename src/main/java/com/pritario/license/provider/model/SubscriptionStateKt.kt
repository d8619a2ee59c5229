/*
 * Builder shortcuts for the two subscription state kinds, plus checks that tell them apart by
 * runtime type.
 */
@file:JvmName("SubscriptionStateKt")

package com.pritario.license.provider.model

fun buildActiveSubscription(initializer: ActiveSubscriptionState.Builder.() -> Unit) =
    ActiveSubscriptionState.Builder().also(initializer).build()

fun buildInactiveSubscription(initializer: InactiveSubscriptionState.Builder.() -> Unit) =
    InactiveSubscriptionState.Builder().also(initializer).build()

val SubscriptionState.isActive
    get() = this is ActiveSubscriptionState

fun SubscriptionState.isAutoRenewing(): Boolean {
    // The safe cast gives null for any state that is not active, and == true turns that null into
    // false.
    return (this as? ActiveSubscriptionState)?.autoRenew == true
}

fun SubscriptionState.isExpired(): Boolean {
    // Any state that is not inactive makes the cast yield null, so this returns false.
    return (this as? InactiveSubscriptionState)?.code == InactiveSubscriptionState.Expired.EXPIRED
}

val SubscriptionState.isInactive
    get() = this is InactiveSubscriptionState
