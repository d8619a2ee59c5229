/*
 * Turns the latest scan, license and badge inputs into a new drawer state through the view model's
 * builder, logging each refresh.
 */
package com.avast.android.cleaner.menu

import com.avast.cleaner.billing.api.AclLicenseInfo
import eu.inmite.android.fw.DebugLog

internal class NavigationDrawerUiStateTransform(private val model: NavigationDrawerViewModel) {

    suspend operator fun invoke(
        isFullScanDone: Boolean,
        licenseInfo: AclLicenseInfo,
        whatsNewBadgeCount: Int,
        isMiuiPowerSavingModeOff: Any?,
    ): NavigationDrawerUiState {
        DebugLog.d("NavigationDrawerViewModel - menu refreshed")
        // Premium follows license validity, and GDPR consent is read from the service on each call
        // rather than passed in.
        return model.buildUiState(
            isFullScanDone = isFullScanDone,
            isPremiumEnabled = licenseInfo.isValid,
            isGdprGranted = model.gdprService.isGdprGranted(),
            whatsNewBadgeCount = whatsNewBadgeCount,
        )
    }
}
