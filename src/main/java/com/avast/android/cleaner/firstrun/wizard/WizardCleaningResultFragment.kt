/*
 * Shows the setup wizard's result after the first clean: a title with the cleaned byte count, two
 * storage cards (used percentage and free space), a looping animation and a button leading to the
 * dashboard. onViewCreated fills the views, hides the text, cards and button by zeroing their
 * alpha, wires the clicks, then starts timed coroutines on the view lifecycle scope. These fade
 * the elements in one after another, count up the card numbers and finally pulse the button. The
 * fragment-level pulseAnimator is shared by the start, pause, resume and onDestroyView paths.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.databinding.FragmentWizardCleanResultBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateUp
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.TrackingStrategy
import com.avast.android.cleaner.tracking.events.FirstDashboardEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.DataSectionView
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class WizardCleaningResultFragment : BaseFragment(com.avast.android.cleaner.R.layout.fragment_wizard_clean_result), TrackedFragment {
    @Inject
    lateinit var deviceStorageManager: DeviceStorageManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var trackingManager: TrackingManager

    override val isBackEnabled = true
    override val isToolbarVisible = false
    override val isStatusBarVisible = true
    override fun isImpressionTracked(): Boolean = false

    override val trackedScreen: TrackedScreen = TrackedScreenList.WIZARD_CLEAN_RESULT

    /**
     * Read lazily from the "route" argument on first use in populateViews. It throws
     * IllegalStateException when the argument is absent, so the fragment must always be opened
     * with one.
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", WizardCleaningResultRoute::class.java)
            ?: throw IllegalStateException("Route argument not found for: ${WizardCleaningResultRoute::class.simpleName}")
    }

    /**
     * The trailing block stops the animation view and both cards' animations. It is the cleanup
     * passed to the fragmentViewBinding delegate.
     */
    private val binding by fragmentViewBinding(FragmentWizardCleanResultBinding::bind) { binding ->
        binding.animationView.clearAnimation()
        binding.firstSection.cancelAnimation()
        binding.secondSection.cancelAnimation()
    }

    /**
     * Only starts each alpha animation and returns at once. Callers order the steps with their own
     * delay calls.
     */
    private fun fadeInViews(duration: Long, vararg views: View) {
        for (view in views) {
            view.animate().alpha(1f).setDuration(duration)
        }
    }

    private fun navigateToDashboard() {
        val navController = findNavController()
        navigator.navigate(navController, DashboardRoute(), navigator.createNavOptions(navController))
    }

    /**
     * Runs after populateViews so every listed element starts invisible before startAnimations.
     * animationView and secondImage are not reset and show from the start.
     */
    private fun resetViewAlpha() {
        binding.apply {
            secondaryText.alpha = 0f
            primaryText.alpha = 0f
            firstSection.alpha = 0f
            secondSection.alpha = 0f
            btnMain.alpha = 0f
        }
    }

    private fun populateViews() {
        binding.apply {
            primaryText.text = getString(R.string.cleaned_title, ConvertUtils.formatBytes(route.cleanedBytes))
            secondaryText.text = getString(R.string.wizard_result_message)
            btnMain.text = getString(R.string.wizard_result_button)

            // The used percentage is read inside a coroutine. firstSection only becomes visible once
            // this coroutine reaches populateSection, and the both-visible check in
            // startAnimations depends on that.
            viewLifecycleOwner.lifecycleScope.launch {
                val usedPercent = deviceStorageManager.getUsedStoragePercentage()
                populateSection(
                    view = firstSection,
                    nameResId = R.string.used_storage,
                    value = String.format("%d", usedPercent),
                    unit = "%"
                )
            }

            // The same formatted free-space string is passed as the unit and is also used to
            // format the value.
            val freeSpace = deviceStorageManager.getFreeSpace()
            val freeSpaceFormatted = ConvertUtils.getUnitSymbol(freeSpace)
            populateSection(
                view = secondSection,
                nameResId = R.string.free_space,
                value = ConvertUtils.formatWithDecimals(freeSpace, freeSpaceFormatted),
                unit = freeSpaceFormatted
            )

            // Loops forever between the two named markers instead of playing the whole animation.
            animationView.repeatCount = ValueAnimator.INFINITE
            animationView.setMinAndMaxFrame("loop-start", "loop-end_transition-start", true)

            trackingManager.trackEvent(
                FirstDashboardEvent.FirstCleanFinished,
                TrackingStrategy.Once("first_clean_finished")
            )
        }
    }

    /**
     * Makes the card visible and sets its name and unit. The value goes only into the content
     * description; the visible number comes later from the animate calls in startNumberAnimations.
     */
    private fun populateSection(
        view: DataSectionView,
        @StringRes nameResId: Int,
        value: String,
        unit: String
    ) {
        view.isVisible = true
        val name = getString(nameResId)
        view.setName(name)
        view.setValueContentDescription(value)
        view.setUnit(unit)
    }

    /**
     * Belongs to the fragment, not the view, so it can outlive a view. It scales the button
     * between 1 and 1.1.
     */
    private val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.1f)

    private fun startAnimations() {
        binding.apply {
            // Runs apart from the main sequence: the title fades in after 400 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(getSecondDelay())
                fadeInViews(FADE_IN_DURATION, primaryText)
            }

            // Example timeline when both cards are visible: the cards fade in at 1000 ms over 400
            // ms, the numbers start, the message appears at about 4000 ms, the button at 4400 ms
            // and the pulse at 4800 ms. Without both cards the message appears at 0, the button at
            // 400 ms and the pulse at 800 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                animationView.playAnimation()

                // The storage cards are only animated when both of them are shown
                if (firstSection.isVisible && secondSection.isVisible) {
                    delay(getFirstDelay())
                    fadeInViews(FADE_IN_DURATION_BIG, firstSection, secondSection)
                    startNumberAnimations()
                    delay(CARD_ANIMATION_DURATION)
                }

                fadeInViews(FADE_IN_DURATION, secondaryText)

                delay(END_STATE_DURATION)
                fadeInViews(
                    FADE_IN_DURATION,
                    btnMain
                )
                delay(BUTTON_FADE_SPEED)
                delay(FADE_IN_DURATION)

                // The total wait of 400 ms before pulsing lets the button's 200 ms fade finish
                // first.
                startPulseAnimation()
            }
        }
    }

    private fun startPulseAnimation() {
        pulseAnimator.apply {
            duration = PULSE_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            // The isAdded check stops updates while the fragment is detached. Paused frames are
            // skipped, and the same scale is applied to both axes.
            addUpdateListener { animation ->
                if (isAdded && !animation.isPaused) {
                    val scale = animation.animatedValue as Float
                    binding.btnMain.scaleX = scale
                    binding.btnMain.scaleY = scale
                }
            }
            start()
        }
    }

    private fun getFirstDelay(): Long {
        return FIRST_ANIMATION_DELAY
    }

    private fun getSecondDelay(): Long {
        return SECOND_ANIMATION_DELAY
    }

    private fun updateRightValue(freeSpace: Long) {
        binding.apply {
            secondSection.animateRightValue(
                valueTo = freeSpace,
            )
        }
    }

    /**
     * The formatter prints each animated Int with "%d", the same format used for the card's
     * initial content description.
     */
    private fun updateLeftValue(usedPercentage: Int) {
        binding.apply {
            firstSection.animateLeftValue(
                valueTo = usedPercentage,
            ) { animator ->
                String.format("%d", animator.animatedValue as Int)
            }
        }
    }

    /**
     * Queries both values again rather than reusing the ones read in populateViews, then animates
     * the cards to them.
     */
    suspend fun startNumberAnimations() {
        updateRightValue(deviceStorageManager.getFreeSpace())
        updateLeftValue(deviceStorageManager.getUsedStoragePercentage())
    }

    /**
     * Cancels the pulse when the view goes away, because its listener writes to the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pulseAnimator.cancel()
    }

    /**
     * Pauses the pulse, the looping animation and the card number animations together. onResume
     * resumes all of them.
     */
    override fun onPause() {
        super.onPause()
        pulseAnimator.pause()
        binding.apply {
            animationView.pauseAnimation()
            firstSection.pauseAnimation()
            secondSection.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        pulseAnimator.resume()
        binding.apply {
            animationView.resumeAnimation()
            firstSection.resumeAnimation()
            secondSection.resumeAnimation()
        }
    }

    /**
     * Order matters: the views are filled first, then hidden, and the animations start last, after
     * the alpha reset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        resetViewAlpha()
        binding.btnMain.setOnClickListener {
            navigateToDashboard()
        }

        // secondImage navigates up, while the main button goes to the dashboard.
        binding.secondImage.setOnClickListener {
            navigateUp()
        }

        startAnimations()
    }

    @Suppress("MagicNumber")
    companion object {
        private const val FADE_IN_DURATION = 200L
        private const val BUTTON_FADE_SPEED = 200L
        private const val FIRST_ANIMATION_DELAY = 1_000L
        private const val SECOND_ANIMATION_DELAY = 400L
        /**
         * 400 ms, used for the card fade.
         */
        private const val FADE_IN_DURATION_BIG = 2 * FADE_IN_DURATION
        private const val CARD_ANIMATION_DURATION = 3_000L
        /**
         * 400 ms: the wait between the message and the button.
         */
        private const val END_STATE_DURATION = FADE_IN_DURATION + BUTTON_FADE_SPEED
        private const val PULSE_ANIMATION_DURATION = 1_000L
    }
}
