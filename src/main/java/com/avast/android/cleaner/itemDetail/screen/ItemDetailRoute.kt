/*
 * Navigation argument for the item detail screen, parcelized so it can travel in the fragment
 * arguments. It carries the item info and whether the screen was opened from the first-run wizard.
 */
package com.avast.android.cleaner.itemDetail.screen

import com.avast.android.cleaner.firstRun.WithFirstRunArgument
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfoFactory
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleanercore.scanner.model.IGroupItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemDetailRoute(
    val itemDetailInfo: ItemDetailInfo,
    override val isLaunchedFromWizard: Boolean,
) : Route, WithFirstRunArgument {
    /**
     * Builds the info from a scanned group item through ItemDetailInfoFactory, and the wizard flag
     * defaults to false.
     */
    constructor(groupItem: IGroupItem, isLaunchedFromWizard: Boolean = false) : this(
        itemDetailInfo = ItemDetailInfoFactory.create(groupItem),
        isLaunchedFromWizard = isLaunchedFromWizard,
    )
}
