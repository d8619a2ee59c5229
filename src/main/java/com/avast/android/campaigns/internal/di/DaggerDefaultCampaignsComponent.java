/*
 * The campaigns object graph, written like Dagger output for DefaultCampaignsComponent: create()
 * returns the component, whose createComponent builds a CampaignsComponent for one context,
 * config and dynamic config provider. Singleton bindings are held in DoubleCheck providers, so
 * each is created once, on first use; unscoped bindings are created per request. The constraint
 * resolvers are bound by constraint name (the resolver's name without "Resolver", for example
 * "daysSinceInstall"). ProviderSubcomponent adds the offers and purchase history providers and
 * injects MessagingWebView.
 */
package com.avast.android.campaigns.internal.di;

import android.content.Context;
import com.avast.android.campaigns.CampaignsImpl;
import com.avast.android.campaigns.CampaignsTrackingNotificationEventListener;
import com.avast.android.campaigns.TypedScreenRequestKeyResult;
import com.avast.android.campaigns.campaigns.CampaignEvaluator;
import com.avast.android.campaigns.campaigns.CampaignsManager;
import com.avast.android.campaigns.config.CampaignsConfig;
import com.avast.android.campaigns.config.persistence.DefinitionsFileRemovalHandler;
import com.avast.android.campaigns.config.persistence.RemoteConfigRepository;
import com.avast.android.campaigns.config.persistence.Settings;
import com.avast.android.campaigns.config.persistence.definitions.repository.CampaignsDefinitionsRepository;
import com.avast.android.campaigns.config.persistence.definitions.repository.MessagingDefinitionsRepository;
import com.avast.android.campaigns.config.persistence.definitions.source.CampaignsDefinitionsFileDataSource;
import com.avast.android.campaigns.config.persistence.definitions.source.MessagingDefinitionsFileDataSource;
import com.avast.android.campaigns.config.persistence.definitions.source.migration.DefaultDefinitionsSettingsToFileMigration;
import com.avast.android.campaigns.config.persistence.keys.repository.CampaignKeysRepository;
import com.avast.android.campaigns.config.persistence.keys.repository.MessagingKeysRepository;
import com.avast.android.campaigns.config.persistence.keys.source.CampaignKeysLocalDataSource;
import com.avast.android.campaigns.config.persistence.keys.source.MessagingKeysLocalDataSource;
import com.avast.android.campaigns.constraints.ConstraintEvaluator;
import com.avast.android.campaigns.constraints.parsers.ConstraintConverter;
import com.avast.android.campaigns.constraints.resolvers.AutoRenewalResolver;
import com.avast.android.campaigns.constraints.resolvers.ConstraintResolver;
import com.avast.android.campaigns.constraints.resolvers.DateResolver;
import com.avast.android.campaigns.constraints.resolvers.DaysSinceFirstLaunchResolver;
import com.avast.android.campaigns.constraints.resolvers.DaysSinceInstallResolver;
import com.avast.android.campaigns.constraints.resolvers.DaysToLicenseExpireResolver;
import com.avast.android.campaigns.constraints.resolvers.DiscountResolver;
import com.avast.android.campaigns.constraints.resolvers.FeaturesResolver;
import com.avast.android.campaigns.constraints.resolvers.HasExpiredLicenseResolver;
import com.avast.android.campaigns.constraints.resolvers.HasNotUsedTrialResolver;
import com.avast.android.campaigns.constraints.resolvers.InstallAppResolver;
import com.avast.android.campaigns.constraints.resolvers.LibraryVersionResolver;
import com.avast.android.campaigns.constraints.resolvers.LicenseAgeResolver;
import com.avast.android.campaigns.constraints.resolvers.LicenseDurationResolver;
import com.avast.android.campaigns.constraints.resolvers.LicenseStateResolver;
import com.avast.android.campaigns.constraints.resolvers.LicenseTypeResolver;
import com.avast.android.campaigns.constraints.resolvers.MobileLicenseTypeResolver;
import com.avast.android.campaigns.constraints.resolvers.NotificationDaysAfterEventResolver;
import com.avast.android.campaigns.constraints.resolvers.NotificationEventCountResolver;
import com.avast.android.campaigns.constraints.resolvers.NotificationEventExistsResolver;
import com.avast.android.campaigns.constraints.resolvers.OlpFeatureSetIdResolver;
import com.avast.android.campaigns.constraints.resolvers.OlpLicenseTypeResolver;
import com.avast.android.campaigns.constraints.resolvers.OlpSkuResolver;
import com.avast.android.campaigns.constraints.resolvers.OtherAppsFeaturesResolver;
import com.avast.android.campaigns.constraints.resolvers.RecurringLicensesResolver;
import com.avast.android.campaigns.constraints.resolvers.SecurityPatchResolver;
import com.avast.android.campaigns.constraints.resolvers.SqlExpressionConstraintResolver;
import com.avast.android.campaigns.constraints.resolvers.UniversalDaysAfterEventResolver;
import com.avast.android.campaigns.constraints.resolvers.UniversalEventCountResolver;
import com.avast.android.campaigns.constraints.resolvers.UniversalHoursAfterEventResolver;
import com.avast.android.campaigns.constraints.resolvers.UniversalMinutesAfterEventResolver;
import com.avast.android.campaigns.constraints.resolvers.UniversalTimePeriodAfterEventResolver;
import com.avast.android.campaigns.constraints.resolvers.VersionCodeResolver;
import com.avast.android.campaigns.constraints.resolvers.VersionNameResolver;
import com.avast.android.campaigns.db.CampaignsDatabase;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignMessagingTracker_Factory;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl;
import com.avast.android.campaigns.fragment.html.viewModel.HtmlMessagingWebViewReloader;
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingDefaultTracker;
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel;
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel_Factory;
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel_Factory_Impl;
import com.avast.android.campaigns.internal.ABTestManager;
import com.avast.android.campaigns.internal.CampaignsCore;
import com.avast.android.campaigns.internal.ContentDownloader;
import com.avast.android.campaigns.internal.FileCache;
import com.avast.android.campaigns.internal.FileCacheMigrationHelper;
import com.avast.android.campaigns.internal.InstallationAgeSource;
import com.avast.android.campaigns.internal.MessagingScreenFragmentProvider;
import com.avast.android.campaigns.internal.cache.CacheValidator;
import com.avast.android.campaigns.internal.cache.CacheValidityResolver;
import com.avast.android.campaigns.internal.core.CampaignsUpdater;
import com.avast.android.campaigns.internal.core.FileSystem;
import com.avast.android.campaigns.internal.core.MessagingFragmentDispatcher;
import com.avast.android.campaigns.internal.event.applicationUpdate.domain.ApplicationVersionEvaluationManager;
import com.avast.android.campaigns.internal.event.data.EventRepository;
import com.avast.android.campaigns.internal.event.data.room.CampaignEventRoomDataSource;
import com.avast.android.campaigns.internal.event.reporter.DefaultEventReporter;
import com.avast.android.campaigns.internal.event.reporter.EventReporter;
import com.avast.android.campaigns.internal.http.AbstractIPMRequest_MembersInjector;
import com.avast.android.campaigns.internal.http.ClientParamsHelper;
import com.avast.android.campaigns.internal.http.HtmlMessagingRequest;
import com.avast.android.campaigns.internal.http.NotificationRequest;
import com.avast.android.campaigns.internal.http.NotificationRequest_Factory;
import com.avast.android.campaigns.internal.http.ResourceRequest;
import com.avast.android.campaigns.internal.http.TemplateMessagingRequest;
import com.avast.android.campaigns.internal.http.TemplateMessagingRequest_Factory;
import com.avast.android.campaigns.internal.http.failures.FailuresDBStorage;
import com.avast.android.campaigns.internal.http.failures.FailuresStorage;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataRoomDataSource;
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository;
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourcesMetadataRoomDataSource;
import com.avast.android.campaigns.internal.measurement.CampaignMeasurementManager;
import com.avast.android.campaigns.internal.measurement.DefaultCampaignMeasurementManager;
import com.avast.android.campaigns.internal.offers.CachedGoogleSubscriptionOffersRepository;
import com.avast.android.campaigns.internal.security.SecurityPatchProvider;
import com.avast.android.campaigns.internal.templatemessaging.TemplateMessagingManager;
import com.avast.android.campaigns.internal.web.BaseCampaignsWebViewClientFactory_Impl;
import com.avast.android.campaigns.internal.web.BaseCampaignsWebViewClient_Factory;
import com.avast.android.campaigns.internal.web.IpmApi;
import com.avast.android.campaigns.internal.web.MessagingWebView;
import com.avast.android.campaigns.internal.web.actions.PageActionParser;
import com.avast.android.campaigns.messaging.MessagingEvaluator;
import com.avast.android.campaigns.messaging.MessagingManager;
import com.avast.android.campaigns.messaging.MessagingScheduler;
import com.avast.android.campaigns.messaging.notification.FiredNotificationsManager;
import com.avast.android.campaigns.messaging.notification.Notifications;
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider;
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider;
import com.avast.android.campaigns.scheduling.work.NotificationWork;
import com.avast.android.campaigns.scheduling.work.ResourcesDownloadWork;
import com.avast.android.campaigns.tracking.ExperimentationEventFactory;
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel;
import com.avast.android.tracking2.api.DomainEvent;
import com.avast.android.tracking2.api.Tracker;
import com.avast.android.utils.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.StringFormat;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDefaultCampaignsComponent implements DefaultCampaignsComponent {

  private DaggerDefaultCampaignsComponent() {
  }

  public static DefaultCampaignsComponent create() {
    return new DaggerDefaultCampaignsComponent();
  }

  @Override
  public CampaignsComponent createComponent(Context context, CampaignsConfig campaignConfig,
      ConfigProvider<?> dynamicConfigProvider) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(campaignConfig);
    Preconditions.checkNotNull(dynamicConfigProvider);
    return new CampaignsComponentImpl(context, campaignConfig, dynamicConfigProvider);
  }

  private static final class CampaignsComponentImpl implements CampaignsComponent {
    private Context context;

    private CampaignsConfig config;

    private ConfigProvider<?> dynamicConfigProvider;

    private final StringFormat stringFormat = JsonModule.INSTANCE.provideStringFormat();

    private final Provider<Settings> settings = DoubleCheck.provider(() -> new Settings(context(), stringFormat));

    private final Provider<CampaignsDatabase> database = DoubleCheck.provider(() -> ApplicationModule.INSTANCE.provideCampaignsDatabase(context(), settings.get()));

    private final Provider<Executor> executor = DoubleCheck.provider(() -> ApplicationModule.INSTANCE.provideExecutor());

    private final Provider<EventRepository> eventRepository = DoubleCheck.provider(() -> new EventRepository(new CampaignEventRoomDataSource(database.get()), settings.get(), stringFormat, executor.get()));

    private final Provider<Map<String, ConstraintResolver<?>>> resolvers = DoubleCheck.provider(this::constraintResolvers);

    private final Provider<FiredNotificationsManager> firedNotificationsManager = DoubleCheck.provider(() -> new FiredNotificationsManager(settings.get()));

    private final Provider<DefinitionsFileRemovalHandler> fileRemovalHandler = DoubleCheck.provider(() -> new DefinitionsFileRemovalHandler(tracker()));

    private final Provider<DefaultDefinitionsSettingsToFileMigration> definitionsMigration = DoubleCheck.provider(() -> new DefaultDefinitionsSettingsToFileMigration(settings.get(), context(), stringFormat, fileRemovalHandler.get()));

    private final Provider<FileSystem> fileSystem = DoubleCheck.provider(() -> new FileSystem(context()));

    private final Provider<CampaignsManager> campaignsManager = DoubleCheck.provider(() -> new CampaignsManager(
        new CampaignEvaluator(new ConstraintEvaluator(resolvers.get())),
        settings.get(),
        firedNotificationsManager.get(),
        new CampaignKeysRepository(new CampaignKeysLocalDataSource(stringFormat, fileSystem.get(), fileRemovalHandler.get(), definitionsMigration.get())),
        tracker()));

    private final Provider<MessagingMetadataRepository> messagingMetadataRepository = DoubleCheck.provider(() -> new MessagingMetadataRepository(new MessagingMetadataRoomDataSource(database.get())));

    private final Provider<ResourcesMetadataRepository> resourcesMetadataRepository = DoubleCheck.provider(() -> new ResourcesMetadataRepository(new ResourcesMetadataRoomDataSource(database.get())));

    private final Provider<FileCache> fileCache = DoubleCheck.provider(() -> new FileCache(context(), stringFormat, messagingMetadataRepository.get(), resourcesMetadataRepository.get()));

    private final Provider<FailuresStorage> failuresStorage = DoubleCheck.provider(() -> new FailuresDBStorage(database.get()));

    private final Provider<ABTestManager> abTestManager = DoubleCheck.provider(() -> new ABTestManager(settings.get(), messagingMetadataRepository.get()));

    private final Provider<ClientParamsHelper> clientParamsHelper = () -> new ClientParamsHelper(
        config,
        settings.get(),
        eventRepository.get(),
        abTestManager.get(),
        ConfigModule.INSTANCE.provideCountryProvider(config),
        ConfigModule.INSTANCE.provideAccountEmailProvider(config),
        ConfigModule.INSTANCE.provideClientParamsProvider(config));

    private final Provider<IpmApi> ipmApi = DoubleCheck.provider(() -> NetModule.INSTANCE.provideIpmApi(
        ConfigModule.INSTANCE.provideOkHttpClient(config),
        DefaultProvisionModule.INSTANCE.provideIpmUrl(settings.get()),
        stringFormat));

    private final Provider<Context> contextProvider = () -> context;

    private final Provider<ResourceRequest> resourceRequest = () -> new ResourceRequest(context(), fileCache.get(), messagingMetadataRepository.get(), resourcesMetadataRepository.get(), failuresStorage.get(), ipmApi.get(), settings.get());

    private final Provider<StringFormat> stringFormatProvider = () -> stringFormat;

    private final Provider<ContentDownloader> contentDownloader = DoubleCheck.provider(() -> {
      HtmlMessagingRequest htmlMessagingRequest = new HtmlMessagingRequest(context(), fileCache.get(), messagingMetadataRepository.get(), resourcesMetadataRepository.get(), failuresStorage.get(), ipmApi.get(), settings.get(), resourceRequest.get(), stringFormat);
      AbstractIPMRequest_MembersInjector.injectClientParamsHelper(htmlMessagingRequest, clientParamsHelper.get());
      NotificationRequest notificationRequest = NotificationRequest_Factory.create(contextProvider, fileCache, messagingMetadataRepository, resourcesMetadataRepository, failuresStorage, ipmApi, settings, resourceRequest, stringFormatProvider, clientParamsHelper).get();
      TemplateMessagingRequest templateMessagingRequest = TemplateMessagingRequest_Factory.create(contextProvider, fileCache, messagingMetadataRepository, resourcesMetadataRepository, failuresStorage, ipmApi, settings, resourceRequest, stringFormatProvider, clientParamsHelper).get();
      return new ContentDownloader(notificationRequest, htmlMessagingRequest, failuresStorage.get(), settings.get(), templateMessagingRequest);
    });

    private final Provider<ExperimentationEventFactory> experimentationEventFactory = () -> new ExperimentationEventFactory(
        config,
        settings.get(),
        () -> {
          Integer days = eventRepository.get().getInstallDays();
          return days == null ? 0L : days.longValue();
        },
        ConfigModule.INSTANCE.provideLicensingStageProvider(config));

    private final Provider<Notifications> notifications = DoubleCheck.provider(() -> new Notifications(
        ConfigModule.INSTANCE.provideTrackingNotificationManager(config),
        context(),
        config,
        fileCache.get(),
        campaignsManager.get(),
        ConfigModule.INSTANCE.provideSafeguardFilter(config),
        firedNotificationsManager.get(),
        trackingFunnel(),
        eventRepository.get(),
        messagingMetadataRepository.get(),
        settings.get(),
        experimentationEventFactory.get(),
        tracker()));

    private final Provider<MessagingManager> messagingManager = DoubleCheck.provider(() -> new MessagingManager(
        new MessagingScheduler(context(), eventRepository.get(), firedNotificationsManager.get()),
        new MessagingEvaluator(new ConstraintEvaluator(resolvers.get()), campaignsManager.get()),
        contentDownloader.get(),
        eventRepository.get(),
        settings.get(),
        campaignsManager.get(),
        new MessagingKeysRepository(new MessagingKeysLocalDataSource(stringFormat, fileSystem.get(), fileRemovalHandler.get(), definitionsMigration.get())),
        tracker(),
        notifications.get(),
        executor.get()));

    private final Provider<CampaignsDefinitionsRepository> campaignsDefinitionsRepository = DoubleCheck.provider(() -> new CampaignsDefinitionsRepository(new CampaignsDefinitionsFileDataSource(definitionsMigration.get(), fileSystem.get(), fileRemovalHandler.get())));

    private final Provider<MessagingDefinitionsRepository> messagingDefinitionsRepository = DoubleCheck.provider(() -> new MessagingDefinitionsRepository(new MessagingDefinitionsFileDataSource(definitionsMigration.get(), fileSystem.get(), fileRemovalHandler.get())));

    private final Provider<CampaignsUpdater> campaignsUpdater = DoubleCheck.provider(() -> new CampaignsUpdater(
        contextProvider,
        config,
        new ConstraintConverter(resolvers.get()),
        campaignsDefinitionsRepository.get(),
        messagingDefinitionsRepository.get(),
        messagingMetadataRepository.get(),
        stringFormat,
        campaignsManager.get(),
        messagingManager.get(),
        settings.get(),
        abTestManager.get(),
        tracker(),
        fileCache.get(),
        failuresStorage.get(),
        new CacheValidator(new CacheValidityResolver(clientParamsHelper.get(), settings.get())),
        executor.get(),
        coroutineScope(),
        dispatcher()));

    private final Provider<EventReporter> eventReporter = DoubleCheck.provider(() -> new DefaultEventReporter(campaignsManager.get(), messagingManager.get(), settings.get(), eventRepository.get(), executor.get()));

    private final Provider<CampaignsCore> campaignsCore = DoubleCheck.provider(() -> new CampaignsCore(
        config,
        campaignsManager.get(),
        messagingManager.get(),
        new RemoteConfigRepository(settings.get(), campaignsDefinitionsRepository.get(), messagingDefinitionsRepository.get()),
        messagingMetadataRepository.get(),
        dynamicConfigProvider,
        eventRepository.get(),
        notifications.get(),
        tracker(),
        new FileCacheMigrationHelper(context()),
        coroutineScope(),
        ConfigModule.INSTANCE.provideChannel(),
        new CampaignsTrackingNotificationEventListener(eventReporter.get()),
        executor.get(),
        campaignsUpdater.get(),
        new MessagingScreenFragmentProvider(
            messagingManager.get(),
            campaignsManager.get(),
            messagingMetadataRepository.get(),
            new MessagingFragmentDispatcher(coroutineScope(), tracker()),
            coroutineScope(),
            context,
            settings.get())));

    private final Provider<CampaignMeasurementManager> campaignMeasurementManager = DoubleCheck.provider(() -> new DefaultCampaignMeasurementManager(tracker(), settings.get(), dispatcher()));

    private final Provider<CachedGoogleSubscriptionOffersRepository> cachedOffersRepository = DoubleCheck.provider(CachedGoogleSubscriptionOffersRepository::new);

    private final Provider<HtmlMessagingWebViewReloader> htmlMessagingWebViewReloader = DoubleCheck.provider(HtmlMessagingWebViewReloader::new);

    private final Provider<TemplateMessagingViewModel.Factory> templateMessagingViewModelFactory = DoubleCheck.provider(() -> TemplateMessagingViewModel_Factory_Impl.create(
        TemplateMessagingViewModel_Factory.create(
            () -> new TemplateMessagingManager(messagingManager.get(), fileCache.get(), eventReporter.get()),
            () -> new TemplateMessagingDefaultTracker(trackingFunnel()))).get());

    private final Provider<HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory> htmlCampaignFragmentTrackerFactory = DoubleCheck.provider(() -> HtmlCampaignViewModel_HtmlCampaignFragmentTrackerFactory_Impl.create(
        HtmlCampaignMessagingTracker_Factory.create(
            this::trackingFunnel,
            this::tracker,
            experimentationEventFactory,
            campaignMeasurementManager,
            cachedOffersRepository,
            ConfigModule.INSTANCE::provideChannel,
            () -> CampaignsImpl.INSTANCE)).get());

    CampaignsComponentImpl(Context context, CampaignsConfig config,
        ConfigProvider<?> dynamicConfigProvider) {
      this.context = context;
      this.config = config;
      this.dynamicConfigProvider = dynamicConfigProvider;
    }

    private Context context() {
      return context;
    }

    private Tracker<DomainEvent> tracker() {
      return ConfigModule.INSTANCE.provideTracker(config);
    }

    private PurchaseTrackingFunnel trackingFunnel() {
      return ConfigModule.INSTANCE.providePurchaseTrackingFunnel(config);
    }

    private CoroutineScope coroutineScope() {
      return ConfigModule.INSTANCE.provideCoroutineScope(config);
    }

    private CoroutineDispatcher dispatcher() {
      return ConfigModule.INSTANCE.provideCoroutineDispatcher(config);
    }

    private Map<String, ConstraintResolver<?>> constraintResolvers() {
      Map<String, ConstraintResolver<?>> map = new LinkedHashMap<>(33);
      map.put("autoRenewal", new AutoRenewalResolver(eventRepository.get()));
      map.put("date", new DateResolver());
      map.put("daysSinceFirstLaunch", new DaysSinceFirstLaunchResolver(eventRepository.get()));
      map.put("daysSinceInstall", new DaysSinceInstallResolver(eventRepository.get()));
      map.put("daysToLicenseExpire", new DaysToLicenseExpireResolver(eventRepository.get()));
      map.put("discount", new DiscountResolver(eventRepository.get()));
      map.put("features", new FeaturesResolver(eventRepository.get()));
      map.put("hasExpiredLicense", new HasExpiredLicenseResolver(eventRepository.get()));
      map.put("hasNotUsedTrial", new HasNotUsedTrialResolver());
      map.put("installApp", new InstallAppResolver(context));
      map.put("libraryVersion", new LibraryVersionResolver());
      map.put("licenseAge", new LicenseAgeResolver(eventRepository.get()));
      map.put("licenseDuration", new LicenseDurationResolver(eventRepository.get()));
      map.put("licenseState", new LicenseStateResolver(eventRepository.get()));
      map.put("licenseType", new LicenseTypeResolver(eventRepository.get()));
      map.put("mobileLicenseType", new MobileLicenseTypeResolver(eventRepository.get()));
      map.put("notificationDaysAfterEvent", new NotificationDaysAfterEventResolver(eventRepository.get()));
      map.put("notificationEventCount", new NotificationEventCountResolver(eventRepository.get()));
      map.put("notificationEventExists", new NotificationEventExistsResolver(eventRepository.get()));
      map.put("olpFeatureSetId", new OlpFeatureSetIdResolver(eventRepository.get()));
      map.put("olpLicenseType", new OlpLicenseTypeResolver(eventRepository.get()));
      map.put("olpSku", new OlpSkuResolver(eventRepository.get()));
      map.put("otherAppsFeatures", new OtherAppsFeaturesResolver(eventRepository.get()));
      map.put("recurringLicenses", new RecurringLicensesResolver(eventRepository.get()));
      map.put("securityPatch", new SecurityPatchResolver(new SecurityPatchProvider()));
      map.put("sqlExpression", new SqlExpressionConstraintResolver(eventRepository.get()));
      map.put("universalDaysAfterEvent", new UniversalDaysAfterEventResolver(eventRepository.get()));
      map.put("universalEventCount", new UniversalEventCountResolver(eventRepository.get()));
      map.put("universalHoursAfterEvent", new UniversalHoursAfterEventResolver(eventRepository.get()));
      map.put("universalMinutesAfterEvent", new UniversalMinutesAfterEventResolver(eventRepository.get()));
      map.put("versionCode", new VersionCodeResolver(context));
      map.put("versionName", new VersionNameResolver(context));
      return map;
    }

    @Override
    public CampaignsManager campaignsManager() {
      return campaignsManager.get();
    }

    @Override
    public CampaignsCore campaignsCore() {
      return campaignsCore.get();
    }

    @Override
    public EventRepository eventRepository() {
      return eventRepository.get();
    }

    @Override
    public ApplicationVersionEvaluationManager applicationVersionEvaluationManager() {
      return new ApplicationVersionEvaluationManager(context(), settings.get(), eventReporter.get());
    }

    @Override
    public EventReporter eventReporter() {
      return eventReporter.get();
    }

    @Override
    public Settings settings() {
      return settings.get();
    }

    @Override
    public TemplateMessagingViewModel.Factory templateMessagingViewModelFactory() {
      return templateMessagingViewModelFactory.get();
    }

    @Override
    public HtmlCampaignViewModel.HtmlCampaignFragmentTrackerFactory htmlCampaignFragmentTrackerFactory() {
      return htmlCampaignFragmentTrackerFactory.get();
    }

    @Override
    public HtmlMessagingWebViewReloader htmlMessagingWebViewReloader() {
      return htmlMessagingWebViewReloader.get();
    }

    @Override
    public NotificationWork notificationWork() {
      return new NotificationWork(messagingManager.get(), notifications.get(), context(), tracker());
    }

    @Override
    public ResourcesDownloadWork resourcesDownloadWork() {
      return new ResourcesDownloadWork(messagingManager.get(), settings.get(), failuresStorage.get(), tracker(), config);
    }

    @Override
    public ProviderSubcomponent.Factory providerSubcomponentFactory() {
      return ProviderSubcomponentImpl::new;
    }

    private final class ProviderSubcomponentImpl implements ProviderSubcomponent {
      private final PurchaseHistoryProvider purchaseHistoryProvider;

      private final SubscriptionOffersProvider subscriptionOffersProvider;

      ProviderSubcomponentImpl(PurchaseHistoryProvider purchaseHistoryProvider,
          SubscriptionOffersProvider subscriptionOffersProvider) {
        this.purchaseHistoryProvider = Preconditions.checkNotNull(purchaseHistoryProvider);
        this.subscriptionOffersProvider = Preconditions.checkNotNull(subscriptionOffersProvider);
      }

      @Override
      public SubscriptionOffersProvider getSubscriptionOffersProvider() {
        return subscriptionOffersProvider;
      }

      @Override
      public PurchaseHistoryProvider getPurchaseHistoryProvider() {
        return purchaseHistoryProvider;
      }

      @Override
      public void inject(MessagingWebView messagingWebView) {
        messagingWebView.dispatcher = dispatcher();
        messagingWebView.campaignMeasurementManager = campaignMeasurementManager.get();
        messagingWebView.subscriptionOffersProvider = subscriptionOffersProvider;
        messagingWebView.stringFormat = stringFormat;
        messagingWebView.webViewFactory = BaseCampaignsWebViewClientFactory_Impl.create(
            BaseCampaignsWebViewClient_Factory.create(() -> new PageActionParser(stringFormat))).get();
      }
    }
  }
}
