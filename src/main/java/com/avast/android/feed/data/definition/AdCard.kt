/*
 * Describes the ad cards of the feed, parsed from JSON by adapters that Moshi generates because of
 * the JsonClass annotations. The sealed AdCard holds the ad settings shared by its two forms: a
 * native card with media and screen flags, and a typed card carrying a type string. Both also
 * inherit analytics, slot, weight and conditions from Card. When a key is missing from the JSON,
 * the Kotlin default in the constructor is used instead.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed, every AdCard is a CardNativeAd or a CardTypedAd, so a when over AdCard can cover
 * both without an else branch.
 */
sealed class AdCard : Card() {

    abstract val color: String?

    abstract val lazyLoading: String

    /**
     * Both subclasses default this to "none" when the JSON has no "mediator" key.
     */
    abstract val mediator: String

    /**
     * Defaults to an empty list in both subclasses, never null.
     */
    abstract val networks: List<Network>

    /**
     * Kept as the raw string from JSON; both subclasses accept null.
     */
    abstract val admobAdChoiceLogoPosition: String?

    @JsonClass(generateAdapter = true)
    data class CardNativeAd(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "color") override val color: String?,
        @Json(name = "lazyloading") override val lazyLoading: String = "",
        @Json(name = "mediator") override val mediator: String = "none",
        @Json(name = "networks") override val networks: List<Network> = emptyList(),
        @Json(name = "clickability") val clickability: String?,
        @Json(name = "admobAdChoiceLogoPosition") override val admobAdChoiceLogoPosition: String?,
        @Json(name = "showMedia") val showMedia: Boolean,
        @Json(name = "useMediaView") val useMediaView: Boolean,
        @Json(name = "appOfTheDay") val appOfTheDay: Boolean?,
        @Json(name = "applockScreen") val applockScreen: Boolean?,
        @Json(name = "short") val isShort: Boolean?
    ) : AdCard() {

        // Written by hand, so it replaces the data class toString; the three media flags are
        // printed with an "is" prefix (isShowMedia, for example).
        override fun toString(): String = "CardNativeAd(" +
            "id=$id, " +
            "analyticsInfo=$analyticsInfo, " +
            "slot=$slot, " +
            "weight=$weight, " +
            "conditions=$conditions, " +
            "color=$color, " +
            "lazyLoading=$lazyLoading, " +
            "mediator=$mediator, " +
            "networks=$networks, " +
            "clickability=$clickability, " +
            "admobAdChoiceLogoPosition=$admobAdChoiceLogoPosition, " +
            "isShowMedia=$showMedia, " +
            "isUseMediaView=$useMediaView, " +
            "isAppOfTheDay=$appOfTheDay, " +
            "isApplockScreen=$applockScreen, " +
            "isShort=$isShort)"
    }

    /**
     * Has the same shared fields as CardNativeAd but no media flags; type has no default and is
     * non-null, so a JSON card without "type" fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class CardTypedAd(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "analytics") override val analyticsInfo: AnalyticsInfo,
        @Json(name = "slot") override val slot: Int = 0,
        @Json(name = "weight") override val weight: Int = 1,
        @Json(name = "conditions") override val conditions: List<Condition>,
        @Json(name = "color") override val color: String?,
        @Json(name = "lazyloading") override val lazyLoading: String = "",
        @Json(name = "mediator") override val mediator: String = "none",
        @Json(name = "networks") override val networks: List<Network> = emptyList(),
        @Json(name = "clickability") val clickability: String?,
        @Json(name = "admobAdChoiceLogoPosition") override val admobAdChoiceLogoPosition: String?,
        @Json(name = "type") val type: String
    ) : AdCard() {

        /**
         * Lists every constructor field in order, ending with type.
         */
        override fun toString(): String = "CardTypedAd(" +
            "id=$id, " +
            "analyticsInfo=$analyticsInfo, " +
            "slot=$slot, " +
            "weight=$weight, " +
            "conditions=$conditions, " +
            "color=$color, " +
            "lazyLoading=$lazyLoading, " +
            "mediator=$mediator, " +
            "networks=$networks, " +
            "clickability=$clickability, " +
            "admobAdChoiceLogoPosition=$admobAdChoiceLogoPosition, " +
            "type=$type)"
    }
}
