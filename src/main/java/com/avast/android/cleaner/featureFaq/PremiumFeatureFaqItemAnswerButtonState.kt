/*
 * Lists the four display states of an FAQ answer's action button.
 */
package com.avast.android.cleaner.featureFaq

enum class PremiumFeatureFaqItemAnswerButtonState {
    NO_BUTTON,
    DEFAULT,
    PROCESSING,
    CLICKED,
}
