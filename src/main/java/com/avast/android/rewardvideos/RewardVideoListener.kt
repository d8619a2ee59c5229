/*
 * Receives the events of a reward video (its implementers are notified by the reward video they
 * are set on).
 */
package com.avast.android.rewardvideos

interface RewardVideoListener {
    /** A video became ready to show, or none can be shown. */
    fun onRewardVideoAvailabilityChanged(isAvailable: Boolean) {}
}
