/*
 * Advises on BadPhotosGroup only while photo analysis is enabled in settings, and needs 2 counted
 * items instead of the default 4.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BadPhotosAdvice
import com.avast.android.cleanercore.adviser.groups.BadPhotosGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class BadPhotosAdviser : AbstractAdviser() {

    override fun advise(input: AdviserInput): Advice? {
        // The setting is checked on every advise call, but adviseForced never consults it.
        return if (settingsService.isPhotoAnalysisEnabled) {
            super.advise(input)
        } else {
            null
        }
    }

    override val groupClass: Class<out AbstractGroup>
        get() = BadPhotosGroup::class.java

    override val minItemCount: Int
        get() = 2

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return BadPhotosAdvice(group)
    }

    companion object
}
