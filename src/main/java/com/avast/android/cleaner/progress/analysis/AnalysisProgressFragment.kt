/*
 * Runs the analysis progress screen. Entry animations fade and scale in the progress circle, title
 * and note, while progress, title, message and state values pass through progressViewModel into
 * LiveData observers that write to the binding. When analysis finishes, the circle is pushed to
 * 100 and the code waits on analysisDeferred until the entry animations have ended; only then does
 * it play the finish animation and navigate. Navigation is gated by adLoaded: while an ad is
 * ready, the transition is recorded as postponed and resumed from onResume or when the user ends
 * the ad interaction.
 */
package com.avast.android.cleaner.progress.analysis

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.ktextensions.runWhenAnimationEnds
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.progress.R
import com.avast.android.cleaner.progress.databinding.FragmentBaseProgressWithAdBinding
import com.avast.android.cleaner.progress.util.AdUnitLayoutManager
import com.avast.android.cleaner.view.progress.ProgressCircleWithUnit
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected
import kotlin.math.max

@Suppress("unused")
@Injected
class AnalysisProgressFragment :
    BaseAnalysisProgressFragment(R.layout.fragment_base_progress_with_ad) {

    /**
     * Fragment creation time; loadAds uses it to keep the ad container hidden until 2 seconds
     * after onCreate.
     */
    private var launchTimeMillis: Long = 0

    /**
     * Chooses between an immediate and an animated progress update; set by the first progress
     * report or when the entry animations end.
     */
    private var progressUpdated = false
    /**
     * True while an ad is ready; while set, navigation is deferred instead of performed.
     */
    private var adLoaded = false
    /**
     * Records a navigation deferred because of an ad; resumeTransitionIfPostponed consumes it
     * once.
     */
    private var transitionPostponed = false

    override fun isEdgeToEdgeEnabled(): Boolean = true

    private val binding: FragmentBaseProgressWithAdBinding by fragmentViewBinding(FragmentBaseProgressWithAdBinding::bind)

    /**
     * Completed when the entry animations end, so the finish animation can never start before the
     * entry sequence is done.
     */
    private val analysisDeferred = CompletableDeferred<Unit>()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var scanUtils: ScanUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken in onCreate rather than onViewCreated, so a recreated view does not restart the
        // 2-second ad delay.
        launchTimeMillis = System.currentTimeMillis()
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so returning from an ad no longer blocks navigation; any
        // deferred transition then runs.
        adLoaded = false
        resumeTransitionIfPostponed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        loadAds()
        // Runs before startEntryAnimations so the circle starts with alpha 0 and text alpha 0,
        // which the animators then raise.
        setupInitialState()
        startEntryAnimations()

        listenOnScanState()
    }

    override fun shouldShowToolbar() = false

    override fun onAnalysisFinished() {
        lifecycleScope.launch(Dispatchers.Main) {
            // move the circle to the full progress before the finish animation
            onAnalysisProgress(100)
            // Suspends until the entry AnimatorSet ends, or returns at once if it already has.
            analysisDeferred.await()
            animateToFinishState()
        }
    }

    override fun onAnalysisProgress(progress: Int) {
        // The first report jumps straight to its value and later ones animate. For reports of 10
        // then 40, the circle shows 10 at once and then animates from 10 to 40.
        if (progressUpdated) {
            progressViewModel.animateProgressUpdate(progress)
        } else {
            progressViewModel.setProgress(progress)
        }
        showTitle(progress)
        progressUpdated = true
    }

    private fun startEntryAnimations() {
        // Each delay is relative to the set's own 300 ms delay. Scale and circle fade start at 300
        // ms, text at 700, title at 900 and note at 1100, so everything is done by 1400 ms.
        val scaleIn = createScaleAnimator(
            startDelay = 0
        )
        val fadeIn = createFadeAnimator(
            startDelay = 0,
            view = binding.progressCircle
        )
        val progressTextIn = createTextAlphaAnimator(
            startDelay = 400
        )
        val titleIn = createFadeAnimator(
            startDelay = 600,
            view = binding.title
        )

        val noteIn = createFadeAnimator(
            startDelay = 800,
            view = binding.note,
        )

        val allIn = AnimatorSet().apply {
            startDelay = 300
            playTogether(
                scaleIn,
                fadeIn,
                progressTextIn,
                titleIn,
                noteIn,
            )
        }

        // Ending the entry sequence switches progress to animated updates and releases the
        // coroutine waiting in onAnalysisFinished.
        allIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                progressUpdated = true
                analysisDeferred.complete(Unit)
            }
        })

        allIn.start()
    }

    private fun requestTransition() {
        if (adLoaded) {
            transitionPostponed = true
        } else {
            transitionToTargetActivity()
        }
    }

    /**
     * Alpha is set to 0 at creation so the view stays hidden through the start delay; with a null
     * view the animator still runs but changes nothing.
     */
    private fun createFadeAnimator(view: View?, startDelay: Long) = ValueAnimator.ofFloat(0f, 1f).apply {
        if (view != null) {
            view.alpha = 0f
            addUpdateListener { updateFadeAlpha(view, it) }
        }
        interpolator = LinearInterpolator()
        setStartDelay(startDelay)
        setDuration(300)
    }

    private fun createScaleAnimator(startDelay: Long) = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { updateScale(it) }
        interpolator = LinearInterpolator()
        setStartDelay(startDelay)
        setDuration(500)
    }

    /**
     * Steps the circle's text alpha as integers from 0 to 255, starting from the 0 set in
     * setupInitialState.
     */
    private fun createTextAlphaAnimator(startDelay: Long) = ValueAnimator.ofInt(0, 255).apply {
        addUpdateListener { updateTextAlpha(it) }
        interpolator = LinearInterpolator()
        setStartDelay(startDelay)
        setDuration(300)
    }

    /**
     * Sets the ad adapter as soon as it is loaded and shows the ad container
     * no sooner than 2 seconds after the fragment was created.
     */
    @MainThread
    private fun loadAds() {
        // With ads disabled no callbacks are registered, so adLoaded stays false and transitions
        // never wait.
        if (!config.isAdEnabled()) return
        config.observeAdCallbacks(
            viewLifecycleOwner = viewLifecycleOwner,
            onAdOpened = { onAdReady() },
            onAdClosed = { onAdInteractionEnded() },
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result ends the coroutine here and leaves the feed container hidden.
            val callback = config.onActivity(requireActivity()) ?: return@launch
            binding.feedRecycler.adapter = callback as RecyclerView.Adapter<*>
            // The remaining wait to reach 2 seconds after creation, floored at 0. For example,
            // 1300 ms elapsed gives 700 ms, and 2500 ms elapsed gives 0.
            val timeLeft = max(0L, 2000 - (System.currentTimeMillis() - launchTimeMillis))
            delay(timeLeft)
            withContext(Dispatchers.Main) {
                // The fragment may have been detached during the delay.
                if (isAdded) {
                    binding.progressFeedContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    @MainThread
    private fun onAdReady() {
        adLoaded = true
    }

    @MainThread
    private fun onAdInteractionEnded() {
        // A postponed transition is resumed only if an ad was ready. The flag is cleared in the
        // same main-thread call, so it is already false when the launched transition coroutine
        // reaches callTargetActivity.
        if (adLoaded) onUserFinishInteractionWithAd()
        adLoaded = false
    }

    private fun observeViewModel() {
        progressViewModel.progressData.observe(viewLifecycleOwner) { updateProgress(it) }
        progressViewModel.titleData.observe(viewLifecycleOwner) { updateTitle(it) }
        progressViewModel.messageData.observe(viewLifecycleOwner) { updateSubtitle(it) }
        progressViewModel.stateData.observe(viewLifecycleOwner) { updateNote(it) }
    }

    private fun showTitle(progress: Int) {
        // getTitle maps the percentage to a string resource; the text reaches the title view
        // through the view model's titleData observer.
        val title = getString(analysisFlow.getTitle(progress))
        progressViewModel.setTitle(title)
    }

    private fun updateScale(value: ValueAnimator) {
        // Animator updates can still arrive after the fragment is detached, so they are ignored
        // then.
        if (!isAdded) return
        val scale = value.animatedValue as Float
        binding.progressCircle.apply {
            scaleX = scale
            scaleY = scale
        }
    }

    private fun updateProgress(value: Float) {
        binding.progressCircle.primaryProgress = value
    }

    private fun updateTextAlpha(value: ValueAnimator) {
        if (!isAdded) return
        binding.progressCircle.apply {
            setTextAlpha(value.animatedValue as Int)
            invalidate()
        }
    }

    private fun updateFadeAlpha(view: View, value: ValueAnimator) {
        view.alpha = value.animatedValue as Float
    }

    private fun updateTitle(title: String?) {
        binding.title.text = title
    }

    private fun updateSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
        // INVISIBLE rather than GONE keeps the subtitle's space in the layout when there is no
        // message.
        binding.subtitle.visibility = when (subtitle) {
            null -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    private fun updateNote(note: String?) {
        binding.note.visibility = when (note) {
            null -> View.INVISIBLE
            else -> View.VISIBLE
        }
        binding.note.text = note
    }

    private fun resumeTransitionIfPostponed() {
        // Logged even when nothing is postponed, to trace each resume and ad callback.
        DebugLog.verbose("AnalysisProgressFragment.resumeTransitionIfWasPostponedBefore() - $transitionPostponed")
        if (transitionPostponed) {
            transitionPostponed = false
            transitionToTargetActivity()
        }
    }

    private fun onUserFinishInteractionWithAd() {
        DebugLog.verbose("AnalysisProgressFragment.onUserFinishInteractionWithAd()")
        resumeTransitionIfPostponed()
    }

    private fun setupInitialState() {
        binding.progressCircle.apply {
            alpha = 0f
            // Starts the circle at the scan's current percentage as a 0 to 1 fraction, so it does
            // not begin from zero. For example, 35 becomes 0.35.
            primaryProgress = scanUtils.getProgressPercent(analysisFlow.progressFlow) / 100f
            setTextAlpha(0)
        }
        showTitle(0)
    }

    private fun setupViews() {
        with(binding) {
            feedRecycler.layoutManager = AdUnitLayoutManager(requireActivity())
            progressCircle.setProgressUnit(ProgressCircleWithUnit.ProgressUnit.PERCENT)
            subtitle.setSingleLine()
            // wait for layout measure to hide the subtitle when there is no place for it
            // when the root layout is smaller than requested
            subtitle.measure(0, 0)
            val expectedHeight = subtitle.measuredHeight
            subtitle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // If the subtitle is laid out shorter than that height, it is hidden, the view
                    // model is paused, and the listener removes itself so this happens at most
                    // once.
                    if (bottom - top < expectedHeight) {
                        progressViewModel.setPaused(true)
                        subtitle.visibility = View.INVISIBLE
                        subtitle.removeOnLayoutChangeListener(this)
                    }
                }
            })
        }
    }

    private fun animateToFinishState() {
        binding.progressCircle.apply {
            // The circle shrinks and fades while the finish icon grows in; only the icon's end
            // action continues the flow.
            animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
        }

        binding.progressFinishIcon.apply {
            visibility = View.VISIBLE
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction {
                    onFinishAnimationEnd()
                }
        }
    }

    private fun onFinishAnimationEnd() {
        // The end action can fire after the fragment is detached; navigation is then skipped.
        if (isAdded) requestTransition()
    }

    private fun transitionToTargetActivity() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAdded) {
                val runWhenAnimationEnds =
                    binding.progressMainContainer.runWhenAnimationEnds {
                        if (isAdded) {
                            callTargetActivity()
                        }
                    }
                // false means there was no running animation to wait for.
                if (!runWhenAnimationEnds) {
                    DebugLog.verbose("AnalysisProgressFragment.transitionToFeed() - animation already finished call target activity directly")
                    // nothing to wait till the animation finishes
                    // so, we call the next activity right away
                    callTargetActivity()
                }
            } else {
                DebugLog.verbose("AnalysisProgressFragment.transitionToFeed() - animation already finished call target activity directly")
                // nothing to wait till the animation finishes
                // so, we call the next activity right away
                callTargetActivity()
            }
        }
    }

    @MainThread
    private fun callTargetActivity() {
        if (!isAdded) return
        // adLoaded is checked again because an ad may have become ready after requestTransition.
        // The transition then waits for onResume or the end of the ad interaction.
        if (adLoaded) {
            transitionPostponed = true
        } else {
            DebugLog.debug("AnalysisProgressFragment.callTargetActivity() - finishing activity")
            // Navigates from analysisFlow.route to the route resolved for AnalysisRoute.
            navigator.navigate(
                findNavController(),
                analysisFlow.route,
                navigator.resolveRoute(AnalysisRoute::class),
            )
        }
    }

    companion object

}
