/*
 * Offers a quick-clean advice from the total size of cleanable data in the input rather than from
 * a scanned group. It hands the shared EmptyGroup instance to createAdvice, which ignores it.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.QuickCleanAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.EmptyGroup

class QuickCleanAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = EmptyGroup::class.java
    /**
     * advise below compares against its own literal of the same value instead of reading this
     * field, so the two must be changed together.
     */
    override val minTotalSize: Long = 10_000_000

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return QuickCleanAdvice()
    }

    override fun advise(input: AdviserInput): Advice? {
        // The comparison is strict, so a total of exactly 10,000,000 gives null unless the input
        // is forced. Forcing skips the size check, and the base advise is never called.
        if (input.cleanableData.totalSize > 10_000_000 || input.isForced) return createAdvice(input, EmptyGroup.instance)
        return null
    }

    companion object
}
