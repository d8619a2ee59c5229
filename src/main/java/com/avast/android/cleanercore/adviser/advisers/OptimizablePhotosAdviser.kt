/*
 * Offers the optimizable-photos advice only while photo analysis is enabled in settings. Otherwise
 * it delegates to the base adviser with the optimizable images group and a minimum item count of
 * 2.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.imageOptimize.OptimizableImagesGroup
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.OptimizablePhotosAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class OptimizablePhotosAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = OptimizableImagesGroup::class.java
    override val minItemCount: Int = 2

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return OptimizablePhotosAdvice(group)
    }

    /**
     * The settings check runs first, so with photo analysis off no advice is produced whatever the
     * group holds. settingsService is inherited from the base adviser.
     */
    override fun advise(input: AdviserInput): Advice? {
        if (settingsService.isPhotoAnalysisEnabled()) {
            return super.advise(input)
        }
        return null
    }

    companion object
}
