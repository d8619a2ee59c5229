/*
 * Turns the config's license (burger.model.LicenseV3) into the sender's LicenseV3 message; enum
 * values are matched by name. No license gives an empty message.
 */
package com.avast.android.burger.internal.proto

import com.avast.analytics.sender.proto.GenLicenseV3
import com.avast.analytics.sender.proto.LicenseV3
import com.avast.analytics.sender.proto.PlatformStackV3
import com.avast.android.burger.BurgerConfig

object BurgerConfigToLicenseV3Converter {
    @JvmStatic
    fun BurgerConfig.toLicenseV3(): LicenseV3 {
        val model = license ?: return LicenseV3()
        val gen = model.genLicense
        return LicenseV3(
            gen_license = gen?.let {
                GenLicenseV3(
                    psn = it.psn,
                    skup = it.skup,
                    replaced_psn = it.replacedPsn,
                    partner_id = it.partnerId,
                    license_type = GenLicenseV3.ModeTypeV3.valueOf(it.licenseType.name),
                    account_id = it.accountId,
                    active = GenLicenseV3.ActiveLicenseV3.valueOf(it.active.name),
                    active_grace_flag = it.activeGraceFlag,
                    inactive_reason = it.inactiveReason?.let { r -> GenLicenseV3.InactiveSubcriptionReasonV3.valueOf(r.name) },
                    inactive_subreason = it.inactiveSubReason?.let { r -> GenLicenseV3.InactiveSubscriptionSubreasonV3.valueOf(r.name) },
                )
            },
            stack = model.stack?.let { PlatformStackV3.valueOf(it.name) },
        )
    }
}
