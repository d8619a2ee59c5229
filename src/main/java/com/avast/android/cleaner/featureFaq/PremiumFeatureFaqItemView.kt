/*
 * Builds an expandable FAQ row: a clickable question header that shows or hides an answer area,
 * with an optional action button under the answer. A click flips the expanded flag through
 * toggleAnswer, which swaps the arrow, the accessibility hint and the answer visibility. The
 * layout transition then animates the resize and, when it ends, reports the flag to
 * onExpandedStateChangedListener. Button visibility is driven only by answerButtonState through
 * updateAnswerButton, while setAnswerButton only fills in text and the click action.
 */
package com.avast.android.cleaner.featureFaq

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.focusForAccessibility
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.ui.databinding.ViewPremiumFeatureFaqItemBinding

@StabilityInferred(parameters = 1)
class PremiumFeatureFaqItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPremiumFeatureFaqItemBinding
    /**
     * Starts collapsed. Only toggleAnswer and expand write it, and the transition listener reads
     * it after the animation ends.
     */
    private var expanded: Boolean = false
    /**
     * Starts as NO_BUTTON, so the updateAnswerButton call in init hides the button area until a
     * caller picks another state.
     */
    private var answerButtonState = PremiumFeatureFaqItemAnswerButtonState.NO_BUTTON
    /**
     * Called when the expand animation finishes, not on the click itself, and receives the
     * expanded flag as it stands at that moment.
     */
    var onExpandedStateChangedListener: ((Boolean) -> Unit)? = null

    init {
        binding = ViewPremiumFeatureFaqItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // CHANGING is off by default in LayoutTransition; enabling it also animates layout changes
        // that are not child add, remove or visibility events.
        layoutTransition = LayoutTransition()
            .apply {
                enableTransitionType(LayoutTransition.CHANGING)
                addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition,
                        group: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                    }

                    override fun endTransition(
                        transition: LayoutTransition?,
                        group: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                        // Reacts only when a CHANGE_APPEARING transition ends on this row itself,
                        // so the listener and focus change wait until the row has finished
                        // resizing. Other transition types and child views are ignored.
                        if ((transitionType == LayoutTransition.CHANGE_APPEARING) && (view == this@PremiumFeatureFaqItemView)) {
                            onExpandedStateChangedListener?.invoke(expanded)
                            if (expanded) {
                                // Moving accessibility focus to the answer after expansion lets
                                // screen reader users hear it without navigating to it.
                                binding.faqAnswer.focusForAccessibility()
                            }
                        }
                    }
                })
            }
        binding.question.apply {
            setAccessibilityDescription(ClickContentDescription.Custom(R.string.faq_action_expand))
            setOnClickListener {
                toggleAnswer(this@PremiumFeatureFaqItemView, binding, context, it)
            }
        }

        updateAnswerButton()
    }

    fun setFaqTitle(@StringRes titleRes: Int) {
        binding.question.setTitle(titleRes)
    }

    fun setIconDrawable(icon: Drawable) {
        binding.question.setIconDrawable(icon)
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        binding.question.setIconResource(iconRes)
    }

    /**
     * A textPlaceholderId of zero means no placeholder. Otherwise the placeholder string becomes
     * the format argument of the answer: an answer of Get <b>%1$s</b> with the placeholder text
     * Pro becomes Get Pro, with Pro in bold. Either way the result is parsed as legacy-mode HTML.
     */
    fun setAnswerText(textId: Int, textPlaceholderId: Int = 0) {
        binding.faqAnswer.text = if (textPlaceholderId != 0) {
            val translatedPlaceholder = resources.getString(textPlaceholderId)
            val fullText = resources.getString(textId, translatedPlaceholder)
            HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            HtmlCompat.fromHtml(resources.getString(textId), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Sets only the flag and the answer visibility. The arrow icon and accessibility hint are left
     * as they are, and the next question click collapses the row.
     */
    fun expand() {
        expanded = true
        binding.answerContainer.visibility = View.VISIBLE
    }

    /**
     * Fills in the button label, a spoken description from the same string and the click action,
     * but does not show the button; visibility follows setAnswerButtonState. A null
     * textIdClickAction keeps whatever clicked text the layout already has.
     */
    fun setAnswerButton(
        textId: Int,
        textIdClickAction: Int?,
        onClickAction: () -> Unit
    ) {
        with(binding.answerButton) {
            setText(textId)
            contentDescription = context.getString(textId)
            setOnClickListener {
                onClickAction.runAction(it)
            }
        }
        if (textIdClickAction != null) {
            binding.answerButtonClickedText.setText(textIdClickAction)
        }
    }

    fun setAnswerButtonState(state: PremiumFeatureFaqItemAnswerButtonState) {
        // Setting the current state again does nothing, which avoids redundant view updates.
        if (answerButtonState != state) {
            answerButtonState = state
            updateAnswerButton()
        }
    }

    private fun updateAnswerButton() {
        when (answerButtonState) {
            PremiumFeatureFaqItemAnswerButtonState.NO_BUTTON -> {
                binding.answerButtonContainer.isVisible = false
            }

            PremiumFeatureFaqItemAnswerButtonState.DEFAULT -> {
                binding.answerButtonContainer.isVisible = true
                binding.answerButton.isVisible = true
                binding.answerButtonProgressBar.isVisible = false
                binding.answerButtonClickedText.isVisible = false
            }

            PremiumFeatureFaqItemAnswerButtonState.PROCESSING -> {
                binding.answerButtonContainer.isVisible = true
                // INVISIBLE rather than GONE keeps the button's space, so the container keeps its
                // size while the progress bar or the clicked text takes its place.
                binding.answerButton.isInvisible = true
                binding.answerButtonProgressBar.isVisible = true
                binding.answerButtonClickedText.isVisible = false
            }

            PremiumFeatureFaqItemAnswerButtonState.CLICKED -> {
                binding.answerButtonContainer.isVisible = true
                binding.answerButton.isInvisible = true
                binding.answerButtonProgressBar.isVisible = false
                binding.answerButtonClickedText.isVisible = true
            }
        }
    }

    companion object {
        private fun toggleAnswer(
            view: PremiumFeatureFaqItemView,
            binding: ViewPremiumFeatureFaqItemBinding,
            context: Context,
            clickedView: View
        ) {
            view.expanded = !view.expanded
            binding.question.apply {
                setAccessibilityDescription(
                    ClickContentDescription.Custom(
                        if (view.expanded) R.string.faq_action_collapse else R.string.faq_action_expand
                    )
                )
            }
            // The arrow points up when expanded and down when collapsed, and it is shown as the
            // question's badge icon.
            val icon = ContextCompat.getDrawable(
                context,
                if (view.expanded) {
                    com.avast.android.cleaner.ui.R.drawable.ic_profi_arrow_up
                } else {
                    com.avast.android.cleaner.ui.R.drawable.ic_profi_arrow_down
                }
            )
            binding.question.setIconBadgeDrawable(icon)

            // GONE rather than INVISIBLE removes the answer's space, so the row shrinks on
            // collapse and the layout transition animates the height change.
            binding.answerContainer.visibility = if (view.expanded) {
                VISIBLE
            } else {
                GONE
            }
        }

        private fun (() -> Unit).runAction(view: View) {
            this()
        }
    }
}
