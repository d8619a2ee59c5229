/*
 * Turns the old-images group into an advice through the base adviser's advise flow, which this
 * class leaves unchanged, with the minimum item count set to 2.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.OldImagesAdvice
import com.avast.android.cleanercore.adviser.groups.OldImagesGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class OldImagesAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = OldImagesGroup::class.java
    override val minItemCount: Int = 2

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // Wraps the group as it is and does not read the input.
        return OldImagesAdvice(group)
    }

    companion object
}
