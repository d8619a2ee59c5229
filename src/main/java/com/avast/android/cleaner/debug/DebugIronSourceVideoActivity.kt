/*
 * Lets a tester play an IronSource rewarded video through the app's reward-video stack. onCreate
 * builds a DefaultRewardVideo from a config key, a settings flag and a tracker, then registers
 * this activity as listener and sets the IronSource mediator. The activity's pause, resume and
 * destroy callbacks are forwarded to it. On resume, the video is shown once its placement is
 * ready; after it has been shown, the layout is hidden and the text view is revealed.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.ActivityDebugRewardedVideoBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.cleaner.util.ActivityHelper
import com.avast.android.rewardvideos.DefaultRewardVideo
import com.avast.android.rewardvideos.RewardVideo
import com.avast.android.rewardvideos.RewardVideoListener
import com.avast.android.rewardvideos.mediators.ironsource.IronSourceRewardVideo
import com.avast.android.rewardvideos.shepherd2.RewardVideoAppConfig
import com.avast.android.rewardvideos.shepherd2.Shepherd2RewardVideosConfigProvider
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugIronSourceVideoActivity : BaseBindingActivity(), RewardVideoListener {

    companion object {
        fun start(context: Context) {
            ActivityHelper(context, DebugIronSourceVideoActivity::class.java).start()
        }
    }

    @Inject
    lateinit var domainTracker: DomainTracker

    @Inject
    lateinit var settings: AppSettingsService

    /**
     * Assigned in initIronSource from onCreate; every lifecycle hook below depends on that having
     * run first.
     */
    private lateinit var rewardVideo: RewardVideo
    /**
     * Set once showVideo runs and never cleared, so the video is requested at most once per
     * activity instance.
     */
    private var videoShown = false

    override val binding: ActivityDebugRewardedVideoBinding by activityViewBinding(ActivityDebugRewardedVideoBinding::inflate)

    /**
     * Read from resources on each access; the same id and the "ironsource" tag are used both for
     * checking and for showing.
     */
    private val placementId: String
        get() = getString(R.string.debug_ironsource_placement)

    private fun initIronSource() {
        DebugLog.d("DebugIronSourceVideoActivity.initIronSource()")
        rewardVideo = DefaultRewardVideo(Shepherd2RewardVideosConfigProvider(getString(R.string.reward_video_config_key), RewardVideoAppConfig(settings.alwaysAllowed())), domainTracker.createRewardVideoTracker())
        rewardVideo.setListener(this)
        rewardVideo.setMediator(IronSourceRewardVideo())
        rewardVideo.onCreate(this)
        DebugLog.d("DebugIronSourceVideoActivity.initIronSource() finished")
    }

    private fun showVideo() {
        DebugLog.d("DebugIronSourceVideoActivity.showVideo()")
        rewardVideo.show(placementId, "ironsource")
        videoShown = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIronSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared after onDestroy is forwarded, so this destroyed activity gets no
        // further callbacks.
        rewardVideo.onDestroy(this)
        rewardVideo.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        rewardVideo.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        rewardVideo.onResume(this)

        // Trace: a first resume with the placement not ready shows nothing; a later resume with it
        // ready calls showVideo; any resume after that takes this branch and swaps the views.
        if (videoShown) {
            binding.layout.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
        } else {
            if (rewardVideo.checkPlacement(placementId, "ironsource")) {
                showVideo()
            }
        }
    }

}
