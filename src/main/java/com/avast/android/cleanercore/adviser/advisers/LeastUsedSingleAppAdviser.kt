/*
 * Produces the least-used single-app advice from the usage-stats applications group. It passes the
 * group along with the appItems and singleAppManager inherited from AbstractSingleAppAdviser, and
 * that base class supplies the rest of the advise flow.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.LeastUsedSingleAppAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsWithUsageStatsGroup

class LeastUsedSingleAppAdviser : AbstractSingleAppAdviser() {

    override val groupClass: Class<*> = ApplicationsWithUsageStatsGroup::class.java
    override val category: SingleAppCategory = SingleAppCategory.LEAST_USED

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // The input argument is not read, so the advice is built only from the group and the
        // inherited state.
        return LeastUsedSingleAppAdvice(group, appItems, singleAppManager)
    }
}
