/*
 * Decides whether the shared PremiumServiceImpl uses its mock delegate, and keeps that choice in
 * the mock settings.
 */
package com.avast.android.cleaner.subscription.premiumService

import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class PremiumServiceSwitcher(
    private val appInfo: AppInfo,
    private val implementation: PremiumServiceImpl,
    private val mockSettings: MockPremiumServiceSettings,
) {

    fun refreshImplementation() {
        // The mock is chosen only when the app is restricted and the stored setting asks for it.
        val shouldMock = appInfo.isRestricted && mockSettings.isMocked
        implementation.updateState(
            isMocked = shouldMock,
            notifyOnUpdate = false
        )
    }

    /**
     * Picks the real or the mocked implementation, then initializes it (the real one starts
     * billing).
     */
    fun initialize() {
        refreshImplementation()
        implementation.init()
    }

    fun isPremium(): Boolean = implementation.getPremiumState().value

    fun setMockPremium(premium: Boolean) {
        // Switches with notification before saving, and skips the isRestricted check that
        // refreshImplementation applies.
        implementation.updateState(isMocked = premium, notifyOnUpdate = true)
        mockSettings.isMocked = premium
    }
}
