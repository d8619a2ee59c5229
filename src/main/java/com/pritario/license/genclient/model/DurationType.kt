/*
 * Duration kinds with one boolean check for each known kind.
 */
package com.pritario.license.genclient.model

enum class DurationType {
    FIXED,
    PERPETUAL,
    RECURRING,
    PARTNER_MANAGED,
    UNKNOWN;

    /**
     * UNKNOWN has no flag of its own and reads false on all four.
     */
    val isFixed: Boolean get() = this == FIXED
    val isPartnerManaged: Boolean get() = this == PARTNER_MANAGED
    val isPerpetual: Boolean get() = this == PERPETUAL
    val isRecurring: Boolean get() = this == RECURRING
}
