/*
 * Keys of the reward-video config bundle that the config provider fills and the reward video and
 * its mediator read.
 */
package com.avast.android.rewardvideos

/** Whether reward videos are offered at all (remote config). */
const val KEY_ENABLED = "reward_videos_enabled"

/** Ad unit of the mediator's network (remote config). */
const val KEY_AD_UNIT_ID = "reward_videos_ad_unit_id"

/** Whether the user allowed third-party (personalised) ads. */
const val KEY_THIRD_PARTY_CONSENT = "reward_videos_third_party_consent"
