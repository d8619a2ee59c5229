/*
 * Process-wide mutable flag for ad hoc tracking, initially off.
 */
package com.avast.android.campaigns.tracking

object AdHocTrackingStateHolder {
    var trackingEnabled: Boolean = false
}
