/*
 * Sets up the lifecycle log engine once per process and schedules populate-or-update work.
 * initialize registers a MAF observer that attaches a LifecycleReporterElement once the bus is
 * stable, then registers a local broadcast receiver, then requests a populate-or-update if stored
 * data is incomplete. requestPopulateOrUpdate and the receiver share sPendingCounter, so a burst
 * of requests leads to one run of the handler.
 */
package com.lanretro.multiapplog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.lanretro.elementcenter.ECNode;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.MAFCEMonitor;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeObserver;
import com.lanretro.symlog.SymLog;

public class MultiAppLog {
    private static final String TAG = "MultiAppLog";
    private final static String INTENT_ACTION_POPULATE_OR_UPDATE = "intent.action.multiapplog.populate_or_update";
    static boolean sActive;
    /** Guards against initializing more than once */
    private static boolean sInitialized;
    /**
     * Number of populate-or-update broadcasts that were sent but not yet received.
     */
    static int sPendingCounter = 0;

    /**
     * Initialize the MAL engine within the application from which you wish to collect data on.
     * This initialization does the things below eventually.
     * 1.Register to MAF.
     * 2.Register the broadcast receiver for broadcast event.
     * 3.If MAL storage is not ready during initialization, send initialize event(broadcast).
     *
     * @param context A context
     * @param lifecycleReporterNode LifecycleReporter node Class
     */
    @MainThread
    public static void initialize(@NonNull Context context, @NonNull Class<?> lifecycleReporterNode) {
        // Checks run in order: null arguments, then thread, then the one-time guard; a repeated
        // call on the main thread only logs and returns.
        if (context == null || lifecycleReporterNode == null) {
            SymLog.logError(TAG, "Neither context nor node can be null");
            throw new MalArgumentException();
        }
        if (!isOnMainThread(context)) {
            SymLog.logError(TAG, "Initialization must be called on main thread");
            throw new MalThreadException();
        }
        if (sInitialized) {
            SymLog.logDebug(TAG, "Engine is already initialized");
            return;
        }
        // Set before any registration so a second call cannot register the observer or the
        // receiver again.
        sInitialized = true;

        // register LifecycleReporterNode to MAF
        MAFCEMonitor.getInstance().register(new NodeObserver() {
            @Override
            public void onBusStable(@NonNull ClientEnvironment clientEnvironment) {
                final NodeBridge nodeBridge = new LifecycleReporterElement();
                clientEnvironment.addBridge(nodeBridge);
                clientEnvironment.start();
                // The observer removes itself after the first stable bus, so the element is added
                // and started once.
                MAFCEMonitor.getInstance().unregister(this);
            }
        }, lifecycleReporterNode);

        IntentFilter intentFilter = new IntentFilter(INTENT_ACTION_POPULATE_OR_UPDATE);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(
                sBroadcastReceiver, intentFilter);

        LifecycleStorage storage = new LifecycleStorage(context.getApplicationContext());
        // Storage missing its id, path or log list triggers a populate-or-update request straight
        // away.
        if (!storage.isReady()) {
            SymLog.logDebug(TAG, "Storage is not ready during initialization");
            requestPopulateOrUpdate(context);
        }
    }


    /**
     * Each delivery decrements the counter; only the delivery that brings it to zero runs
     * populateOrUpdate, and only if the node is started, active and ready. If the node is not
     * started it is smart-started, and that delivery still counts.
     */
    private static final BroadcastReceiver sBroadcastReceiver = new BroadcastReceiver() {
        @MainThread
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                SymLog.logDebug(TAG, "Intent is null.");
            } else if (INTENT_ACTION_POPULATE_OR_UPDATE.equals(intent.getAction())) {
                SymLog.logDebug(TAG, "INTENT_ACTION_POPULATE_OR_UPDATE received, counter: " + sPendingCounter);
                sPendingCounter--;
                if (ECNode_publicMultiAppLog_main.isStarted()) {
                    ECNode ecNode = ECNode_publicMultiAppLog_main.getNode();
                    // Example: three requests in a row raise the counter to 3; the deliveries
                    // lower it to 2, 1 and 0, and only the last runs the flow.
                    if (ecNode.isActive() && ecNode.isReady() && sPendingCounter == 0) {
                        SymLog.logDebug(TAG, "Counter reaches to zero, " +
                                "executing populate-or-update flow");
                        ECNode_publicMultiAppLog_main.handler.populateOrUpdate(ecNode);
                    }
                } else {
                    SymLog.logDebug(TAG, "ECNode was not started, " +
                            "requesting smart start");
                    ECNode_publicMultiAppLog_main.smartStart(context.getApplicationContext());
                }
            }
        }
    };

    static void requestPopulateOrUpdate(Context context) {
        // Incremented before sending, because LocalBroadcastManager delivers later on the main
        // thread and the receiver must count this request.
        sPendingCounter++;
        SymLog.logDebug(TAG, "Send broadcast to populate-or-update, counter : " + sPendingCounter);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(
                new Intent(INTENT_ACTION_POPULATE_OR_UPDATE));
    }

    /**
     * True while some sent broadcast has not yet been received.
     */
    static boolean hasPendingCounter() {
        return sPendingCounter != 0;
    }


    private static boolean isOnMainThread(@NonNull Context context) {
        return context.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }
}
