/*
 * Implements TemplateMessagingViewModel.Factory by passing the caller's CampaignScreenParameters
 * to the generated TemplateMessagingViewModel_Factory. The static create wraps a single instance
 * in InstanceFactory, so the provider always returns that one factory object.
 */
package com.avast.android.campaigns.fragment.templatemessaging.viewModel;

import com.avast.android.campaigns.CampaignScreenParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class TemplateMessagingViewModel_Factory_Impl implements TemplateMessagingViewModel.Factory {
  private final TemplateMessagingViewModel_Factory delegateFactory;

  TemplateMessagingViewModel_Factory_Impl(TemplateMessagingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemplateMessagingViewModel create(CampaignScreenParameters params) {
    // Nothing is cached here; each call reaches delegateFactory.get with the caller's parameters.
    return delegateFactory.get(params);
  }

  public static Provider<TemplateMessagingViewModel.Factory> create(
      TemplateMessagingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemplateMessagingViewModel_Factory_Impl(delegateFactory));
  }
}
