/*
 * Contract for a reward video component driven by an Activity's resume, pause, stop and destroy
 * callbacks, plus a listener.
 */
package com.avast.android.rewardvideos

import android.app.Activity

interface RewardVideoBase {
    fun onCreate(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onStop(activity: Activity)
    fun onDestroy(activity: Activity)

    fun setListener(rewardListener: RewardVideoListener?)
}
