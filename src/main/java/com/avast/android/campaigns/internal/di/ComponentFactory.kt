/*
 * Creates the campaigns dependency graph, through the given delegate or the default one that
 * builds DaggerDefaultCampaignsComponent, and the provider subcomponent from a built component.
 */
package com.avast.android.campaigns.internal.di

import android.content.Context
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.utils.config.ConfigProvider

internal object ComponentFactory {
    private val defaultDelegate = object : ComponentFactoryDelegate {}

    fun createComponent(
        context: Context,
        campaignsConfig: CampaignsConfig,
        dynamicConfigProvider: ConfigProvider<*>,
        delegate: ComponentFactoryDelegate?
    ): CampaignsComponent = (delegate ?: defaultDelegate).createComponent(context, campaignsConfig, dynamicConfigProvider)

    fun createProviderSubcomponent(
        component: CampaignsComponent,
        subscriptionOffersProvider: SubscriptionOffersProvider,
        purchaseHistoryProvider: PurchaseHistoryProvider
    ): ProviderSubcomponent =
        component.providerSubcomponentFactory().create(purchaseHistoryProvider, subscriptionOffersProvider)
}
