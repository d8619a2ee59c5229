/*
 * Builds a SubscriptionLifecycle from a lambda that configures a fresh Builder.
 */
@file:JvmName("SubscriptionLifecycleKt")

package com.pritario.license.provider.model

fun buildSubscriptionLifecycle(initializer: SubscriptionLifecycle.Builder.() -> Unit) =
    SubscriptionLifecycle.Builder().also(initializer).build()
