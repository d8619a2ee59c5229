/*
 * Card-level tracking fields shared by the basic and error card records; only testVariant may be
 * null.
 */
package com.avast.android.feed.tracking

public interface CommonCardTrackingData {
    public val analyticsId: String
    public val feedId: String
    public val testVariant: String?
    public val feedProtocolVersion: Int
    public val cardCategory: CardCategory
    public val cardUUID: String
}
