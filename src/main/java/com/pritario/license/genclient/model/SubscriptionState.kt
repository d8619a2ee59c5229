/*
 * Fixed set of five subscription states; declaration order sets each constant's ordinal.
 */
package com.pritario.license.genclient.model

enum class SubscriptionState {
    ENABLED, DISABLED, SUSPENDED, PARTNER_CANCELLED, PENDING_PURCHASE
}
