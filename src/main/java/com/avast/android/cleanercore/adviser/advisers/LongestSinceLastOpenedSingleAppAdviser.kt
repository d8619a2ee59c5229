/*
 * Builds the advice for apps that have gone longest since they were last opened. It reads the same
 * usage-stats applications group as the least-used adviser and differs only in category and advice
 * type.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.LongestSinceLastOpenedSingleAppAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup

class LongestSinceLastOpenedSingleAppAdviser : AbstractSingleAppAdviser() {

    override val groupClass: Class<*> = ApplicationsWithUsageStatsGroup::class.java
    override val category: SingleAppCategory = SingleAppCategory.LONGEST_SINCE_LAST_OPEN

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // Input is ignored here, because the group and the inherited appItems and singleAppManager
        // carry everything the advice receives.
        return LongestSinceLastOpenedSingleAppAdvice(group, appItems, singleAppManager)
    }
}
