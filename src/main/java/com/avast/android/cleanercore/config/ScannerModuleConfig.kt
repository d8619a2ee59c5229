package com.avast.android.cleanercore.config

import com.avast.android.cleaner.di.OrderedConfig

/**
 * Interface to be implemented within modules which want to modify default scanner config.
 */
interface ScannerModuleConfig : OrderedConfig<ScannerModuleConfig> {
    /**
     * Adjust scanner groups, passing result of previous adjustments. Groups can be removed from the set or new
     * scanner groups can be added and included into the scan.
     */
    fun adjustGroups(groups: Set<Any>): Set<Any> = groups

    /**
     * Enable/disable secure delete
     */
    fun adjustSecureDelete(previousSecureDelete: Boolean): Boolean = previousSecureDelete

    /**
     * Adjust "aggressive" mode, passing value of previous adjustments.
     */
    fun adjustAggressiveMode(previousAggressiveMode: Boolean): Boolean = previousAggressiveMode

    /**
     * Toggle hidden cache
     */
    fun adjustHiddenCache(previousHiddenCache: Boolean): Boolean = previousHiddenCache

    /**
     * Adjust browser data inclusion in scan
     */
    fun adjustBrowserData(previousIncludeBrowserData: Boolean): Boolean = previousIncludeBrowserData
}
