/*
 * Three read-only fields that the basic and banner-event native ad classes implement.
 */
package com.avast.android.feed.tracking

public interface CommonNativeAdTrackingData {
    public val inAppPlacement: String
    public val network: String
    public val mediator: String
}
