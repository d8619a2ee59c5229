/*
 * Shows a general recommended-cleaning tip built from a SimpleAdvice and runs the advice's action
 * when its button is pressed. bind fills the fixed header, texts and icon, then wires the button
 * to performAdvice. performAdvice records the tap and dispatches on the concrete advice subtype.
 */
package com.avast.android.cleaner.adviser.cards

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.TipSimpleAdviceCardBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.ktextensions.findActivity
import com.avast.android.cleanercore.adviser.advices.SimpleAdvice
import com.avast.android.cleanercore.adviser.advices.SimpleItemsAdvice
import com.avast.android.cleanercore.adviser.advices.UsageStatsNoPermsAdvice

class SimpleAdviceCard(
    advice: SimpleAdvice
) : AdviceCard(advice.javaClass) {

    override val cardType: Int get() = R.layout.tip_simple_advice_card

    override fun bind(view: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(view, thumbnailLoaderService)
        val advice = advice
        // Unlike the premium card, a wrong advice type here is treated as a programming error
        // rather than skipped.
        if (advice !is SimpleAdvice) {
            throw IllegalStateException("Advice must be SimpleAdvice and cannot be null.")
        }

        val binding = TipSimpleAdviceCardBinding.bind(view)

        binding.headerView.setTitleText(TranslationsR.string.recommended_cleaning)
        binding.descriptionView.text = advice.title
        binding.titleView.text = advice.description
        binding.iconView.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, advice.iconResId))

        binding.actionButton.apply {
            text = advice.buttonText
            setOnClickListener {
                performAdvice(binding.root.findActivity())
            }
            // Screen readers hear a grant-permission hint for the usage-access advice and an
            // open-list hint for every other advice.
            setAccessibilityDescription(
                if (advice is UsageStatsNoPermsAdvice) {
                    ClickContentDescription.GrantPermission
                } else ClickContentDescription.OpenList
            )
        }
    }

    private fun performAdvice(activity: Activity?) {
        onCardTapped()
        val advice = advice as? SimpleAdvice
        // Only the two listed subtypes act; any other SimpleAdvice still counts the tap but does
        // nothing else. The usage-access branch requires a non-null ComponentActivity, while the
        // items branch acts only when an activity was found.
        when (advice) {
            is UsageStatsNoPermsAdvice -> advice.requestUsageAccess(activity as ComponentActivity)
            is SimpleItemsAdvice -> activity?.let { advice.bindCard(it) }
        }
    }
}
