/*
 * Builds a BatteryAppAdvice for the BatteryUsageGroup using the inherited thresholds, which need
 * at least 4 counted items with a counted size above 0 unless the input is forced.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BatteryAppAdvice
import com.avast.android.cleanercore.adviser.groups.BatteryUsageGroup
import com.avast.android.cleanercore.scanner.group.AbstractGroup

class BatteryAppsAdviser : AbstractAdviser() {

    override val groupClass: Class<out AbstractGroup>
        get() = BatteryUsageGroup::class.java

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return BatteryAppAdvice(group = group)
    }

    companion object
}
