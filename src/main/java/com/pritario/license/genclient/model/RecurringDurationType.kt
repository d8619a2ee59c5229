/*
 * Enumerates recurrence periods from monthly to annually, plus NONE and a separate UNKNOWN
 * constant.
 */
package com.pritario.license.genclient.model

enum class RecurringDurationType {
    NONE,
    MONTHLY,
    QUARTERLY,
    HALF_YEARLY,
    ANNUALLY,

    UNKNOWN
}
