/*
 * Declares the entry points through which campaigns code gets objects from its dependency graph:
 * managers, the event repository and reporter, Settings, work classes and call-time factories. The
 * interface holds no state or logic of its own; each method returns an object whose construction
 * is defined outside this interface.
 */
package com.avast.android.campaigns.internal.di;

import com.avast.android.campaigns.campaigns.CampaignsManager;
import com.avast.android.campaigns.config.persistence.Settings;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlMessagingWebViewReloader;
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel;
import com.avast.android.campaigns.internal.CampaignsCore;
import com.avast.android.campaigns.internal.event.applicationUpdate.domain.ApplicationVersionEvaluationManager;
import com.avast.android.campaigns.internal.event.data.EventRepository;
import com.avast.android.campaigns.internal.event.reporter.EventReporter;
import com.avast.android.campaigns.scheduling.work.NotificationWork;
import com.avast.android.campaigns.scheduling.work.ResourcesDownloadWork;

public interface CampaignsComponent {
    CampaignsManager campaignsManager();

    CampaignsCore campaignsCore();

    EventRepository eventRepository();

    ApplicationVersionEvaluationManager applicationVersionEvaluationManager();

    EventReporter eventReporter();

    Settings settings();

    /**
     * This is the Factory type that TemplateMessagingViewModel_Factory_Impl implements; callers
     * pass CampaignScreenParameters on each create call.
     */
    TemplateMessagingViewModel.Factory templateMessagingViewModelFactory();

    /**
     * This is the factory type that HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl
     * implements; it takes the campaign LiveData, value and Parameters at call time.
     */
    HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory htmlCampaignFragmentTrackerFactory();

    HtmlMessagingWebViewReloader htmlMessagingWebViewReloader();

    NotificationWork notificationWork();

    ResourcesDownloadWork resourcesDownloadWork();

    /**
     * Returns a factory instead of a subcomponent, so creating each ProviderSubcomponent is left
     * to the caller.
     */
    ProviderSubcomponent.Factory providerSubcomponentFactory();
}
