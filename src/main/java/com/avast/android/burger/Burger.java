/*
 * Entry point that wires the dependency component, starts the core and forwards tracking calls to
 * it. create builds the component from the config and stores it globally before injection, so
 * later code that looks the component up finds it; create may succeed only once. track and
 * trackThresholdEvent validate events and hand them to core, and the threshold variant also reads
 * and writes a timestamp per event key in settings. As an activity lifecycle listener, every
 * resume sends a UI-started event through that threshold path.
 */
package com.avast.android.burger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.InstallInfoEvent;
import com.avast.android.burger.event.LifecycleApplicationUIStartedEvent;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.event.TemplateTimeBaseThresholdEvent;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.internal.config.DefaultBurgerConfigProvider;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.burger.internal.dagger.DaggerBurgerComponent;
import com.avast.android.burger.reporter.ContextItemData;
import com.avast.android.burger.reporter.UserContextReporter;
import com.avast.android.burger.settings.Settings;
import com.avast.android.burger.util.FilteringAlf;
import com.avast.android.burger.util.LH;
import com.avast.android.utils.config.ConfigProvider;

import javax.inject.Inject;

public final class Burger implements Application.ActivityLifecycleCallbacks, BurgerInterface {

    /**
     * Set only after construction succeeds, so a create call that throws leaves it false and a
     * later call may try again.
     */
    private static boolean sInitialized = false;

    @Inject
    BurgerCore core;

    @Inject
    UserContextReporter userContextReporter;

    @Inject
    Settings settings;

    @Inject
    BurgerConfigProvider configProvider;

    /**
     * Order matters: the component is published first, injection then fills the fields, and only
     * then can core.start run, because core is null until injectBurger returns.
     */
    private Burger(BurgerComponent component) {
        ComponentHolder.setComponent(component);
        component.injectBurger(this);
        core.start();
    }

    /**
     * Synchronized on the class so two threads can't both pass the sInitialized check; any call
     * after a successful one throws IllegalStateException.
     */
    public static synchronized Burger create(Context context, BurgerConfig config, ConfigProvider configProvider) {
        if (sInitialized) {
            throw new IllegalStateException("Burger is already initialized!");
        }
        LH.burgerLogger.minLevel = config.getRetryCount();
        LH.burgerEventsLogger.minLevel = config.getRetryCount();
        BurgerComponent component = DaggerBurgerComponent.builder()
                .setConfigProvider(new DefaultBurgerConfigProvider(config))
                .setUtilsConfigProvider(configProvider)
                .setContext(context)
                .build();
        Burger burger = new Burger(component);
        sInitialized = true;
        return burger;
    }

    @Override
    public void track(TemplateBurgerEvent event) {
        // Requires a non-null inner event with at least two type parts; a type of just {42} is
        // rejected here, before core sees it.
        if (!EventUtils.isValid(event.getEvent())) {
            throw new IllegalArgumentException("Event is not valid. Check that your event type is set.");
        }
        core.sendEvent(event);
    }

    @Override
    public synchronized void trackInstall(String referrer, long endTime, long duration) {
        if (settings.isReferralInfoPending())
            return;
        this.track(InstallInfoEvent.create(referrer, endTime, duration));
        // Reached only if track did not throw, so an invalid event leaves the referral info
        // unmarked.
        settings.markReferralInfoProcessed();
    }

    /**
     * Send the event if there was no event which occurred in the last eventThresholdMillis
     */
    public void trackThresholdEvent(TemplateTimeBaseThresholdEvent event) {
        if (!EventUtils.isValid(event.getEvent())) {
            throw new IllegalArgumentException("Event is not valid. Check that your event type is set.");
        }
        FilteringAlf logger = LH.burgerEventsLogger;
        logger.verbose("Adding event:\n%s", event.toString());
        String eventKey = event.getEventKey();
        // Timestamp of the last send for this key; if it is zero or negative, isThresholdExpired
        // returns false and the event always goes out.
        long lastTimeStamp = settings.getLong(eventKey);
        // True while now is before last + threshold. Example: threshold 3,600,000 ms, last send at
        // T, this call at T + 1,000,000 ms, so it is ignored; at T + 3,600,000 ms it is sent.
        if (EventUtils.isThresholdExpired(event, lastTimeStamp)) {
            logger.verbose("Threshold filter - ignoring event:\n%s", event.toString());
            return;
        }
        core.sendEvent(event);
        // Stored only after a send, so ignored events never push the window forward; the next
        // window starts from this send.
        settings.setLong(eventKey, System.currentTimeMillis());
    }

    @Override
    public void flush() {
        // Only schedules the flush; the flush itself runs inside core.
        core.scheduleImmediateEventQueueFlush();
    }

    @Override
    public void addContextItem(ContextItemData userContextItemData) {
        userContextReporter.saveContextItem(userContextItemData);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // do nothing for now.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume goes through the threshold filter, so moving between activities sends at
        // most one UI-started event per threshold window.
        trackThresholdEvent(new LifecycleApplicationUIStartedEvent(configProvider.getConfig().getProductEventTypePrefix(), configProvider.getConfig().getRequestTimeoutMillis()));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // do nothing for now.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // do nothing for now.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // do nothing for now.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // do nothing for now.
    }
}
