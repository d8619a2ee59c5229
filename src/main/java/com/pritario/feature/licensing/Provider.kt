/*
 * The licensing feature's service locator. Each member hands out an object the rest of the build
 * already owns: the appsdk App's feature list, the registered LicenseProvider's licence flow and the
 * authenticator's AccountManager. Only members that the feature's callers use are here.
 */
package com.pritario.feature.licensing

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.core.os.BundleCompat
import com.pritario.feature.licensing.iap.LicenseWebViewViewModel
import com.pritario.feature.licensing.iap.PlansSpec2ViewModel
import com.pritario.feature.licensing.iap.PlansViewModel
import com.pritario.license.provider.model.StoreCatalogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import com.weldera.idppm.IDPPMHostActivity
import com.weldera.idppm.model.IDPPMResponse
import com.pritario.feature.licensing.paywall.ExpiredViewModel
import com.pritario.feature.licensing.paywall.MainViewModel
import com.pritario.feature.licensing.paywall.OnboardingViewModel
import com.pritario.feature.licensing.picker.LicensePickerViewModel
import com.pritario.feature.licensing.prompt.RequestInAppMessagesViewModel
import androidx.lifecycle.SavedStateHandle
import com.evtevo.authenticator.account.AccountManager
import com.pritario.appsdk.Feature
import com.pritario.consent.ConsentRepository
import com.pritario.appsdk.appOf
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.shepherd2.Shepherd2Config
import com.lanretro.propertymanager.PropertyManager
import com.pritario.analytics.firebaseremoteconfig.FirebaseRemoteConfigFetcher
import com.pritario.licensing.analytics.AnalyticsSession
import com.pritario.licensing.analytics.Analytics
import com.pritario.license.provider.FreeLicenseProvider
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.LicenseWebViewCallback
import com.pritario.license.provider.RegisteredLicenseProvider
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.UpdateLicenseProvider
import com.pritario.license.provider.PsnLicenseProvider
import com.pritario.license.provider.StoreLicenseProvider
import com.pritario.license.provider.WebLicenseProvider
import com.pritario.license.provider.model.License
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal object Provider {
    /** Callers reach the same members as Provider.x or Provider.instance.x. */
    val instance: Provider get() = this

    /**
     * The running features of the context's App. Named ids are created first (ids already running are
     * skipped by App.createFeatures), so a caller asking for "licensing" gets that feature started.
     */
    fun getFeatures(context: Context, featureIds: Set<String> = emptySet()): StateFlow<List<Feature>> {
        val app = appOf(context)
        if (featureIds.isNotEmpty()) app.createFeatures(featureIds)
        return app.readOnlyFeatures
    }

    /** The licence as the registered LicenseProvider observes it; null while there is none. */
    fun getLicense(): Flow<License?> = LicenseProvider.getInstance().observeLicenses()

    fun getAccountManager(): AccountManager = AccountManager.getInstance()

    /** The feature's remote settings (Firebase remote config and the Shepherd config). */
    val remoteConfig: RemoteConfig by lazy { RemoteConfig() }

    fun fetcher(): FirebaseRemoteConfigFetcher = FirebaseRemoteConfigFetcher.getInstance()

    fun shepherdConfig(): Shepherd2Config = Shepherd2.getConfig()

    fun getPropertyManager(): PropertyManager = PropertyManager()

    /** The static settings from the raw resource the licensing.config property names. */
    fun getStaticSettings(context: Context): StaticSettings = getPropertyManager().loadStaticSettings(context)

    fun getManagedSettings(context: Context): Flow<ManagedSettings> = context.getManagedSettingsFlow()

    /** The device's country code (ISO 3166), from the current locale. */
    fun getRegion(context: Context): String = context.resources.configuration.locales[0].country

    /**
     * The licence service's providers, as far as the registered LicenseProvider implements them:
     * licence actions (login, keys, partner codes) run in its web flow, store actions and the
     * purchase history through the store, service-provider (PSN) licences through its PSN part.
     */
    fun getLicenseActionProvider(): WebLicenseProvider? = LicenseProvider.getInstance() as? WebLicenseProvider

    fun getStoreActionProvider(): StoreLicenseProvider? = LicenseProvider.getInstance() as? StoreLicenseProvider

    fun getPurchaseHistory(): StoreLicenseProvider? = getStoreActionProvider()

    fun getServiceProvider(): PsnLicenseProvider? = LicenseProvider.getInstance() as? PsnLicenseProvider

    fun preferencesFor(context: Context): Preferences = Preferences(context)

    /** The installed app's version code: licensing notifications show once per version. */
    fun stableVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    /** The app's name as its manifest labels it. */
    fun productNameRes(context: Context): Int = context.applicationInfo.labelRes

    /** The running licensing feature of the context's App (started on first ask), if the app declares it. */
    fun getLicensingFeature(context: Context): LicensingFeature? =
        getFeatures(context, setOf("licensing")).value.filterIsInstance<LicensingFeature>().firstOrNull()

    fun getOnboardOptions(context: Context): OnboardOptions = context.getOnboardOptions()

    fun getActiveStateFlow(context: Context): Flow<ActiveState> = context.getActiveStateFlow()

    /** The purchase-screen analytics session the paywall screens share. */
    val analyticsSession: AnalyticsSession by lazy { AnalyticsSession() }

    /** Callbacks (analytics ids for licence requests) register with the licence provider. */
    fun getCallbackRegistry(): LicenseProvider = LicenseProvider.getInstance()

    /** The licence action screen registers its web view with the licence provider, whose web flows load their pages in it. */
    val webViewCallbacks = WebViewCallbacks()

    class WebViewCallbacks {
        fun register(callback: LicenseWebViewCallback) = getCallbackRegistry().registerCallback(callback)

        fun unregister(callback: LicenseWebViewCallback) = getCallbackRegistry().unregisterCallback(callback)
    }

    /** The licence action screen's view model over the navigation arguments in its handle. */
    fun createWebViewViewModel(application: Application, savedStateHandle: SavedStateHandle) =
        LicenseWebViewViewModel(application, savedStateHandle)

    /** The hosts whose pages may call the app from the licence action screen: the cloud-connect host. */
    fun getProviders(context: Context): List<Regex> =
        listOfNotNull(getPropertyManager().getProperty("gen.license.cloud_connect_host"))
            .mapNotNull { host -> Uri.parse(if (host.contains("://")) host else "https://$host").host }
            .map { Regex(Regex.escape(it)) }

    val campaigns: Campaigns get() = CampaignsImpl

    fun getConsentRepository(context: Context): ConsentRepository = ConsentRepository(context)

    val analytics: Analytics get() = Analytics.getInstance()

    fun getLicenseProvider(): LicenseProvider = LicenseProvider.getInstance()

    /** The parts of the registered licence provider, null where it does not implement one. */
    val storeLicenseProvider: StoreLicenseProvider? get() = getLicenseProvider() as? StoreLicenseProvider

    val webLicenseProvider: WebLicenseProvider? get() = getLicenseProvider() as? WebLicenseProvider

    val registeredLicenseProvider: RegisteredLicenseProvider? get() = getLicenseProvider() as? RegisteredLicenseProvider

    val freeLicenseProvider: FreeLicenseProvider? get() = getLicenseProvider() as? FreeLicenseProvider

    val updateLicenseProvider: UpdateLicenseProvider? get() = getLicenseProvider() as? UpdateLicenseProvider

    /** A Play billing client for the screen's purchases. */
    fun getStoreClient(context: Context): StoreClient = StoreClient(context)

    fun createRequestInAppMessagesViewModel(application: Application) = RequestInAppMessagesViewModel(application)

    /** The licence picker's view model over the navigation arguments in its handle. */
    fun createPickerViewModel(savedStateHandle: SavedStateHandle) = LicensePickerViewModel(savedStateHandle)

    /** The onboarding screens' view model for the plans layout and campaign they were opened with. */
    fun createOnboardingViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle,
        plansLayout: PlansLayout,
        campaign: Campaign?,
    ) = OnboardingViewModel(application, savedStateHandle, plansLayout, campaign)

    /** The expired-licence screen's view model for the plans layout and campaign it was opened with. */
    fun createExpiredViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle,
        plansLayout: PlansLayout,
        campaign: Campaign?,
    ) = ExpiredViewModel(application, savedStateHandle, plansLayout, campaign)

    /** The paywall's configurable texts and images; the restore dialog's options keep their defaults. */
    fun getPaywallConfig(context: Context): PaywallConfig = PaywallConfig()

    /** Where a cloud-connect key handed to the app is kept until the onboarding uses it. */
    fun ccKeyStore(context: Context): CcKeyStore = CcKeyStore(context)

    /** The referrer code the app was installed with; no install referrer reaches the feature. */
    fun referrerCode(): String? = null

    /** The paywall host's view model for the deep link it was opened with. */
    fun createViewModel(application: Application, savedStateHandle: SavedStateHandle, deepLink: DeepLink?) =
        MainViewModel(application, savedStateHandle, deepLink)

    /** The plans screen's view model over the navigation arguments in its handle. */
    fun createPlansViewModel(application: Application, savedStateHandle: SavedStateHandle) =
        PlansViewModel(application, savedStateHandle)

    /** The second plans page's view model over the plans it shows. */
    fun createPlansViewModel(plans: List<StoreCatalogItem>) = PlansSpec2ViewModel(plans)

    /** The licence as last observed, for the pages that read it in place (null until one arrives). */
    val licenseRepository: CurrentLicense by lazy {
        CurrentLicense(getLicense().stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, null))
    }

    /** Reads the observed licence: currentDuration is its subscription's period (ISO 8601), null without one. */
    class CurrentLicense(private val license: StateFlow<License?>) {
        val currentDuration: String? get() = license.value?.subscription?.subscriptionPeriodIso8601
    }

    /** The registry the screens' result launchers use; null takes the fragment's own. */
    fun activityResultRegistry(): ActivityResultRegistry? = null

    /** The identity check's answer, which IDPPMHostActivity puts in its result intent. */
    fun parseIdvResult(result: ActivityResult): IDPPMResponse? =
        result.data?.let { BundleCompat.getParcelable(it.extras ?: Bundle.EMPTY, IDPPMHostActivity.resultKey, IDPPMResponse::class.java) }
}
