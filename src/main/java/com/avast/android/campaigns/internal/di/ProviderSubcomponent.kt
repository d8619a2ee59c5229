/*
 * Dagger subcomponent that is built from two providers supplied by the host app. It exposes those
 * providers and injects MessagingWebView.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.internal.web.MessagingWebView
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import dagger.Subcomponent

@ProviderScope
@Subcomponent
internal interface ProviderSubcomponent {

    fun getSubscriptionOffersProvider(): SubscriptionOffersProvider

    fun getPurchaseHistoryProvider(): PurchaseHistoryProvider

    @Subcomponent.Factory
    interface Factory {
        /**
         * Parameters come in the order purchase history, then offers. This is the reverse of the
         * order CampaignsComponentInitializer passes them to ComponentFactory.
         */
        fun create(purchaseHistoryProvider: PurchaseHistoryProvider, subscriptionOffersProvider: SubscriptionOffersProvider): ProviderSubcomponent
    }

    /**
     * Fills MessagingWebView's injected members from this subcomponent's graph.
     */
    fun inject(messagingWebView: MessagingWebView)
}
