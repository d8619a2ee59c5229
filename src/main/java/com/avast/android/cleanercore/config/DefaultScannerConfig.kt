/*
 * Builds the base scanner settings that ScannerConfigImpl starts from before any module adjusts
 * them. The group set is built fresh on each call. Two groups are added only when the owning
 * ScannerConfigImpl reports their flag enabled, and that flag is itself folded from this class's
 * own true values. So this class and its owner read each other in a fixed order.
 */
package com.avast.android.cleanercore.config

import com.avast.android.cleanercore.scanner.group.impl.EmptyFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.InstalledAPKsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ResidualFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.SharedFoldersGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup

/**
 * Default concrete [ScannerConfig] object to start with for adjustment.
 */
internal class DefaultScannerConfig(private val config: ScannerConfigImpl) : ScannerConfig {

    /**
     * The linked set keeps insertion order. For example, with both flags off it holds six groups,
     * from InstalledAPKsGroup first to EmptyFoldersGroup last.
     */
    override fun getGroups(): Set<Any> =
        mutableSetOf<Any>().apply {
            add(InstalledAPKsGroup())
            if (config.isHiddenCacheEnabled) add(HiddenCacheGroup())
            add(VisibleCacheGroup())
            add(SharedFoldersGroup())
            add(ResidualFoldersGroup())
            add(ThumbnailsGroup())
            if (config.isBrowserDataEnabled) {
                add(BrowserDataGroup())
            }
            add(EmptyFoldersGroup())
        }

    override fun isSecureDeleteEnabled(): Boolean = false

    override fun isAggressiveMode(): Boolean = false

    val isBrowserDataEnabled: Boolean = true

    val isHiddenCacheEnabled: Boolean = true

}
