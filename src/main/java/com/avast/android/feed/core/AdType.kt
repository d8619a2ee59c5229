/*
 * Lists the layouts an ad card can take: full-size posters, full-width or dismissible banners,
 * watermarked and icon card variants, and Unknown as a fallback for unhandled types.
 */
package com.avast.android.feed.core

enum class AdType {

    /**
     * A standalone card - full size rectangle
     */
    PosterAd,

    /**
     * Banner ad type - full screen width
     */
    Banner,

    /**
     * Banner with close button to dismiss the ad.
     */
    CenterBanner,

    /**
     * A PosterAd ad with watermark - simple icon in top right corner
     */
    PosterWatermark,

    CardIconAdV2,

    CardIconAdV2Compact,

    /**
     * A fullscreen card ad with vertical image displayed above the CTA button.
     */
    PosterAdV2,

    /**
     * A fake ad type, used for ad types that are not handled.
     */
    Unknown,
}
