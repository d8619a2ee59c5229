/*
 * Reward-video mediator over the IronSource (LevelPlay) network: loads a rewarded ad of the
 * configured ad unit, passes the user's third-party consent on, and shows the ad in the resumed
 * activity under the entry point's placement name.
 */
package com.avast.android.rewardvideos.mediators.ironsource

import android.app.Activity
import android.os.Bundle
import com.avast.android.rewardvideos.KEY_AD_UNIT_ID
import com.avast.android.rewardvideos.KEY_THIRD_PARTY_CONSENT
import com.avast.android.rewardvideos.RewardVideoListener
import com.avast.android.rewardvideos.RewardVideoMediatorBase
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

class IronSourceRewardVideo : RewardVideoMediatorBase {
    override val name: String = "ironsource"

    private var listener: RewardVideoListener? = null
    private var activity: Activity? = null
    private var ad: LevelPlayRewardedAd? = null

    private val adListener = object : LevelPlayRewardedAdListener {
        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            listener?.onRewardVideoAvailabilityChanged(true)
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            listener?.onRewardVideoAvailabilityChanged(false)
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = Unit

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) = Unit

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            ad?.loadAd()
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            ad?.loadAd()
        }
    }

    override fun setConfig(config: Bundle) {
        IronSource.setConsent(config.getBoolean(KEY_THIRD_PARTY_CONSENT))
        val adUnitId = config.getString(KEY_AD_UNIT_ID) ?: return
        if (ad?.adUnitId != adUnitId) {
            ad = LevelPlayRewardedAd(adUnitId).also {
                it.setListener(adListener)
                it.loadAd()
            }
            listener?.onRewardVideoAvailabilityChanged(ad?.isAdReady() == true)
        }
    }

    override fun isAvailable(entryPointId: String): Boolean =
        ad?.isAdReady() == true && !LevelPlayRewardedAd.isPlacementCapped(entryPointId)

    override fun show(entryPointId: String) {
        val activity = activity ?: return
        ad?.showAd(activity, entryPointId)
    }

    override fun setListener(rewardListener: RewardVideoListener?) {
        listener = rewardListener
    }

    override fun onCreate(activity: Activity) {
        this.activity = activity
    }

    override fun onResume(activity: Activity) {
        this.activity = activity
    }

    override fun onPause(activity: Activity) = Unit

    override fun onStop(activity: Activity) = Unit

    override fun onDestroy(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }
}
