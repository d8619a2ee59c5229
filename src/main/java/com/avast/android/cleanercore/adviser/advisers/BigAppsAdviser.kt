/*
 * Turns the BigAppsGroup into a BigAppsAdvice once the inherited checks pass, so with the defaults
 * it needs 4 counted items and a positive size unless the input is forced.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BigAppsAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.BigAppsGroup

class BigAppsAdviser : AbstractAdviser() {

    override val groupClass: Class<BigAppsGroup>
        get() = BigAppsGroup::class.java

    override fun createAdvice(
        input: AdviserInput,
        group: AbstractGroup
    ): Advice {

        return BigAppsAdvice(
            group = group
        )
    }
}
