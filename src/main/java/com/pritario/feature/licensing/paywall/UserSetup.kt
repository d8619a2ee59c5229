/*
 * Defines three setup states plus two shared migrate-license activation results in the companion
 * object, one successful and one failed.
 */
package com.pritario.feature.licensing.paywall

import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction

internal enum class UserSetup {
    READY,
    PENDING,
    COMPLETE
    ;

    companion object {
        val success = LicenseActionResult.Activate(
            LicenseAction.MIGRATE_LICENSE, LicenseResult.Success)
        /**
         * Holds one failure instance, built once with the default arguments of Failure.
         */
        val failure = LicenseActionResult.Activate(
            LicenseAction.MIGRATE_LICENSE, LicenseResult.Failure())

        /** The user left the store's purchase: a user-canceled billing failure. */
        val purchaseCanceled = LicenseActionResult.PurchaseCanceled(storeCatalogAction = StoreCatalogAction.Purchase)
    }
}
