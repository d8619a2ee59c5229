/*
 * Test support: the app's screens below the bottom navigation are for licensed users only (an
 * unpaid user is sent to the paywall). The billing here answers unpaid, so a test that drives such
 * a screen sets the billing's licence state to a valid licence for the run, and back after.
 */
package com.avast.android.cleaner.progress

import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.testApp
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclProductType
import kotlinx.coroutines.flow.MutableStateFlow
import net.torvador.easyAnvil.core.ComponentHolder

internal fun <T> withPaidLicence(block: () -> T): T {
    testApp.premiumServiceSwitcher.refreshImplementation()
    val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)!!
    val premium = (component.injectionMap[PremiumEntryPoint::class] as PremiumEntryPoint).getPremiumService()
    val real = premium.field("delegate")!!
    real.setField("initialized", true)
    @Suppress("UNCHECKED_CAST")
    val licence = real.field("aclBilling")!!.field("licenseInfoState") as MutableStateFlow<AclLicenseInfo>
    licence.value = AclLicenseInfo(isValid = true, productType = AclProductType.CCA_MULTI)
    try {
        return block()
    } finally {
        licence.value = AclLicenseInfo.getEmpty()
    }
}

private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun Any.setField(name: String, value: Any) {
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}
