/*
 * Base fragment for a progress screen whose circular indicator gives way to an icon, after which
 * an ad step runs and the subclass is told the outcome. onViewCreated sets the scaled icon on the
 * circle and binds the view model's progress, title and subtitle streams. A subclass starts the
 * ending with playTickDisappearAnimation: the circle shrinks away, the icon grows in, and 300 ms
 * later handleAd asks baseConfig. If isIconEnabled() is true, it records the ad and navigates;
 * otherwise it fades in the icon and title and calls onAdStateChanged. postponedAction and
 * adSuccessfullyShown live in instance state, so onResume can pick up a deferred step after
 * returning or recreation.
 */
package com.avast.android.cleaner.progress.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.ktextensions.fadeIn
import com.avast.android.cleaner.progress.R
import com.avast.android.cleaner.progress.config.BaseIconProgressConfig
import com.avast.android.cleaner.progress.databinding.FragmentBaseIconProgressBinding
import com.avast.android.utils.android.UIUtils
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Abstract base fragment for progress screens that display an icon inside a circular indicator,
 * followed by optional ad handling and animated transitions of the icon and title.
 *
 * Subclasses provide the icon drawable and react to the ad state once the flow completes.
 */
@HasMemberInjections
abstract class BaseIconProgressFragment : BaseToolbarFragment(
    R.layout.fragment_base_icon_progress,
) {

    /**
     * Open so a subclass can supply its own ProgressFragmentViewModel; the default is scoped to
     * this fragment.
     */
    protected open val viewModel: ProgressFragmentViewModel by viewModels()

    /**
     * Steps deferred until the next onResume; NONE means nothing is pending.
     */
    enum class PostponedAction {
        NONE,
        HANDLE_AD,
        ON_AD_HANDLED,
        PLAY_TICK_DISAPPEAR_ANIMATION,
    }

    /** Configuration that controls ad handling, title visibility, and navigation. */
    @Inject
    lateinit var baseConfig: BaseIconProgressConfig

    protected val binding: FragmentBaseIconProgressBinding by fragmentViewBinding(FragmentBaseIconProgressBinding::bind)

    /**
     * Set to true only in handleAd's ad branch; it picks the 500 ms or 0 ms fade in
     * animateIconAppearance and is the value reported to onAdStateChanged.
     */
    private var adSuccessfullyShown: Boolean by instanceStateDelegateOf(defaultValue = false)

    /**
     * Read and reset to NONE by onResume, so each stored step is dispatched at most once.
     */
    protected var postponedAction: PostponedAction by instanceStateDelegateOf(
        defaultValue = PostponedAction.NONE,
    )

    /**
     * Runs the disappear animation on the progress-circle (scale + alpha to zero),
     * then transitions to the icon appearance animation.
     */
    protected fun playTickDisappearAnimation() {
        // Clears any pending step so a later onResume does not replay part of the sequence this
        // call is starting.
        postponedAction = PostponedAction.NONE
        binding.progressCircle.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction(::showIconWithAnimation)
    }

    /**
     * Fades in and scales up the progress icon, then schedules
     * [launchTickAppearAnimation].
     */
    private fun showIconWithAnimation() {
        // Animation end actions run later, when the fragment may already be detached, so nothing
        // is touched then.
        if (!isAdded) return

        val icon = binding.progressIcon
        with(receiver = icon) {
            visibility = View.VISIBLE
            // Resets the icon to transparent and zero scale so the grow-in always starts from
            // nothing, whatever state it was left in.
            alpha = 0f
            scaleX = 0f
            scaleY = 0f

            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction(::launchTickAppearAnimation)
        }
    }

    /** Waits 300 ms, then handles the ad. */
    private fun launchTickAppearAnimation() {
        if (!isAdded) return

        // Uses the fragment's scope, not the view's, so the 300 ms wait is cancelled only when the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            delay(timeMillis = 300L)
            if (view == null) postponedAction = PostponedAction.HANDLE_AD else handleAdIfAdded()
        }
    }

    /**
     * Fades in the icon and, if configured, the title container,
     * then reports the ad state.
     */
    private fun animateIconAppearance() {
        if (!isAdded) return

        // After a shown ad the icon and title fade over 500 ms; otherwise they take 0 ms.
        val delay = if (adSuccessfullyShown) 500 else 0

        with(receiver = binding) {
            val iconAnimationStarted = progressIcon.fadeIn(
                duration = delay,
                endAction = ::notifyAdState,
            )

            // When fadeIn reports that no animation was started, notifyAdState is called here so
            // the subclass is still notified.
            if (!iconAnimationStarted) notifyAdState()

            // Only the title and subtitle depend on shouldShowIcon; the icon fades in regardless.
            if (baseConfig.shouldShowIcon()) {
                binding.progressTitle.fadeIn(duration = delay)
                binding.progressSubtitle.fadeIn(duration = delay)
            }
        }
    }

    /** Handles the ad only while the fragment is attached. */
    protected open fun handleAdIfAdded() {
        if (!isAdded) return

        handleAd()
    }

    /**
     * Asks the config whether an ad was shown. If so, records it, postpones the follow-up
     * and navigates; otherwise animates the icon.
     */
    private fun handleAd() {
        if (!isAdded) return

        // Scoped to the view lifecycle, so the work is cancelled if the view is destroyed before
        // the config answers.
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                baseConfig.isIconEnabled() -> with(receiver = baseConfig) {
                    // Recorded before navigating, so that onResume on return sees ON_AD_HANDLED
                    // and runs the icon fade with the 500 ms duration.
                    adSuccessfullyShown = true
                    postponedAction = PostponedAction.ON_AD_HANDLED
                    onNavigate(controller = findNavController())
                }

                else -> animateIconIfAdded()
            }
        }
    }

    /** Delegates to [onAdStateChanged] only when the fragment is still attached. */
    private fun notifyAdState() {
        if (!isAdded) return

        onAdStateChanged(adSuccessfullyShown = adSuccessfullyShown)
    }

    /** Subscribes to the view-model's progress, title, and subtitle live-data streams. */
    private fun observeViewModel() = with(receiver = viewModel) {
        progressData.observe(viewLifecycleOwner, ::bindProgress)
        titleData.observe(viewLifecycleOwner, ::bindProgressTitle)
        messageData.observe(viewLifecycleOwner, ::bindProgressSubtitle)
    }

    /** Scales [drawable] to a fixed 80 dp size for display inside the progress circle. */
    private fun scaleIconDrawable(drawable: Drawable): Drawable {
        // Converts 80 dp to pixels for the current screen; at density 2.0 the bounds become 160 by
        // 160 px.
        val size = UIUtils.dpToPx(requireContext(), 80)
        drawable.setBounds(0, 0, size, size)
        return drawable
    }

    /** Updates the progress circle's primary progress. */
    private fun bindProgress(progress: Float) {
        binding.progressCircle.primaryProgress = progress
    }

    /** Replaces the progress title text. */
    private fun bindProgressTitle(title: String) {
        binding.progressTitle.text = title
    }

    /** Replaces the progress subtitle text and toggles its visibility. */
    private fun bindProgressSubtitle(subtitle: String?) = with(binding.progressSubtitle) {
        text = subtitle
        // INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift when
        // text arrives.
        visibility = when (subtitle) {
            null -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * Applies the edge-to-edge insets on this screen.
     */
    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * The toolbar is hidden on this screen.
     */
    override fun shouldShowToolbar(): Boolean = false

    override fun isImpressionTracked(): Boolean = true

    /** Resolves the icon drawable; `null` means no inner icon. */
    protected abstract fun getIconDrawable(): Drawable?

    /** Called once the ad phase completes, with whether an ad was shown. */
    protected abstract fun onAdStateChanged(adSuccessfullyShown: Boolean)

    /**
     * Resolves the icon, scales it, binds progress-circle state,
     * and subscribes to view-model live-data streams.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null drawable leaves the circle without an inner icon.
        binding.progressCircle.setIconDrawable(getIconDrawable()?.let(::scaleIconDrawable))

        observeViewModel()
    }

    /** Executes any postponed action that was deferred while the fragment was paused. */
    override fun onResume() {
        super.onResume()

        // Copied and cleared before dispatch so the step runs once, even if the handler stores a
        // new postponed action.
        val action = postponedAction
        postponedAction = PostponedAction.NONE

        // PLAY_TICK_DISAPPEAR_ANIMATION leads to the icon fade-in itself, not to
        // playTickDisappearAnimation.
        when (action) {
            PostponedAction.HANDLE_AD -> handleAd()
            PostponedAction.ON_AD_HANDLED -> animateIconIfAdded()
            PostponedAction.PLAY_TICK_DISAPPEAR_ANIMATION -> animateIconAppearance()
            PostponedAction.NONE -> Unit
        }
    }

    /** Guards against animating a detached fragment's UI. */
    protected open fun animateIconIfAdded() {
        // Open so subclasses can change this guard; handleAd and onResume both reach the fade
        // through it.
        if (!isAdded) return

        animateIconAppearance()
    }

    companion object {
    }
}
