/*
 * An ad network that plays the reward videos of a RewardVideo: it follows the activity lifecycle,
 * takes the config bundle, and reports to the listener when a video can be shown.
 */
package com.avast.android.rewardvideos

import android.os.Bundle

interface RewardVideoMediatorBase : RewardVideoBase {
    /** The name callers pass as placementId to pick this mediator, e.g. "ironsource". */
    val name: String

    fun setConfig(config: Bundle)

    fun isAvailable(entryPointId: String): Boolean

    fun show(entryPointId: String)
}
