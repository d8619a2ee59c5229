/*
 * Lists the SAFEGUARD and REPLACE reschedule reasons, with no data or behavior.
 */
package com.avast.android.campaigns.messaging

enum class RescheduleReason {
    SAFEGUARD, REPLACE
}
