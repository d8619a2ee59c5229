/*
 * Shows first-run full-scan progress and, once the user skips, a survey pager. onViewCreated sets
 * the title and registers a back callback. After two seconds it reveals the skip control and
 * starts collecting scanUtils.fullScanState, which drives the progress circle. Done is handled
 * only once. In normal mode the screen animates to an image and closes itself. In debugMode, set
 * by verbose debugging or by pressing skip, it waits behind a skip button instead. Skipping also
 * builds the survey pager, whose completion card starts a timed auto-advance.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentWizardProgressBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.firstrun.survey.SurveyAdapter
import com.avast.android.cleaner.firstrun.survey.SurveyCard
import com.avast.android.cleaner.firstrun.survey.SurveyCompletedCard
import com.avast.android.cleaner.firstrun.survey.SurveyTransformer
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.ktextensions.animateOut
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.scoring.ScoreCategory
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.util.ScanState
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@FragmentDestination
class WizardProgressFragment :
    BaseFragment(R.layout.fragment_wizard_progress) {
    private val binding by fragmentViewBinding(FragmentWizardProgressBinding::bind)
    override val isToolbarVisible: Boolean = true
    override val isStatusBarVisible: Boolean = false
    val isNavigationEnabled: Boolean = true
    val isDrawerEnabled: Boolean = false

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject lateinit var scanner: Scanner
    /**
     * Guards the Done branch so the finish animation and navigation run only once, even if Done is
     * collected again.
     */
    private var scanCompleted = false
    /**
     * Read when the scan finishes: false closes the screen automatically, true leaves it open with
     * a skip button.
     */
    private var debugMode = false

    /**
     * The image is reset to invisible, transparent and zero scale before animating, so it always
     * grows from nothing while the circle shrinks away.
     */
    private fun animateTransition() {
        // Animate from circle to image
        binding.progressCircle.animate().alpha(0f).scaleX(0f).scaleY(0f)

        binding.imageView.visibility = View.VISIBLE
        binding.imageView.alpha = 0f
        binding.imageView.scaleX = 0f
        binding.imageView.scaleY = 0f
        binding.imageView.animate().alpha(1f).scaleX(1f).scaleY(1f)
    }

    companion object

    /**
     * Five category cards come first, followed by the completion card as the sixth and final page.
     */
    private fun createSurveyCards() =
        arrayOf(
            SurveyCard(
                titleResId = com.avast.android.cleaner.translations.R.string.junk_title,
                descriptionResId =
                    com.avast.android.cleaner.translations.R.string.junk_description,
                category = ScoreCategory.JUNK,
            ),
            SurveyCard(titleResId = com.avast.android.cleaner.translations.R.string.boost_title, descriptionResId = com.avast.android.cleaner.translations.R.string.boost_description, category = ScoreCategory.BOOST),
            SurveyCard(titleResId = com.avast.android.cleaner.translations.R.string.apps_title, descriptionResId = com.avast.android.cleaner.translations.R.string.apps_description, category = ScoreCategory.APPS),
            SurveyCard(titleResId = com.avast.android.cleaner.translations.R.string.photos_title, descriptionResId = com.avast.android.cleaner.translations.R.string.photos_description, category = ScoreCategory.PHOTOS),
            SurveyCard(titleResId = com.avast.android.cleaner.translations.R.string.other_title, descriptionResId = com.avast.android.cleaner.translations.R.string.other_description, category = ScoreCategory.OTHER),
            SurveyCompletedCard(
                titleResId = com.avast.android.cleaner.translations.R.string.completed_title,
                descriptionResId = com.avast.android.cleaner.translations.R.string.completed_description,
                completedCount = 5,
            ),
        )

    private fun setupPager() {
        val pager = binding.firstProgressPager.pager
        pager.visibility = View.VISIBLE
        pager.isUserInputEnabled = false // Disable swipe, we handle the transition programmatically.
        val adapter =
            SurveyAdapter(
                context = pager.context,
                items = createSurveyCards(),
                onSmileyClickedListener = { startAutoAdvance(pager) },
            )
        pager.adapter = adapter
        // With six cards, a limit of five pages on each side keeps every page created and bound.
        pager.offscreenPageLimit = 5
        pager.setPageTransformer(SurveyTransformer())
    }

    /**
     * Moves exactly one page forward, one second after being called. The coroutine uses the view
     * lifecycle scope, so it is cancelled if the view is destroyed during the delay.
     */
    private fun startAutoAdvance(pager: ViewPager2) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAdded) return@launch

            delay(1000)
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
    }

    /**
     * Suspends for as long as the launching coroutine is active. Updates to the circle happen
     * inside the collect block.
     */
    private suspend fun listenOnScanState() {
        scanUtils.fullScanState.collect { scanState ->
            when (scanState) {
                is ScanState.InProgress -> {
                    setProgress(scanState.progress)
                }

                ScanState.Done -> {
                    // Forces a full circle even if the last InProgress value was below 100.
                    setProgress(100)
                    if (!scanCompleted) {
                        scanCompleted = true
                        if (!debugMode) {
                            onScanFinished()
                        } else {
                            showCompletedState()
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Swaps the title and image first, then waits two seconds. The back press happens only if the
     * fragment is still added after the delay.
     */
    private fun onScanFinished() {
        animateTransition()
        binding.textView.text =
            getString(
                com.avast.android.cleaner.translations.R.string.wizard_scan_finished_title,
            )
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            if (!isAdded) return@launch

            if (!debugMode) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                setupSkipButton()
            }
        }
    }

    private fun setupSkipButton() {
        binding.button.visibility = View.VISIBLE
        binding.button.setOnClickListener { onSkipClicked(it) }
    }

    private fun onSkipClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Maps a 0–100 percentage onto the 0–1 range, so 45 becomes 0.45.
     */
    private fun setProgress(progress: Int) {
        binding.progressCircle.primaryProgress = progress / 100f
    }

    /**
     * Used by the debug path: the same animation as a normal finish, but the user leaves through
     * the skip button.
     */
    private fun showCompletedState() {
        animateTransition()
        setupSkipButton()
        binding.textView.text = getString(com.avast.android.cleaner.translations.R.string.wizard_scan_completed_title)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The callback starts disabled, so back presses pass through it until it is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false,
        ) {
            // The callback disables itself so the dispatcher's onBackPressed reaches the next
            // handler instead of recursing. It then re-enables itself for later presses. Back is
            // handled only if the scanner reports a validated full scan.
            if (scanner.isFullyScannedValidated) {
                this.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }
        }

        binding.textView.text =
            getString(
                com.avast.android.cleaner.translations.R.string.wizard_progress_title,
            )

        // Verbose debugging starts in debugMode, so the screen stays open after the scan.
        if (DebugUtil.isDebugLazy()) {
            debugMode = true
        }

        // Both the skip reveal and the start of scan-state collection wait for this two-second
        // delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            binding.firstProgressPager.surveyView.root.visibility = View.VISIBLE
            val skipButton = binding.firstProgressPager.surveyView.button
            // Skipping switches to debugMode so the scan's end shows the completed state instead
            // of navigating back. It also builds the pager and animates the skip view away.
            skipButton.setOnClickListener {
                debugMode = true
                setupPager()
                val skipView = binding.firstProgressPager.surveyView.root
                skipView.animateOut()
            }

            // Runs as a child coroutine so collection does not block the parent. It is cancelled
            // together with the view lifecycle scope.
            launch {
                listenOnScanState()
            }
        }
    }
}
