/*
 * Supplies fixed sets of FAQ entries and renders a chosen set into a container as
 * PremiumFeatureFaqItemView rows. Each of the three getters returns a new list of question and
 * answer resource pairs with no placeholder. populateFaqContainer turns each entry into a row and
 * can wire the row to scroll into view once it is expanded.
 */
package com.avast.android.cleaner.featureFaq

import androidx.compose.runtime.internal.StabilityInferred
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.scrollToExpandedItem
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.translations.R

@StabilityInferred(parameters = 1)
object PremiumFeatureFaqUtils {

    fun getDefaultFaqItems(): List<FeatureFaqItem> = listOf(
        FeatureFaqItem(R.string.faq_default_question_1, R.string.faq_default_answer_1),
        FeatureFaqItem(R.string.faq_default_question_2, R.string.faq_default_answer_2),
        FeatureFaqItem(R.string.faq_default_question_3, R.string.faq_default_answer_3),
    )

    fun getAlternateFaqItems(): List<FeatureFaqItem> = listOf(
        FeatureFaqItem(R.string.faq_alternate_question_1, R.string.faq_alternate_answer_1),
        FeatureFaqItem(R.string.faq_alternate_question_2, R.string.faq_alternate_answer_2),
        FeatureFaqItem(R.string.faq_alternate_question_3, R.string.faq_alternate_answer_3),
    )

    fun getExtendedFaqItems(): List<FeatureFaqItem> = listOf(
        FeatureFaqItem(R.string.faq_extended_question_1, R.string.faq_extended_answer_1),
        FeatureFaqItem(R.string.faq_extended_question_2, R.string.faq_extended_answer_2),
        FeatureFaqItem(R.string.faq_extended_question_3, R.string.faq_extended_answer_3),
        FeatureFaqItem(R.string.faq_extended_question_4, R.string.faq_extended_answer_4),
    )

    fun populateFaqContainer(
        faqItems: List<FeatureFaqItem>,
        faqContainer: LinearLayout,
        scrollView: NestedScrollView?,
        expandedHeight: Int,
        titleVisibleTopOffset: Int,
    ) {
        // Clearing first makes repeated calls replace the rows instead of appending duplicates. An
        // empty list leaves the container empty.
        faqContainer.removeAllViews()
        faqItems.forEach { item ->
            val itemView = PremiumFeatureFaqItemView(faqContainer.context).apply {
                setFaqTitle(item.question)
                setAnswerText(item.answer, item.answerPlaceholder)
                // Without a scroll view no listener is attached, so expanding never scrolls. With
                // one, only expansion calls scrollToExpandedItem, and collapse events are ignored.
                scrollView?.let { safeScrollView ->
                    onExpandedStateChangedListener = { itemExpanded ->
                        if (itemExpanded) {
                            // expandedHeight and titleVisibleTopOffset are passed through
                            // unchanged to the scrolling helper.
                            this.scrollToExpandedItem(
                                safeScrollView,
                                faqContainer,
                                expandedHeight,
                                titleVisibleTopOffset
                            )
                        }
                    }
                }
                // This description is set on the whole row. It is separate from the expand or
                // collapse hint that the row puts on its question header.
                setAccessibilityDescription(ClickContentDescription.MoreInfo)
            }
            faqContainer.addView(itemView)
        }
    }
}
