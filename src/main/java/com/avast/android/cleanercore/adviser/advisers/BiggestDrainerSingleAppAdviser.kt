/*
 * Offers the BIGGEST_DRAINER single-app advice over the user-installed apps group. The advice
 * appears only when the top app under that category's comparator is in the category, or when the
 * input is forced.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.BiggestDrainerSingleAppAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup

class BiggestDrainerSingleAppAdviser : AbstractSingleAppAdviser() {

    override val groupClass: Class<out AbstractGroup>
        get() = ApplicationsInstalledByUserGroup::class.java

    override val category: SingleAppCategory
        get() = SingleAppCategory.BIGGEST_DRAINER

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        // Passes the manager as well, alongside the apps that advise has already ranked.
        return BiggestDrainerSingleAppAdvice(
            group = group,
            appItems = appItems,
            singleAppManager = singleAppManager
        )
    }
}
