/*
 * Creates the videos advice from the adviser video group through the base advise flow, with no
 * item-count or size override of its own.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.VideosAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.AdviserVideoGroup

class VideosAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = AdviserVideoGroup::class.java

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return VideosAdvice(group)
    }
}
