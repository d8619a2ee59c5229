/*
 * Lists the two drain kinds. Each ties a title string, a type-name string and the application
 * group class that collects apps of that kind, so a drainer result leads to both its labels and
 * its group.
 */
package com.avast.android.cleaner.singleapp

import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.groups.BatteryUsageGroup
import com.avast.android.cleanercore.adviser.groups.DataUsageGroup
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem

enum class DrainerType(
    @param:StringRes val titleRes: Int,
    @param:StringRes val typeName: Int,
    val groupClass: Class<out AbstractApplicationsGroup<AppItem>>,
) {

    BATTERY(
        R.string.ᗮ,
        R.string.Ῡ,
        BatteryUsageGroup::class.java,
    ),
    DATA(
        R.string.ː,
        R.string.Ὺ,
        DataUsageGroup::class.java,
    ),
}
