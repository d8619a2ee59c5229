/*
 * Persists the mock-billing switches in a private preferences file: whether mocking is active and
 * whether the user is treated as pro.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class MockPremiumServiceSettings(
    private val context: Context,
    private val appInfo: AppInfo,
) {
    /**
     * Opened lazily, so the file is read only on first access to a property.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("mock_premium_service", Context.MODE_PRIVATE)
    }

    var isPro: Boolean
        get() = preferences.getBoolean("pro", false)
        set(value) {
            preferences.edit { putBoolean("pro", value) }
        }

    var isMocked: Boolean
        get() = preferences.getBoolean("mocked", appInfo.isDebugBuild())
        set(value) {
            preferences.edit { putBoolean("mocked", value) }
        }

    companion object
}
