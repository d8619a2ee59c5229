/*
 * Builds a DataUsageAppAdvice for the DataUsageGroup under the inherited rules, which need at
 * least 4 counted items and a counted size above 0, or a forced input.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.DataUsageAppAdvice
import com.avast.android.cleanercore.adviser.groups.DataUsageGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class DataUsageAppsAdviser : AbstractAdviser() {

    override val groupClass: Class<out AbstractGroup>
        get() = DataUsageGroup::class.java

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return DataUsageAppAdvice(group = group)
    }

    companion object
}
