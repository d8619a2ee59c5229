/*
 * Describes one troubleshooting FAQ entry: a key, question and answer string resources, an
 * optional answer button and an expanded flag that the adapter updates.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqItemAnswerButtonState
import com.avast.android.ui.R

data class AccessibilityTroubleshootFaqItem(
    val key: AccessibilityTroubleshootFaqItemKey,
    @field:StringRes val question: Int,
    @field:StringRes val answer: Int,
    val button: Button? = null,
    val buttonState: PremiumFeatureFaqItemAnswerButtonState = when {
        /**
         * Unless given explicitly, this follows from button: no button gives NO_BUTTON, and any
         * Button gives DEFAULT.
         */
        button == null -> PremiumFeatureFaqItemAnswerButtonState.NO_BUTTON
        else -> PremiumFeatureFaqItemAnswerButtonState.DEFAULT
    },
    var isExpanded: Boolean = false
) {

    @field:DrawableRes
    val iconRes: Int = R.drawable.ic_accessibility_faq_icon


    class Button(@field:StringRes val textRes: Int, @field:StringRes val descriptionRes: Int? = null, val onClickAction: () -> Unit)
}
