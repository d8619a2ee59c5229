/*
 * Reward video that follows the remote config of its provider and plays through the mediator set
 * on it: the config (and user data) go to the mediator, a placement is shown only while the config
 * enables videos and the named mediator has one, and each show is tracked.
 */
package com.avast.android.rewardvideos

import android.app.Activity
import android.os.Bundle
import com.avast.android.rewardvideos.tracking.RewardVideoShowEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider

class DefaultRewardVideo(
    configProvider: ConfigProvider<*>,
    private val tracker: Tracker<DomainEvent>,
) : RewardVideo {

    private var config = Bundle()
    private var mediator: RewardVideoMediatorBase? = null
    private var listener: RewardVideoListener? = null

    init {
        configProvider.setListener { bundle ->
            config.putAll(bundle)
            mediator?.setConfig(Bundle(config))
        }
    }

    override fun setUserData(id: String, gender: String) {
        config.putString("user_id", id)
        config.putString("user_gender", gender)
        mediator?.setConfig(Bundle(config))
    }

    override fun setMediator(mediator: RewardVideoMediatorBase) {
        this.mediator = mediator
        mediator.setListener(listener)
        mediator.setConfig(Bundle(config))
    }

    override fun setListener(rewardListener: RewardVideoListener?) {
        listener = rewardListener
        mediator?.setListener(rewardListener)
    }

    override fun checkPlacement(entryPointId: String, placementId: String): Boolean {
        val mediator = mediator ?: return false
        return config.getBoolean(KEY_ENABLED) && mediator.name == placementId && mediator.isAvailable(entryPointId)
    }

    override fun show(entryPointId: String, placementId: String) {
        if (!checkPlacement(entryPointId, placementId)) {
            listener?.onRewardVideoAvailabilityChanged(false)
            return
        }
        tracker.track(RewardVideoShowEvent(entryPointId, placementId))
        mediator?.show(entryPointId)
    }

    override fun onCreate(activity: Activity) {
        mediator?.onCreate(activity)
    }

    override fun onResume(activity: Activity) {
        mediator?.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        mediator?.onPause(activity)
    }

    override fun onStop(activity: Activity) {
        mediator?.onStop(activity)
    }

    override fun onDestroy(activity: Activity) {
        mediator?.onDestroy(activity)
    }
}
