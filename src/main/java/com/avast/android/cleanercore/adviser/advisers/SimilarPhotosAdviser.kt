/*
 * Offers the similar-photos advice only while photo analysis is enabled in settings. It delegates
 * to the base adviser with the similar photos group and a minimum item count of 2.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.SimilarPhotosAdvice
import com.avast.android.cleanercore.adviser.groups.SimilarPhotosGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class SimilarPhotosAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = SimilarPhotosGroup::class.java
    override val minItemCount: Int = 2

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return SimilarPhotosAdvice(group)
    }

    /**
     * The settings check comes first, so turning photo analysis off suppresses the advice
     * regardless of what the group contains.
     */
    override fun advise(input: AdviserInput): Advice? {
        if (settingsService.isPhotoAnalysisEnabled()) {
            return super.advise(input)
        }
        return null
    }

    companion object
}
