/*
 * Test support: the app's screens stand behind its licence gate (an unpaid user is sent to the
 * paywall). Billing stands in unpaid; this test-only helper gives the billing state a valid licence
 * for the length of a block and takes it back after. The premium service reads that state once
 * billing is set up (after the EULA, with the app's libraries), which the helper marks as done.
 */
package com.avast.android.cleaner.main

import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclProductType
import kotlinx.coroutines.flow.MutableStateFlow
import net.torvador.easyAnvil.core.ComponentHolder

private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

internal fun <T> withPaidLicence(block: () -> T): T {
    testApp.premiumServiceSwitcher.refreshImplementation()
    val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
    val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
    val delegate = field(premium, "delegate").get(premium)
    val billing = field(delegate, "aclBilling").get(delegate) as AclBilling
    @Suppress("UNCHECKED_CAST")
    val state = billing.licenseState as MutableStateFlow<AclLicenseInfo>
    val billingReady = field(delegate, "initialized")
    val wasReady = billingReady.getBoolean(delegate)
    billingReady.setBoolean(delegate, true)
    state.value = AclLicenseInfo(isValid = true, productType = AclProductType.ULTIMATE)
    try {
        return block()
    } finally {
        state.value = AclLicenseInfo.getEmpty()
        billingReady.setBoolean(delegate, wasReady)
    }
}
