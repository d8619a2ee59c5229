/*
 * Builds TemplateMessagingViewModel for its assisted factory: the screen parameters come from the
 * caller on each get, while the manager and tracker are taken from their providers, which are
 * queried again for every view model.
 */
package com.avast.android.campaigns.fragment.templatemessaging.viewModel;

import com.avast.android.campaigns.CampaignScreenParameters;
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingDefaultTracker;
import com.avast.android.campaigns.internal.templatemessaging.TemplateMessagingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateMessagingViewModel_Factory {
  private final Provider<TemplateMessagingManager> templateMessagingManagerProvider;

  private final Provider<TemplateMessagingDefaultTracker> trackerProvider;

  public TemplateMessagingViewModel_Factory(
      Provider<TemplateMessagingManager> templateMessagingManagerProvider,
      Provider<TemplateMessagingDefaultTracker> trackerProvider) {
    this.templateMessagingManagerProvider = templateMessagingManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public TemplateMessagingViewModel get(CampaignScreenParameters screenParameters) {
    return newInstance(screenParameters, templateMessagingManagerProvider.get(), trackerProvider.get());
  }

  public static TemplateMessagingViewModel_Factory create(
      Provider<TemplateMessagingManager> templateMessagingManagerProvider,
      Provider<TemplateMessagingDefaultTracker> trackerProvider) {
    return new TemplateMessagingViewModel_Factory(templateMessagingManagerProvider, trackerProvider);
  }

  public static TemplateMessagingViewModel newInstance(CampaignScreenParameters screenParameters,
      TemplateMessagingManager templateMessagingManager, TemplateMessagingDefaultTracker tracker) {
    return new TemplateMessagingViewModel(screenParameters, templateMessagingManager, tracker);
  }
}
