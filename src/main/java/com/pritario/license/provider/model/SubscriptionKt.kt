/*
 * Configures a fresh Subscription.Builder through a lambda, then builds it; Java sees the class
 * SubscriptionKt.
 */
@file:JvmName("SubscriptionKt")

package com.pritario.license.provider.model

fun buildSubscription(initializer: Subscription.Builder.() -> Unit) =
    Subscription.Builder().also(initializer).build()
