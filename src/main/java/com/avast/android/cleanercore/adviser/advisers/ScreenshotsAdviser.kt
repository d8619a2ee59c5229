/*
 * Creates the screenshots advice from the screenshots group through the unchanged base advise
 * flow, with a minimum item count of 2.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.ScreenshotsAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.ScreenshotsGroup

class ScreenshotsAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = ScreenshotsGroup::class.java
    override val minItemCount: Int = 2

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // Only the group is used; the input is ignored.
        return ScreenshotsAdvice(group)
    }

    companion object
}
