/*
 * What the app itself decides for its reward videos: whether the user allowed third-party ads.
 */
package com.avast.android.rewardvideos.shepherd2

data class RewardVideoAppConfig(val isThirdPartyConsentGranted: Boolean)
