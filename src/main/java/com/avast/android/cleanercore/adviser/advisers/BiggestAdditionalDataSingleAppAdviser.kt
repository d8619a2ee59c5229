/*
 * Offers the ADDITIONAL_DATA single-app advice over the user-installed apps group. The base class
 * sorts the apps and checks the top one against this category before the default thresholds run.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BiggestAdditionalDataSingleAppAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup

class BiggestAdditionalDataSingleAppAdviser : AbstractSingleAppAdviser() {

    override val groupClass: Class<out AbstractGroup>
        get() = ApplicationsInstalledByUserGroup::class.java

    override val category: SingleAppCategory
        get() = SingleAppCategory.ADDITIONAL_DATA

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // appItems is the sorted copy made in advise, so the advice receives the apps already
        // ranked for this category.
        return BiggestAdditionalDataSingleAppAdvice(
            group = group,
            appItems = appItems,
            singleAppManager = singleAppManager
        )
    }
}
