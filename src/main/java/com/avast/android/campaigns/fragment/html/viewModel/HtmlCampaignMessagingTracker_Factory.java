/*
 * Builds HtmlCampaignMessagingTracker for its assisted factory: the screen theme data, campaign and
 * parameters come from the caller on each get, every other dependency from its provider.
 */
package com.avast.android.campaigns.fragment.html.viewModel;

import androidx.lifecycle.LiveData;
import com.avast.android.campaigns.CampaignExitOverlayProvider;
import com.avast.android.campaigns.TypedScreenRequestKeyResult;
import com.avast.android.campaigns.internal.measurement.CampaignMeasurementManager;
import com.avast.android.campaigns.internal.offers.CachedGoogleSubscriptionOffersRepository;
import com.avast.android.campaigns.model.Campaign;
import com.avast.android.campaigns.tracking.ExperimentationEventFactory;
import com.avast.android.purchaseflow.tracking.data.ScreenTheme;
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel;
import com.avast.android.tracking2.api.DomainEvent;
import com.avast.android.tracking2.api.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.channels.SendChannel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HtmlCampaignMessagingTracker_Factory {
  private final Provider<PurchaseTrackingFunnel> trackingFunnelProvider;

  private final Provider<Tracker<DomainEvent>> trackerProvider;

  private final Provider<ExperimentationEventFactory> experimentationEventFactoryProvider;

  private final Provider<CampaignMeasurementManager> campaignMeasurementManagerProvider;

  private final Provider<CachedGoogleSubscriptionOffersRepository> googleSubscriptionOffersRepositoryProvider;

  private final Provider<SendChannel<TypedScreenRequestKeyResult>> channelProvider;

  private final Provider<CampaignExitOverlayProvider> exitOverlayProviderProvider;

  public HtmlCampaignMessagingTracker_Factory(
      Provider<PurchaseTrackingFunnel> trackingFunnelProvider,
      Provider<Tracker<DomainEvent>> trackerProvider,
      Provider<ExperimentationEventFactory> experimentationEventFactoryProvider,
      Provider<CampaignMeasurementManager> campaignMeasurementManagerProvider,
      Provider<CachedGoogleSubscriptionOffersRepository> googleSubscriptionOffersRepositoryProvider,
      Provider<SendChannel<TypedScreenRequestKeyResult>> channelProvider,
      Provider<CampaignExitOverlayProvider> exitOverlayProviderProvider) {
    this.trackingFunnelProvider = trackingFunnelProvider;
    this.trackerProvider = trackerProvider;
    this.experimentationEventFactoryProvider = experimentationEventFactoryProvider;
    this.campaignMeasurementManagerProvider = campaignMeasurementManagerProvider;
    this.googleSubscriptionOffersRepositoryProvider = googleSubscriptionOffersRepositoryProvider;
    this.channelProvider = channelProvider;
    this.exitOverlayProviderProvider = exitOverlayProviderProvider;
  }

  public HtmlCampaignMessagingTracker get(LiveData<ScreenTheme> screenThemeData, Campaign campaign,
      HtmlCampaignMessagingTracker.Parameters parameters) {
    return newInstance(trackingFunnelProvider.get(), trackerProvider.get(), experimentationEventFactoryProvider.get(), campaignMeasurementManagerProvider.get(), googleSubscriptionOffersRepositoryProvider.get(), channelProvider.get(), exitOverlayProviderProvider.get(), screenThemeData, campaign, parameters);
  }

  public static HtmlCampaignMessagingTracker_Factory create(
      Provider<PurchaseTrackingFunnel> trackingFunnelProvider,
      Provider<Tracker<DomainEvent>> trackerProvider,
      Provider<ExperimentationEventFactory> experimentationEventFactoryProvider,
      Provider<CampaignMeasurementManager> campaignMeasurementManagerProvider,
      Provider<CachedGoogleSubscriptionOffersRepository> googleSubscriptionOffersRepositoryProvider,
      Provider<SendChannel<TypedScreenRequestKeyResult>> channelProvider,
      Provider<CampaignExitOverlayProvider> exitOverlayProviderProvider) {
    return new HtmlCampaignMessagingTracker_Factory(trackingFunnelProvider, trackerProvider, experimentationEventFactoryProvider, campaignMeasurementManagerProvider, googleSubscriptionOffersRepositoryProvider, channelProvider, exitOverlayProviderProvider);
  }

  public static HtmlCampaignMessagingTracker newInstance(PurchaseTrackingFunnel trackingFunnel,
      Tracker<DomainEvent> tracker, ExperimentationEventFactory experimentationEventFactory,
      CampaignMeasurementManager campaignMeasurementManager,
      CachedGoogleSubscriptionOffersRepository googleSubscriptionOffersRepository,
      SendChannel<TypedScreenRequestKeyResult> channel, CampaignExitOverlayProvider exitOverlayProvider,
      LiveData<ScreenTheme> screenThemeData, Campaign campaign,
      HtmlCampaignMessagingTracker.Parameters parameters) {
    return new HtmlCampaignMessagingTracker(trackingFunnel, tracker, experimentationEventFactory, campaignMeasurementManager, googleSubscriptionOffersRepository, channel, exitOverlayProvider, screenThemeData, campaign, parameters);
  }
}
