/*
 * Tip card of the quick clean advice: the recommended-cleaning header and a button that records
 * the tap and opens quick clean with the advice's class, as the other tips hand theirs on.
 */
package com.avast.android.cleaner.adviser.cards

import android.view.View
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.TipQuickCleanCardBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleanercore.adviser.advices.QuickCleanAdvice

class QuickCleanCard : AdviceCard(QuickCleanAdvice::class.java) {

    override val cardType: Int get() = R.layout.tip_quick_clean_card

    override fun bind(rootView: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(rootView, thumbnailLoaderService)
        val binding = TipQuickCleanCardBinding.bind(rootView)
        binding.headerView.setTitleText(TranslationsR.string.recommended_cleaning)
        binding.actionButton.apply {
            setText(TranslationsR.string.quick_clean)
            setOnClickListener {
                onCardTapped()
                MainActivityNavigator.openQuickClean(it.context, adviceClass = QuickCleanAdvice::class.java)
            }
            setAccessibilityDescription(ClickContentDescription.OpenList)
        }
    }
}
