/*
 * An ad network that plays the reward videos of a RewardVideo.
 */
package com.avast.android.rewardvideos

interface RewardVideoMediatorBase
