package com.avast.android.campaigns

/**
 * This class is returned upon get screen request
 *
 * @param key key identifying specific messaging
 * @param params screen parameters of the messaging
 * */
data class ScreenRequestKeyResult(
    val key: MessagingKey,
    val params: CampaignScreenParameters,
)
