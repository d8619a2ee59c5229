/*
 * Base of the dashboard cards the user may reorder, disable or remove: each is built from its
 * stored card data and carries whether it is enabled.
 */
package com.avast.android.cleaner.dashboard.card

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData

/**
 * A dashboard card backed by stored card data.
 */
abstract class DashboardCustomizableCard : AbstractDashboardCard() {
    abstract val data: DashboardCardData
    abstract val isEnabled: Boolean

    val enabled: Boolean
        get() = isEnabled
}
