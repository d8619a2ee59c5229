/*
 * Builds the drawer's ordered list of menu groups from flags captured at construction, asking the
 * view model for each group. The order is fixed: header, optional premium header, storage, premium
 * group, optional cross-promo group, then the remaining group.
 */
package com.avast.android.cleaner.menu

internal class NavigationDrawerUiStateBuilder(
    private val isPremiumEnabled: Boolean,
    private val model: NavigationDrawerViewModel,
    private val isFullScanDone: Boolean,
    private val isGdprGranted: Boolean,
    private val whatsNewBadgeCount: Int,
) {

    operator fun invoke(): NavigationDrawerUiState {
        return buildUiState(
            isPremiumEnabled = isPremiumEnabled,
            isFullScanDone = isFullScanDone,
            isGdprGranted = isGdprGranted,
            whatsNewBadgeCount = whatsNewBadgeCount,
        )
    }

    /**
     * The parameters shadow the same-named fields, and invoke passes those fields straight
     * through.
     */
    private fun buildUiState(
        isPremiumEnabled: Boolean,
        isFullScanDone: Boolean,
        isGdprGranted: Boolean,
        whatsNewBadgeCount: Int,
    ): NavigationDrawerUiState {
        return NavigationDrawerUiState(
            hasPremiumBackground = isPremiumEnabled,
            itemGroups =
                buildList {
                    add(model.headerGroup)
                    // The premium header group is only shown when it has items
                    model
                        .getPremiumHeaderGroup(isPremiumEnabled)
                        .takeIf { group ->
                            group.items.isNotEmpty()
                        }?.let(::add)
                    // The storage group is always present; its content depends on whether a full
                    // scan has finished.
                    add(model.getStorageGroup(isFullScanDone))
                    // With isPremiumEnabled false the list becomes header, storage, possibly
                    // cross-promo, then remaining.
                    if (isPremiumEnabled) {
                        add(model.getPremiumGroup())
                    }
                    // The view model decides cross-promo visibility from both the license state
                    // and GDPR consent.
                    if (model.isItemVisibleFor(isPremiumEnabled, isGdprGranted)) {
                        add(model.getXPromoGroup())
                    }
                    add(model.getRemainingGroup(isPremiumEnabled, whatsNewBadgeCount))
                },
        )
    }
}
