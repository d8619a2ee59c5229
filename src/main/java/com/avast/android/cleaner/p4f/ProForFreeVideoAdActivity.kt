/*
 * Runs a gate that waits for a rewarded video to become available, shows it, and returns RESULT_OK
 * or RESULT_CANCELED to the caller. onCreate reads the flow type, registers as the reward video
 * listener and starts a 25-second timeout. onResume or the availability callback then asks the
 * service to show the video. Back or up navigation, going offline and the timeout all go through
 * showErrorAndFinish. The resultSet and errorShown flags, together with the service's
 * show-requested state, decide whether onDestroy still has to report a result.
 */
package com.avast.android.cleaner.p4f

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.busEvents.ConnectivityOfflineEvent
import com.avast.android.cleaner.databinding.ActivityProForFreeVideoAdLoadingBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.ProForFreeEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.rewardvideos.RewardVideoListener

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.torvador.easyAnvil.core.annotations.Injected

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Injected
class ProForFreeVideoAdActivity : BaseBindingActivity(), RewardVideoListener {

    /**
     * Each flow supplies two toasts: notAvailableErrorRes for a timeout or going offline before
     * the video is requested, and interruptedErrorRes for back or up navigation, or for
     * destruction before the video is ready.
     */
    enum class FlowType(
        @StringRes val notAvailableErrorRes: Int,
        @StringRes val interruptedErrorRes: Int
    ) {
        CLEAN(
            notAvailableErrorRes = com.avast.android.cleaner.translations.R.string.pro_for_free_clean_premium_locked_success_video_not_available,
            interruptedErrorRes = com.avast.android.cleaner.translations.R.string.pro_for_free_clean_premium_locked_user_action_required
        ),
        SLEEP_MODE(
            notAvailableErrorRes = com.avast.android.cleaner.translations.R.string.gna_rewarded_video_ad_error,
            interruptedErrorRes = com.avast.android.cleaner.translations.R.string.gna_rewarded_video_user_interaction_error
        )
    }

    companion object {
        const val EXTRA_FLOW_TYPE = "EXTRA_FLOW_TYPE"

        fun createIntent(activity: Activity, flowType: FlowType): Intent {
            return Intent(activity, ProForFreeVideoAdActivity::class.java).apply {
                // The flow is sent as its ordinal, so reordering the entries changes what existing
                // intents decode to in onCreate.
                putExtra(EXTRA_FLOW_TYPE, flowType.ordinal)
            }
        }
    }

    // region properties

    private var adLoadingEventSent = false

    override val trackedScreen: TrackedScreen = TrackedScreenList.PRO_FOR_FREE_VIDEO_AD

    override val binding by activityViewBinding(ActivityProForFreeVideoAdLoadingBinding::inflate)

    @Inject
    lateinit var rewardVideoService: RewardVideoService

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var premiumService: PremiumService

    /**
     * Set once a result has been chosen, so onDestroy does not pick a second one.
     */
    private var resultSet = false

    private lateinit var flowType: FlowType

    private val placementName: String
        get() = getString(R.string.pro_for_free_reward_video_placement)

    private var errorShown = false

    /**
     * Parent job of the timeout coroutine; cancelling it from the availability callback, the error
     * path or onDestroy stops the timer.
     */
    private val timeoutJob = Job()

    // endregion

    // region OnCreate flow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusService.register(this)
        // A missing extra gives -1, and getOrNull turns it or any out-of-range ordinal into null,
        // so creation fails with an exception.
        flowType = FlowType.entries.getOrNull(
            intent.getIntExtra(EXTRA_FLOW_TYPE, -1)
        ) ?: throw IllegalArgumentException("Missing EXTRA_FLOW_TYPE intent extra")

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { showInterruptedError() }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // With this debug flag the video is skipped and the caller gets RESULT_OK at once; the
        // listener and the timeout are never set up.
        if (DebugPrefUtil.isShowBoostersMenuEnabled(this)) {
            resultSet = true
            setResult(RESULT_OK)
            finish()
            return
        }

        rewardVideoService.setRewardVideoListener(this, this)
        startTimeout()
    }

    override fun onDestroy() {
        if (!resultSet) {
            // With no result yet, a video that is neither ready nor requested counts as an
            // interruption, while a ready video counts as success.
            if (!rewardVideoService.isVideoReady && !rewardVideoService.isVideoShowRequested) {
                showInterruptedError()
            }
            if (rewardVideoService.isVideoReady) {
                finishWithSuccess()
            }
        }
        super.onDestroy()
        EventBusService.unregister(this)
        timeoutJob.cancel()
    }

    private fun finishWithSuccess() {
        resultSet = true
        rewardVideoService.reset()
        // resultSet and reset always happen; setResult and finish are skipped if the activity is
        // already finishing, as during onDestroy.
        if (!isFinishing) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Closes the screen; any result still unset is chosen later in onDestroy.
        if (premiumService.isTrialActive()) {
            finish()
        }

        if (errorShown) {
            finish()
        }

        // Checked on every resume, but errorShown and the show-requested flag stop a second show
        // request after the first one.
        if (rewardVideoService.isPossibleToShowVideo(placementName) && !rewardVideoService.isVideoShowRequested && !errorShown) {
            lifecycleScope.launch {
                // After 1000 ms the callback is re-run with true, and it checks availability and
                // errorShown again before showing.
                delay(1000)
                onRewardVideoAvailabilityChanged(true)
            }
        }
    }

    private fun startTimeout() {
        lifecycleScope.launch(timeoutJob + Dispatchers.Main) {
            // 25000 ms without a show request ends in the not-available error.
            delay(25000)
            if (!rewardVideoService.isVideoShowRequested) {
                showNotAvailableError()
            }
        }
    }

    // endregion

    // region error display

    private fun showErrorAndFinish(@StringRes messageRes: Int) {
        // Sets resultSet and errorShown before finishing, so onDestroy keeps the cancel result and
        // no video is started afterwards.
        resultSet = true
        rewardVideoService.reset()
        binding.message.visibility = View.GONE
        errorShown = true
        setResult(RESULT_CANCELED)
        Toast.makeText(applicationContext, messageRes, Toast.LENGTH_LONG).show()
        timeoutJob.cancel()
        finish()
    }

    private fun showInterruptedError() {
        showErrorAndFinish(flowType.interruptedErrorRes)
    }

    private fun showNotAvailableError() {
        // AdLoading(false) is tracked at most once per activity instance.
        if (!adLoadingEventSent) {
            trackingManager.trackEvent(ProForFreeEvent.AdLoading(false))
            adLoadingEventSent = true
        }
        showErrorAndFinish(flowType.notAvailableErrorRes)
    }

    override fun onBackPressed() {
        showInterruptedError()
    }

    // endregion

    // region reward video flow

    override fun onRewardVideoAvailabilityChanged(isAvailable: Boolean) {
        if (isAvailable && rewardVideoService.isPossibleToShowVideo(placementName) && !errorShown) {
            // The timer is cancelled and the request is marked first, so the timeout, offline
            // events and onResume no longer act once showing begins.
            timeoutJob.cancel()
            rewardVideoService.setVideoShowRequested(true)
            lifecycleScope.launch(Dispatchers.Main) {
                rewardVideoService.showVideo(placementName)
            }
        }
    }

    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectivityOffline(event: ConnectivityOfflineEvent) {
        // Losing connectivity only matters before the video has been requested.
        if (!rewardVideoService.isVideoShowRequested) {
            showNotAvailableError()
        }
    }
}
