/*
 * Receives the events of a reward video (its implementers are notified by the reward video they
 * are set on).
 */
package com.avast.android.rewardvideos

interface RewardVideoListener
