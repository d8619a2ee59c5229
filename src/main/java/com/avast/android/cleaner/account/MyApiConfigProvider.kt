/*
 * Supplies the configuration for the MyApi client. It has a static part, built once on first
 * request, and a dynamic part held in a state flow that tracks the product mode. The instance
 * registers itself on the event bus when constructed. Each premium-change event recomputes the
 * mode and pushes it into the flow that the built config references, so consumers see mode changes
 * without a rebuild. PremiumService is resolved only when such an event arrives.
 */
package com.avast.android.cleaner.account

import android.content.Context
import com.avast.android.cleaner.BuildConfig
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.busEvents.PremiumChangedEvent
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.utils.common.hardware.ProfileIdProvider
import com.avast.mobile.my.comm.api.core.MyApiConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.Subscribe

@SingleIn(AppScope::class)
@Inject
class MyApiConfigProvider(
    private val context: Context,
    private val appInfo: AppInfo,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val premiumServiceProvider: Lazy<PremiumService>
) {

    /**
     * Built on the first getApiConfig call and reused after that, so identifiers are read once at
     * that moment.
     */
    private val apiConfig = lazy { buildConfig() }

    /**
     * Starts in FREE mode and changes only when a premium-change event is handled.
     */
    private val configFlow = MutableStateFlow(
        MyApiConfig.DynamicConfig(
            productMode = MyApiConfig.Mode.FREE,
            partnerId = PartnerIdProvider.getPartnerId()
        )
    )

    init {
        EventBusService.register(this)
    }

    private fun buildConfig(): MyApiConfig {
        // The static productMode is always FREE; the current mode travels through configFlow.
        return MyApiConfig(
            deviceId = ProfileIdProvider.getProfileId(context),
            appBuildVersion = appInfo.appVersionName(),
            appId = installIdentifierProvider.getInstallUuid(),
            ipmProductId = BuildConfig.app.id.toString(),
            brand = if (Flavor.isCustom) MyApiConfig.Brand.AVG else MyApiConfig.Brand.AVAST,
            packageName = context.packageName,
            backend = if (appInfo.isDebugBuild()) MyApiConfig.Backend.STAGE else MyApiConfig.Backend.PROD,
            partnerId = PartnerIdProvider.getPartnerId(),
            productMode = MyApiConfig.Mode.FREE,
            configProvider = getConfigFlow(),
        )
    }

    /**
     * update replaces the value atomically, and copy keeps partnerId unchanged.
     */
    private fun updateMode(mode: MyApiConfig.Mode) {
        configFlow.update { current ->
            current.copy(productMode = mode)
        }
    }

    private fun currentMode(): MyApiConfig.Mode {
        // The mode comes from isTrialActive alone; the event's premium flag is only logged.
        return if (premiumService.isTrialActive()) {
            MyApiConfig.Mode.PAID
        } else {
            MyApiConfig.Mode.FREE
        }
    }

    private fun getConfigFlow(): StateFlow<MyApiConfig.DynamicConfig> = configFlow

    private val premiumService: PremiumService get() = premiumServiceProvider.value

    @Subscribe
    fun onPremiumChangedEvent(event: PremiumChangedEvent) {
        DebugLog.v("MyApiConfigProvider.onPremiumStateChanged(${event.premium})")
        updateMode(currentMode())
    }

    fun getApiConfig() = apiConfig.value
}
