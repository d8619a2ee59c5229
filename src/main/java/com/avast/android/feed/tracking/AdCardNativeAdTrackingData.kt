/*
 * Native ad data of an ad card: the common network, placement and mediator fields plus the ad
 * unit, its label and whether the ad is an advertisement.
 */
package com.avast.android.feed.tracking

public interface AdCardNativeAdTrackingData : CommonNativeAdTrackingData {
    public val adUnitId: String
    public val label: String
    public val isAdvertisement: Boolean
}
