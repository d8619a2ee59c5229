/*
 * Records the user's consent choices; only eulaAccepted is non-null, and it starts as false.
 */
package com.rendavia.mobile.params.dynamic

data class ConsentsParameters (
    val analytics3rdPartyEnabled: Boolean? = null,
    val eulaAccepted: Boolean = false,
    val productDevResearchEnabled: Boolean? = null,
    val personalisedDiscounts: Boolean? = null,
)
