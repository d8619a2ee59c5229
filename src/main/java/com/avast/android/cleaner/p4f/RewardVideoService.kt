/*
 * Wraps one reward-video instance for the whole app. The first setRewardVideoListener call builds
 * it from a remote config key with the IronSource mediator and registers app-wide activity
 * callbacks. Those callbacks act on the activity passed with the listener. Until that first call,
 * rewardVideo does not exist, so isPossibleToShowVideo returns false and showVideo cannot run. The
 * lifecycle callbacks and the public methods share the currentActivity, activityResumed and
 * videoShowRequested flags, and reset clears the request state and detaches the listener.
 */
package com.avast.android.cleaner.p4f

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.rewardvideos.DefaultRewardVideo
import com.avast.android.rewardvideos.RewardVideo
import com.avast.android.rewardvideos.RewardVideoListener
import com.avast.android.rewardvideos.mediators.ironsource.IronSourceRewardVideo
import com.avast.android.rewardvideos.shepherd2.RewardVideoAppConfig
import com.avast.android.rewardvideos.shepherd2.Shepherd2RewardVideosConfigProvider
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class RewardVideoService(
    private val domainTracker: DomainTracker,
    private val settings: AppSettingsService,
    private val premiumService: PremiumService,
) {
    /**
     * Created lazily by initRewardVideo; showVideo and setRewardVideoListener's listener
     * assignment read it directly, so reading it before the first setRewardVideoListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardVideo: RewardVideo
    /**
     * The activity last passed to setRewardVideoListener; most callbacks act only when their
     * activity equals this one, and it is set back to null when that activity is destroyed.
     */
    private var currentActivity: Activity? = null
    private var videoReady: Boolean = false
    private var videoShowRequested: Boolean = false
    /**
     * Needed for isPossibleToShowVideo to return true; set when any activity starts or
     * currentActivity resumes, and cleared when currentActivity pauses.
     */
    private var activityResumed: Boolean = false

    private fun initRewardVideo(activity: Activity) {
        // This guard limits creation and callback registration to once per process, so a later
        // call with another activity only changes currentActivity and the listener.
        if (!::rewardVideo.isInitialized) {
            rewardVideo = DefaultRewardVideo(
                Shepherd2RewardVideosConfigProvider(
                    activity.getString(com.avast.android.cleaner.R.string.reward_videos_config_key),
                    RewardVideoAppConfig(settings.alwaysAllowed()),
                ), domainTracker.rewardVideoTracking
            ).apply {
                setMediator(IronSourceRewardVideo())
            }

            // Runs on the main thread through the app-wide coroutine scope, using the activity
            // passed to this first initialization.
            AppCoroutineScope.launch(Dispatchers.Main) {
                rewardVideo.onPause(activity)
            }
            val instance = ProjectApp.instance
            // Registered on the application, so every activity in the process reaches these
            // callbacks, not just currentActivity.
            instance.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // An older activity destroyed after a newer one became currentActivity fails
                    // this check and leaves the state untouched.
                    if (currentActivity != null && activity == currentActivity) {
                        DebugLog.d("RewardVideoService - onActivityDestroyed")
                        rewardVideo.onDestroy(activity)
                        currentActivity = null
                    }
                    // An activity listed in ignoredActivities triggers reset and finish whenever
                    // it is destroyed, whether or not it is currentActivity.
                    if (activity::class.qualifiedName in ignoredActivities) {
                        reset()
                        activity.finish()
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (currentActivity != null && activity == currentActivity) {
                        DebugLog.d("RewardVideoService - onActivityPaused")
                        rewardVideo.onPause(activity)
                        activityResumed = false
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (currentActivity != null && activity == currentActivity) {
                        DebugLog.d("RewardVideoService - onActivityResumed")
                        rewardVideo.onResume(activity)
                        activityResumed = true
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityStarted(activity: Activity) {
                    // Unlike the other callbacks, this one has no currentActivity check, so the
                    // start of any activity sets the flag.
                    activityResumed = true
                }

                override fun onActivityStopped(activity: Activity) {
                }
            })
        }
    }

    val isVideoReady: Boolean
        get() = videoReady

    /**
     * Requires an available placement, no active trial and activityResumed all at once. For
     * example, an available video with the activity resumed gives true, but the same case during a
     * trial gives false.
     */
    fun isPossibleToShowVideo(placement: String): Boolean {
        if (!::rewardVideo.isInitialized) {
            return false
        }
        // Uses the same mediator name that showVideo passes, so the check and the show refer to
        // one ad source.
        val videoAvailable = rewardVideo.checkPlacement(placement, "ironsource")
        val isPremium = premiumService.isTrialActive()
        val possibleToShow = videoAvailable && !isPremium && activityResumed
        DebugLog.d(
            "RewardVideoService.isPossibleToShowVideo($placement): $possibleToShow, video " +
                    "available: $videoAvailable, user " +
                    "is not pro: ${!isPremium}, is placement capped: " +
                    "${LevelPlayRewardedAd.isPlacementCapped(placement)}"
        )
        return possibleToShow
    }

    /**
     * Must be called before showVideo; the first call also builds rewardVideo using this
     * activity's resources.
     */
    fun setRewardVideoListener(activity: Activity, listener: RewardVideoListener) {
        DebugLog.d("RewardVideoService.setRewardVideoListener()")
        initRewardVideo(activity)
        currentActivity = activity
        rewardVideo.setListener(listener)
    }

    fun setVideoShowRequested(value: Boolean) {
        videoShowRequested = value
    }

    fun showVideo(placement: String) {
        rewardVideo.show(placement, "ironsource")
    }

    val isVideoShowRequested: Boolean
        get() = videoShowRequested

    /**
     * Keeps rewardVideo and currentActivity, so a later setRewardVideoListener reuses the same
     * instance without registering callbacks again.
     */
    fun reset() {
        videoReady = false
        videoShowRequested = false
        if (::rewardVideo.isInitialized) {
            rewardVideo.setListener(null)
        }
    }

    companion object {
        // Ad SDK activities whose destruction resets the service and finishes them
        private val ignoredActivities = listOf("com.ironsource.sdk.controller.ControllerActivity")
    }
}
