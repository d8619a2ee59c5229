/*
 * Implements HtmlCampaignFragmentTrackerFactory on top of the generated
 * HtmlCampaignMessagingTracker_Factory. Callers supply the screen theme LiveData, the campaign
 * and Parameters at call time, and invoke passes all three to the delegate. The static create
 * wraps one instance in InstanceFactory, so the returned provider hands out that same object on
 * every get.
 */
package com.avast.android.campaigns.fragment.html.viewModel;

import androidx.lifecycle.LiveData;

import com.avast.android.campaigns.model.Campaign;
import com.avast.android.purchaseflow.tracking.data.ScreenTheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl implements HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory {
  private final HtmlCampaignMessagingTracker_Factory delegateFactory;

  HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl(
      HtmlCampaignMessagingTracker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HtmlCampaignMessagingTracker invoke(LiveData<ScreenTheme> screenThemeData, Campaign value,
      HtmlCampaignMessagingTracker.Parameters params) {
    // Arguments are passed in the same order. Nothing is cached here, so every call reaches
    // delegateFactory.get.
    return delegateFactory.get(screenThemeData, value, params);
  }

  public static Provider<HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory> create(
      HtmlCampaignMessagingTracker_Factory delegateFactory) {
    return InstanceFactory.create(new HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl(delegateFactory));
  }
}
