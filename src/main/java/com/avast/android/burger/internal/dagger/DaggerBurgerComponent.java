package com.avast.android.burger.internal.dagger;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkManager;

import com.avast.analytics.sender.proto.Connection;
import com.avast.analytics.sender.proto.CustomParam;
import com.avast.analytics.sender.proto.Identity;
import com.avast.analytics.sender.proto.LicenseV3;
import com.avast.analytics.sender.proto.Product;
import com.avast.android.burger.Burger;
import com.avast.android.burger.Burger_MembersInjector;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.event.TemplateBurgerEvent_Builder_MembersInjector;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.BurgerMessageCollector;
import com.avast.android.burger.internal.ConfigChangeListenerImpl;
import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.internal.filter.DefaultTopicFilter;
import com.avast.android.burger.internal.filter.TopicFilter;
import com.avast.android.burger.internal.scheduling.AndroidWorkerScheduler;
import com.avast.android.burger.internal.scheduling.DeviceInfoWorker;
import com.avast.android.burger.internal.scheduling.HeartBeatWorker;
import com.avast.android.burger.internal.scheduling.Scheduler;
import com.avast.android.burger.internal.scheduling.UploadWorker;
import com.avast.android.burger.internal.scheduling.UserContextWorker;
import com.avast.android.burger.internal.server.DataSenderHelper;
import com.avast.android.burger.internal.server.ServerInterface;
import com.avast.android.burger.internal.storage.DefaultPersistedEventsManager;
import com.avast.android.burger.internal.storage.DefaultPersistedRecordsManager;
import com.avast.android.burger.internal.storage.PersistedEventsManager;
import com.avast.android.burger.internal.storage.PersistedRecordsManager;
import com.avast.android.burger.reporter.UserContextReporter;
import com.avast.android.burger.reporter.internal.storage.StorageHelper;
import com.avast.android.burger.settings.DefaultSettings;
import com.avast.android.burger.settings.Settings;
import com.avast.android.utils.config.ConfigProvider;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.channels.Channel;

/**
 * The Burger dependency graph of {@link BurgerComponent}, written the way Dagger generates it (the
 * annotation processor cannot run on the Kotlin component here). Singletons are created once, on
 * first use; unscoped bindings anew for each request. The preferences DataStore is kept as one
 * instance, since a second DataStore on the same file is refused at run time.
 */
public final class DaggerBurgerComponent implements BurgerComponent {

    private final Context context;
    private final BurgerConfigProvider burgerConfigProvider;
    private final ConfigProvider<?> utilsConfigProvider;

    private CoroutineDispatcher dispatcher;
    private Settings settings;
    private TopicFilter topicFilter;
    private PersistedEventsManager persistedEventsManager;
    private PersistedRecordsManager persistedRecordsManager;
    private Scheduler scheduler;
    private BurgerMessageCollector messageCollector;
    private Channel<TemplateBurgerEvent> channel;
    private ConfigChangeListenerImpl configChangeListener;
    private BurgerCore burgerCore;
    private ServerInterface serverInterface;
    private DataStore<Preferences> dataStore;

    private DaggerBurgerComponent(Context context, BurgerConfigProvider burgerConfigProvider,
            ConfigProvider<?> utilsConfigProvider) {
        this.context = context;
        this.burgerConfigProvider = burgerConfigProvider;
        this.utilsConfigProvider = utilsConfigProvider;
    }

    public static BurgerComponent.Builder builder() {
        return new Builder();
    }

    private BurgerConfig burgerConfig() {
        return ConfigModule.INSTANCE.provideBurgerConfig(burgerConfigProvider);
    }

    private synchronized CoroutineDispatcher dispatcher() {
        if (dispatcher == null) {
            dispatcher = ConfigModule.INSTANCE.provideDispatcher();
        }
        return dispatcher;
    }

    private synchronized Settings settings() {
        if (settings == null) {
            settings = new DefaultSettings(context);
        }
        return settings;
    }

    private synchronized TopicFilter topicFilter() {
        if (topicFilter == null) {
            topicFilter = new DefaultTopicFilter();
        }
        return topicFilter;
    }

    private synchronized PersistedEventsManager persistedEventsManager() {
        if (persistedEventsManager == null) {
            persistedEventsManager = new DefaultPersistedEventsManager();
        }
        return persistedEventsManager;
    }

    private synchronized PersistedRecordsManager persistedRecordsManager() {
        if (persistedRecordsManager == null) {
            persistedRecordsManager = new DefaultPersistedRecordsManager(burgerConfigProvider);
        }
        return persistedRecordsManager;
    }

    private Deferred<WorkManager> workManager() {
        return WorkManagerModule.INSTANCE.provideWorkManagerAsync(context);
    }

    private synchronized Scheduler scheduler() {
        if (scheduler == null) {
            scheduler = new AndroidWorkerScheduler(settings(), workManager());
        }
        return scheduler;
    }

    private synchronized BurgerMessageCollector messageCollector() {
        if (messageCollector == null) {
            messageCollector = new BurgerMessageCollector(topicFilter(), persistedEventsManager(),
                    persistedRecordsManager(), burgerConfigProvider, scheduler(), context,
                    () -> AnalyticsModule.INSTANCE.createProduct(context, burgerConfig()),
                    () -> AnalyticsModule.INSTANCE.provideIdentity(burgerConfig()),
                    () -> AnalyticsModule.INSTANCE.provideConnection(burgerConfig()),
                    () -> AnalyticsModule.INSTANCE.provideLicenseV3(burgerConfig()),
                    dispatcher());
        }
        return messageCollector;
    }

    private synchronized Channel<TemplateBurgerEvent> channel() {
        if (channel == null) {
            channel = ConfigModule.INSTANCE.provideMessageChannel(messageCollector());
        }
        return channel;
    }

    /** The one event channel, as the element type a consumer declares (all are burger events). */
    @SuppressWarnings("unchecked")
    private <T> Channel<T> channelAs() {
        return (Channel<T>) (Channel<?>) channel();
    }

    private synchronized ConfigChangeListenerImpl configChangeListener() {
        if (configChangeListener == null) {
            configChangeListener = new ConfigChangeListenerImpl(burgerConfigProvider, topicFilter(),
                    scheduler(), settings(), channelAs(), dispatcher());
        }
        return configChangeListener;
    }

    private synchronized BurgerCore burgerCore() {
        if (burgerCore == null) {
            burgerCore = new BurgerCore(burgerConfigProvider, utilsConfigProvider, scheduler(),
                    settings(), configChangeListener(), channel(), dispatcher());
        }
        return burgerCore;
    }

    private synchronized ServerInterface serverInterface() {
        if (serverInterface == null) {
            BurgerConfig config = burgerConfig();
            serverInterface = BackendModule.INSTANCE.provideServerInterface(
                    BackendModule.INSTANCE.provideOkHttpClient(config),
                    BackendModule.INSTANCE.provideBackendUrl(config));
        }
        return serverInterface;
    }

    private DataSenderHelper dataSenderHelper() {
        return new DataSenderHelper(context, persistedRecordsManager(), serverInterface(),
                burgerConfigProvider, settings());
    }

    private synchronized DataStore<Preferences> dataStore() {
        if (dataStore == null) {
            dataStore = UserContextReporterModule.INSTANCE.provideDataStore(context,
                    UserContextReporterModule.INSTANCE.provideCoroutineScope());
        }
        return dataStore;
    }

    private StorageHelper storageHelper() {
        return new StorageHelper(dataStore(), UserContextReporterModule.INSTANCE.provideCoroutineScope());
    }

    private UserContextReporter userContextReporter() {
        CoroutineScope scope = UserContextReporterModule.INSTANCE.provideCoroutineScope();
        return UserContextReporterModule.INSTANCE.provideUserContextReporter(storageHelper(), workManager(), scope);
    }

    private List<CustomParam> defaultParams() {
        return AnalyticsModule.INSTANCE.createCustomParams(
                AnalyticsModule.INSTANCE.getVersionCode(context), burgerConfig());
    }

    @Override
    public void injectBurger(Burger burger) {
        Burger_MembersInjector.inject(burger, burgerCore(), userContextReporter(), settings(), burgerConfigProvider);
    }

    @Override
    public void injectTemplateBurgerEvent(TemplateBurgerEvent.Builder templateBurgerEvent) {
        TemplateBurgerEvent_Builder_MembersInjector.inject(templateBurgerEvent, burgerConfig(), defaultParams());
    }

    @Override
    public void injectUserContextWorker(UserContextWorker userContextWorker) {
        userContextWorker.setStorageHelper(storageHelper());
        userContextWorker.setChannel(channelAs());
    }

    @Override
    public void injectDeviceInfoWorker(DeviceInfoWorker deviceInfoWorker) {
        deviceInfoWorker.setSettings(settings());
        deviceInfoWorker.setChannel(channel());
    }

    @Override
    public void injectUploadWorker(UploadWorker uploadWorker) {
        uploadWorker.setHelper(dataSenderHelper());
        uploadWorker.setSettings(settings());
        uploadWorker.setConfig(burgerConfig());
        uploadWorker.setChannel(channelAs());
        uploadWorker.setWorkManager(workManager());
    }

    @Override
    public void injectHeartBeatWorker(HeartBeatWorker heartBeatWorker) {
        heartBeatWorker.setSettings(settings());
        heartBeatWorker.setBurgerConfig(burgerConfig());
        heartBeatWorker.setChannel(channelAs());
    }

    @Override
    public BurgerConfigProvider getConfigProvider() {
        return burgerConfigProvider;
    }

    private static final class Builder implements BurgerComponent.Builder {
        private Context context;
        private BurgerConfigProvider configProvider;
        private ConfigProvider<?> utilsConfigProvider;

        @Override
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public Builder setConfigProvider(BurgerConfigProvider configProvider) {
            this.configProvider = configProvider;
            return this;
        }

        @Override
        public Builder setUtilsConfigProvider(ConfigProvider<?> configProvider) {
            this.utilsConfigProvider = configProvider;
            return this;
        }

        @Override
        public BurgerComponent build() {
            if (context == null || configProvider == null || utilsConfigProvider == null) {
                throw new IllegalStateException("context, configProvider and utilsConfigProvider must be set");
            }
            return new DaggerBurgerComponent(context, configProvider, utilsConfigProvider);
        }
    }
}
