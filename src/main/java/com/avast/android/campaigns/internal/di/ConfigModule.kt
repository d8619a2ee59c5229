/*
 * Dagger module that turns parts of CampaignsConfig into separate injectable bindings, so
 * consumers depend on a Tracker, an OkHttpClient, a dispatcher and so on rather than on the whole
 * config. Every provider except the channel returns a property of the config as is, so the
 * instances injected are whatever the config object returns. None of the methods carries a scope
 * annotation, so Dagger calls them again for each injection.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.AccountEmailProvider
import com.avast.android.campaigns.LicensingStageProvider
import com.avast.android.campaigns.TypedScreenRequestKeyResult
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.config.CountryProvider
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.notifications.api.TrackingNotificationManager
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.rendavia.mobile.params.ClientParamsProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient

@Module
internal object ConfigModule {

    @Provides
    fun provideTracker(campaignsConfig: CampaignsConfig): Tracker<DomainEvent> = campaignsConfig.tracker

    @Provides
    fun provideLicensingStageProvider(config: CampaignsConfig): LicensingStageProvider? {
        return config.licensingStageProvider
    }

    @Provides
    fun providePurchaseTrackingFunnel(campaignsConfig: CampaignsConfig): PurchaseTrackingFunnel {
        return campaignsConfig.trackingFunnel
    }

    @Provides
    fun provideTrackingNotificationManager(config: CampaignsConfig): TrackingNotificationManager {
        return config.trackingNotificationManager
    }

    /**
     * This binding is unscoped, so every injection point gets its own new Channel. Channel() with
     * no capacity argument is a rendezvous channel. An element that was sent but never received,
     * for example because the channel was cancelled, is only logged through onUndeliveredElement.
     */
    @Provides
    fun provideChannel(): Channel<TypedScreenRequestKeyResult> = Channel(onUndeliveredElement = {
        LH.campaignsLog.info("Undelivered showScreen data detected!")
    })

    @Provides
    fun provideCountryProvider(config: CampaignsConfig): CountryProvider? {
        return config.countryProvider
    }

    @Provides
    fun provideAccountEmailProvider(config: CampaignsConfig): AccountEmailProvider? {
        return config.accountEmailProvider
    }

    @Provides
    fun provideClientParamsProvider(config: CampaignsConfig): ClientParamsProvider {
        return config.clientParamsProvider
    }

    /**
     * Bound as a plain CoroutineDispatcher with no qualifier, so any request for a dispatcher in
     * this graph gets config.coroutineDefaultDispatcher.
     */
    @Provides
    fun provideCoroutineDispatcher(config: CampaignsConfig): CoroutineDispatcher {
        return config.coroutineDefaultDispatcher
    }

    /**
     * NetModule.provideIpmApi takes an OkHttpClient parameter, and this binding can satisfy it.
     */
    @Provides
    fun provideOkHttpClient(campaignsConfig: CampaignsConfig): OkHttpClient {
        return campaignsConfig.okHttpClient
    }

    @Provides
    fun provideCoroutineScope(config: CampaignsConfig): CoroutineScope {
        return config.coroutineScope
    }

    @Provides
    fun provideSafeguardFilter(config: CampaignsConfig): SafeguardFilter {
        return config.safeguardFilter
    }
}
