/*
 * Shows a two-step survey: the user first picks a score, then may type free-text feedback, and
 * each result is sent to the tracking manager as its own event. The visible step lives in viewType
 * and the picked score in contentScore. onSaveInstanceState writes these to the Bundle, and
 * onViewCreated reads them back to show the matching step. The only move from score to feedback is
 * the next button, which tracks the score, switches viewType and builds the feedback view. Opening
 * the screen also marks the survey as shown in the settings and the review helper.
 */
package com.avast.android.cleaner.nps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.IntDef
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentNpsSurveyBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.NPSSurveyEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.PlayReviewUtil
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class NPSSurveyFragment :
    BaseFragment(R.layout.fragment_nps_survey),
    TrackedFragment {
    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var playReviewUtil: PlayReviewUtil

    @Inject
    lateinit var trackingManager: TrackingManager

    override val isToolbarVisible = true
    override val isFullscreen = true
    override val trackedScreen = TrackedScreenList.NPS_SURVEY

    private val binding by fragmentViewBinding(FragmentNpsSurveyBinding::bind)

    // Closes the survey without sending any feedback.
    private val onBackClickListener = View.OnClickListener {
        hideKeyboard()
        navigateBack()
    }

    /**
     * Holds one of the ViewType constants; it is set only by the restore in onViewCreated or by
     * the next button, and it never goes back from FEEDBACK to SCORE.
     */
    private var viewType = ViewType.SCORE
    /**
     * Holds the last score reported by the survey view, or null until one is picked; it is saved
     * across recreation only while the score step is showing.
     */
    private var contentScore: Int? = null

    private fun showFeedbackView() {
        binding.scoreBinding.root.visibility = View.GONE
        binding.feedbackBinding.root.visibility = View.VISIBLE
        hideActivityProgress()
        val feedbackBinding = binding.feedbackBinding
        feedbackBinding.inputField.requestFocus()
        feedbackBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Rechecks the length after each edit, so sending needs 1 to counterMaxLength
                // characters; with a maximum of 500, an empty field or 501 characters leaves the
                // send button disabled.
                val textLength = feedbackBinding.inputField.text?.length ?: 0
                feedbackBinding.negativeButton.isEnabled = textLength > 0 && textLength <= feedbackBinding.inputLayout.counterMaxLength
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        // Replaces the toolbar action set in onViewCreated, so leaving from this step also hides
        // the keyboard.
        binding.navigationButton.setOnClickListener(onBackClickListener)
        // The negativeButton sends: it tracks the typed text as a feedback event and then leaves,
        // while the positiveButton only closes.
        feedbackBinding.negativeButton.setOnClickListener {
            trackFeedback(feedbackBinding.inputField.text.toString())
            navigateBack()
        }
        feedbackBinding.negativeButton.contentDescription = getString(TranslationsR.string.nps_survey_send_feedback_description)
        feedbackBinding.positiveButton.setOnClickListener(onBackClickListener)
        feedbackBinding.positiveButton.contentDescription = getString(TranslationsR.string.nps_survey_close_description)
    }

    private fun showScoreView() {
        binding.scoreBinding.root.visibility = View.VISIBLE
        binding.feedbackBinding.root.visibility = View.GONE

        val scoreBinding = binding.scoreBinding
        // Keeps contentScore in step with the view and enables next only while a score is picked;
        // clearing the score disables it again.
        scoreBinding.surveyView.setScoreChangeListener {
            contentScore = it
            scoreBinding.nextButton.isEnabled = it != null
        }
        scoreBinding.nextButton.setOnClickListener {
            // Reads the score from the view, not from contentScore; if none is set, no score event
            // is sent, but the step still advances.
            scoreBinding.surveyView.currentScore?.let { score -> trackScore(score) }
            viewType = ViewType.FEEDBACK
            showFeedbackView()
        }
    }

    private fun trackFeedback(feedback: String) {
        trackingManager.trackEvent(NPSSurveyEvent.FeedbackEvent(feedback))
    }

    private fun trackScore(score: Int) {
        trackingManager.trackEvent(NPSSurveyEvent.ScoreEvent(score))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the score step stores a score, because on the feedback step the score was already
        // tracked when next was tapped; typed feedback is not stored here.
        when (viewType) {
            ViewType.SCORE -> {
                outState.putInt(KEY_VIEW_TYPE, ViewType.SCORE)
                contentScore?.let { outState.putInt(KEY_CONTENT_SCORE, it) }
            }
            ViewType.FEEDBACK -> outState.putInt(KEY_VIEW_TYPE, ViewType.FEEDBACK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, which equals SCORE, so a saved Bundle without the
        // key falls back to the score step.
        viewType = savedInstanceState?.getInt(KEY_VIEW_TYPE) ?: viewType

        // Both flags are set on every view creation, including recreation after a configuration
        // change.
        settings.isNpsSurveyShown = true
        playReviewUtil.setNpsShown(true)

        // Sets the default toolbar action for the score step; showFeedbackView replaces it.
        binding.navigationButton.setOnClickListener { navigateBack() }
        binding.scoreBinding.highLabel.text = getString(
            TranslationsR.string.nps_survey_score_high_label,
            getString(TranslationsR.string.nps_survey_high_label_subject)
        )

        when (viewType) {
            ViewType.SCORE -> {
                showScoreView()
                // The key exists only if a score had been picked before saving; the score is put
                // back both into contentScore and into the survey view.
                if (savedInstanceState?.containsKey(KEY_CONTENT_SCORE) == true) {
                    contentScore = savedInstanceState.getInt(KEY_CONTENT_SCORE)
                    binding.scoreBinding.surveyView.setCurrentScore(contentScore!!)
                }
            }
            ViewType.FEEDBACK -> showFeedbackView()
        }
    }

    companion object {
        /**
         * These are the Bundle keys for the step and the score written in onSaveInstanceState.
         */
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        private const val KEY_CONTENT_SCORE = "KEY_CONTENT_SCORE"
    }

    /**
     * The IntDef is source-retained, so viewType is a plain Int at runtime and the annotation only
     * lets lint check assigned values.
     */
    @IntDef(ViewType.SCORE, ViewType.FEEDBACK)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ViewType {
        companion object {
            const val SCORE = 0
            const val FEEDBACK = 1
        }
    }
}
