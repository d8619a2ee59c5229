/*
 * Builds the campaigns dependency graph through ComponentFactory and publishes each result in
 * ComponentHolder, so other code can fetch it later. createComponent must run first, because
 * createProviderSubcomponent takes the built CampaignsComponent as its parent.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.utils.config.ConfigProvider

internal object CampaignsComponentInitializer {
    fun createComponent(
        config: CampaignsConfig,
        configProvider: ConfigProvider<*>,
        delegate: ComponentFactoryDelegate?
    ): CampaignsComponent =
        ComponentFactory.createComponent(
            config.applicationContext,
            config,
            configProvider,
            delegate
        ).also {
            // Registration runs inside also, so the caller still gets the component back. A second
            // call throws from ComponentHolder, because the top-level component can be set only
            // once.
            ComponentHolder.setCampaignsComponent(it)
        }

    fun createProviderSubcomponent(
        component: CampaignsComponent,
        subscriptionOffersProvider: SubscriptionOffersProvider,
        purchaseHistoryProvider: PurchaseHistoryProvider
    ): ProviderSubcomponent =
        ComponentFactory.createProviderSubcomponent(
            component,
            subscriptionOffersProvider,
            purchaseHistoryProvider
        ).also {
            // Unlike the main component, a provider subcomponent can be registered again, and each
            // call replaces the previous one.
            ComponentHolder.setProviderSubcomponent(it)
        }
}
