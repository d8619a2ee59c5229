/*
 * Bus event carrying the new premium state as a single Boolean.
 */
package com.avast.android.cleaner.busEvents

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PremiumChangedEvent(
    val premium: Boolean,
) : BusEvent
