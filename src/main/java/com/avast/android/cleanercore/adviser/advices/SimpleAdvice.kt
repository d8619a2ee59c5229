/*
 * Base for text-and-icon advices whose card is always a SimpleAdviceCard, which reads title,
 * description, button text and icon from the advice.
 */
package com.avast.android.cleanercore.adviser.advices

import android.content.Context
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.SimpleAdviceCard
import com.avast.android.cleaner.core.ProjectApp

abstract class SimpleAdvice(
    private val titleResId: Int,
    val description: String,
    val buttonText: String,
    val iconResId: Int,
    analyticsId: String
) : Advice(analyticsId) {
    /**
     * Resolved once at construction, so a later locale change does not update it.
     */
    val title = ProjectApp.instance.getString(titleResId)

    override fun createCard(context: Context): AdviceCard {
        return SimpleAdviceCard(this)
    }
}
