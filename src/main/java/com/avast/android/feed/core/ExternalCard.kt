package com.avast.android.feed.core

import com.avast.android.feed.domain.model.plain.CardAnalyticsInfoModel
import com.avast.android.feed.tracking.FeedEvent
import java.util.UUID

/**
 * Models Feed's external card.
 *
 * Be aware of naming convention here. `Native` word is used only for [NativeAd] to help avoid confusion with
 * native ads.
 */
sealed class ExternalCard {

    /**
     * UUID of this [ExternalCard]
     */
    val uuid: UUID = UUID.randomUUID()

    /**
     * Models external card that holds supported ad SDKs.
     *
     * @param adType type of the ad held by this card.
     * @param lazyLoading decides if ad from card should be loaded immediately or only after being displayed to previous banner ad.
     */
    class NativeAd(
        private val analyticsInfo: CardAnalyticsInfoModel,
        private val label: String?,
        private val feedEvent: FeedEvent.ParsingFinished,
        private val networks: List<ExAdNetwork>,
        private val adType: AdType,
        private val lazyLoading: String,
        private val extraInfo: String?
    ) : ExternalCard()

    /**
     * Models external card that holds supported ad SDKs.
     *
     * @param type is dictating whether it should be Plain or Card
     * @param size of the ad (in pixels).
     */
    class Banner(
        private val analyticsInfo: CardAnalyticsInfoModel,
        private val label: String?,
        private val feedEvent: FeedEvent.ParsingFinished,
        private val networks: List<ExAdNetwork>,
        private val size: ExAdSize?,
        private val type: BannerType
    ) : ExternalCard()

    /**
     * Models external card that acts as a temporary placeholder for ad cards.
     */
    class Placeholder(
        private val feedEvent: FeedEvent.ParsingFinished,
        private val networks: List<ExAdNetwork> = emptyList(),
        private val analyticsInfo: CardAnalyticsInfoModel = CardAnalyticsInfoModel.empty(),
        private val label: String? = null
    ) : ExternalCard()
}
