/*
 * Runs a process-wide push notification hub: callers register callbacks per entity and channel,
 * bumps arrive as internal broadcasts from FCM or long polling, and a single handler thread
 * deduplicates them by revision before calling callbacks and re-broadcasting to the app's own
 * package. The first registration starts the thread and two receivers. Losing the network stops
 * polling, regaining it schedules a delayed re-registration, and removing the last registration
 * tears everything down. State moves from INIT to REGISTERING to IDLE, or to STOPPED on shutdown.
 * initialize must come before register and unregister, which throw IllegalStateException
 * otherwise.
 */
package com.lanretro.spoc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.lanretro.symlog.SymLog;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SPOC {

    /**
     * Callback provides to application to receive notifications
     * from FCM and Long polling.
     */
    public interface Callback {
        /**
         * Invoked on the handler thread, once for each bump that arrives through FCM or passes the
         * revision check; extra is null when the broadcast carried no payload.
         */
        void onBump(String entity, int channel, byte[] extra);
    }

    /**
     * REGISTERING is set when a re-registration is queued, IDLE once its task has run, and STOPPED
     * by shutdown, which also makes a queued task skip its work.
     */
    enum SPOCState {
        INIT, REGISTERING, IDLE, STOPPED
    }

    private static final String TAG = "SPOC";

    private static SPOC instance = null;

    private HandlerThread handlerThread;
    private Handler handler;
    private Context context = null;
    /**
     * Volatile because synchronized caller methods and the receivers write it, while tasks on the
     * handler thread read it.
     */
    private volatile SPOCState state = SPOCState.INIT;

    private BroadcastReceiver bumpReceiver;
    private BroadcastReceiver networkChangeReceiver;

    FCMRegistrar fcmRegistrar;
    private RegisterManager registerManager;
    private LongPoller longPoller;
    private Utilities utilities;
    /**
     * Set once a bump arrives through FCM; while it is true, re-registration no longer restarts
     * long polling. In the shown code only setFcmWorking clears it.
     */
    private Boolean fcmWorking = false;
    /**
     * Only logs; a loopback bump that arrives through FCM still passes through processBump, which
     * records FCM as working and stops long polling.
     */
    private Callback loopbackCallback = new Callback() {
        @Override
        public void onBump(String entity, int channel, byte[] extra) {
            SymLog.d(TAG, "Received FCM loop back callback message, entity: " + entity);
        }
    };

    /**
     * Reuses the entity ID stored in preferences, so the loopback registration keeps the same ID
     * across process restarts; a missing key reads back as empty, so a random ID is generated and
     * saved.
     */
    private void registerLoopback() {
        String fcmEntity = utilities.getPrefString("loopback_entity_id");
        if (TextUtils.isEmpty(fcmEntity)) {
            fcmEntity = "fcm-loopback-" + UUID.randomUUID().toString();
            utilities.putPrefString("loopback_entity_id", fcmEntity);
        }
        register(loopbackCallback, fcmEntity, 32);
    }

    /**
     * Initialization is detected solely by a non-null context, so any entry point that calls this
     * fails fast before it touches the managers, which are created in the same call that sets
     * context.
     */
    private void checkInitialized() {
        if (context == null) {
            throw new IllegalStateException("Not initiallized");
        }
    }

    /**
     * Lazily creates the single instance under the class lock; every caller shares its registry,
     * thread and receivers.
     */
    public static synchronized SPOC getInstance() {
        if (instance == null) {
            instance = new SPOC();
        }

        return instance;
    }

    private SPOC() {
    }

    synchronized public void initialize(Context context) {
        initializeWithApp(context, null);
    }

    /**
     * A second call only logs a warning, so a different FirebaseApp passed later has no effect.
     * Order matters: context is set first so registerLoopback passes checkInitialized, the
     * registry is built before the registrar and poller that receive it, and utilities must exist
     * before registerLoopback reads preferences.
     */
    synchronized public void initializeWithApp(Context context, @Nullable FirebaseApp app) {
        if (isInitialized()) {
            SymLog.w(TAG, "already initialized.");
            return;
        }

        this.context = context.getApplicationContext();
        this.registerManager = new RegisterManager();
        this.fcmRegistrar = new FCMRegistrar(this.context, registerManager, app);
        this.longPoller = new LongPoller(this.context, registerManager);
        this.utilities = new Utilities(this.context);
        registerLoopback();
    }

    synchronized boolean isInitialized() {
        return (context != null);
    }

    /**
     * unregister callback and entity for a certain channel.
     * SPOC will unregister the entity and stop long polling if there is no entity left to register.
     *
     * @param callback
     * @return true if unregister success, false if not.
     */
    synchronized public boolean unregister(Callback callback) {
        checkInitialized();

        boolean needReregister = false;
        // Entries are captured before removal so that afterwards each one can be checked for
        // whether its entity and channel lost their last callback.
        List<RegisterManager.RegisterEntry> entries = registerManager.findEntriesByCallback(callback);
        boolean success = registerManager.unregister(callback);
        if (success) {
            //re-register when an entity and channel has no callback left
            for (RegisterManager.RegisterEntry entry : entries) {
                // Example: with two callbacks on entity A, channel 5, removing one leaves the pair
                // in the registry and nothing is re-registered; if it was the only callback, the
                // pair disappears and a re-registration is needed.
                if (!registerManager.contains(entry.entity, entry.channel)) {
                    needReregister = true;
                    break;
                }
            }
            // An empty registry leaves nothing to receive bumps, so a full shutdown unregisters
            // the receivers and quits the thread; otherwise a changed set is re-registered after
            // about 100 ms.
            if (registerManager.isEmpty()) {
                shutdown(true);
            } else if (needReregister) {
                scheduleReregister(false);
            }
        }
        return success;
    }

    /**
     * Register the callback for the specified entity with the specified channel.
     * SPOC is started on the first registration.
     *
     * @param callback
     * @param entity
     * @param channel
     */
    synchronized public void register(@NonNull Callback callback,
                                      @NonNull String entity, int channel) {
        registerWithAppId(callback, entity, channel, null);
    }

    synchronized public void registerWithAppId(@NonNull Callback callback,
                                               @NonNull String entity, int channel, @Nullable String appId) {
        // Validation runs before the initialization check, so bad arguments raise
        // IllegalArgumentException even on an uninitialized instance; channel 0 is rejected.
        if (TextUtils.isEmpty(entity) || channel == 0) {
            throw new IllegalArgumentException("Invalid argument. entity=" + entity + " channel=" + channel);
        }

        checkInitialized();

        SymLog.d(TAG, String.format(Locale.US, "register %s:%d (appid = %s)", entity, channel, appId));

        // Both checks read the registry before the new entry is added. isNew is true when the
        // entity and channel pair was already present, and a re-registration is scheduled only
        // when the pair was absent.
        boolean isFirst = registerManager.isEmpty();
        boolean isNew = registerManager.contains(entity, channel);
        registerManager.register(entity, channel, appId, callback);

        // startup itself queues no registration; one is queued later by the network receiver on a
        // connectivity broadcast, or by a register or unregister that changes the set.
        if (isFirst) {
            startup();
        } else {
            if (!isNew) {
                scheduleReregister(false);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SPOC status is " + state + ".\n");
        if (context == null) {
            sb.append("SPOC is not initialized.\n");
        } else {
            sb.append("SPOC is initialized.\n");
            // Reports long polling as working whenever the cached FCM status is anything other
            // than WORKING.
            if (fcmRegistrar.getRegisterStatus() != FCMRegistrar.RegisterStatus.WORKING) {
                sb.append("Long polling is working.\n");
            } else {
                sb.append("Long polling is not working, only use FCM to receive push messages.\n");
            }
            sb.append("Current network FCM reachability cache status: " + fcmRegistrar.getRegisterStatus() + "\n");
        }
        return sb.toString();
    }

    LongPoller getLongPoller() {
        return longPoller;
    }

    /**
     * Handles a bump on the SPOC thread and notifies listeners when it comes
     * from FCM or carries a new revision.
     */
    private void processBump(final int type, final String entity, final int channel,
                             final int revision, final byte[] extra) {
        // Work is posted to the handler thread, so bumps are handled one at a time in arrival
        // order and never overlap a queued re-registration task. The handler exists only after
        // startup.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // type 3 marks a bump delivered through FCM
                final boolean fromFCM = ((type == 3) ? true : false);

                // An FCM bump shows that FCM reaches the device on the current network: that
                // result is cached for the network, polling stops, and fcmWorking keeps later
                // re-registrations from restarting it.
                if (fromFCM) {
                    SymLog.i(TAG, "Received bump from FCM (channel: " + channel +
                            ", entity: " + entity + ", revision: " + revision + "), stop long polling.");
                    getUtilities(SPOC.this).cacheRegistration(FCMRegistrar.RegisterStatus.WORKING);
                    longPoller.stopPolling();
                    fcmWorking = true;
                }

                //check pending events
                List<RegisterManager.RegisterEntry> pendingEvents = getRegisterManagerFrom(SPOC.this).getPendingEvents(entity, channel);
                //check callback
                List<SPOC.Callback> callbacks = getRegisterManagerFrom(SPOC.this).getCallbacks(entity, channel);

                // A bump for an entity and channel that has neither pending events nor callbacks
                // is logged and dropped.
                if (pendingEvents.isEmpty() && callbacks.isEmpty()) {
                    SymLog.e(TAG, "No such entity - entityId:" + entity + " channel:" + channel);
                    return;
                }

                // bump from fcm, no need to check revision
                if (fromFCM) {
                    SymLog.i(TAG, "Fcm bump, notifying listeners directly");
                    // Each accepted bump is delivered in two ways: as an ordered broadcast to the
                    // app package and directly to every registered callback.
                    notifyBump(SPOC.this, entity, channel, extra);
                    for (SPOC.Callback callback : callbacks) {
                        callback.onBump(entity, channel, extra);
                    }
                } else { //check revision
                    // Polled bumps are deduplicated. With stored revision 7, a bump with revision
                    // 7 is dropped, while revision 8 is stored first and then delivered, so a
                    // repeat of 8 is dropped the next time. FCM bumps skip this check and leave
                    // the stored revision unchanged.
                    int oldRevision = getRegisterManagerFrom(SPOC.this).getRevision(context, entity, channel);
                    if (oldRevision == revision) {
                        SymLog.d(TAG, String.format(Locale.US, "Entity %s, channel %d, revision is same: %d. No bump.", entity, channel, revision));
                        return; // same, just return.
                    } else {
                        SymLog.d(TAG, String.format(Locale.US, "Entity %s, channel %d, new revision: %d", entity, channel, revision));
                        //revision is changed, update it.
                        getRegisterManagerFrom(SPOC.this).storeRevision(context, entity, channel, revision);
                        //notify
                        notifyBump(SPOC.this, entity, channel, extra);

                        for (SPOC.Callback callback : callbacks) {
                            callback.onBump(entity, channel, extra);
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new handler thread on each call and is called only when the registry goes from
     * empty to non-empty. Each receiver is registered only if its field is null, and a full
     * shutdown resets both fields.
     */
    private void startup() {
        SymLog.i(TAG, "startup SPOC");
        handlerThread = new HandlerThread("SpocThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        if (bumpReceiver == null) {
            bumpReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast that arrives after a full shutdown has cleared the field does
                    // nothing.
                    if (getBumpReceiver(SPOC.this) == null) {
                        return;
                    }

                    // Missing extras default to -1, so a broadcast without a type is treated as a
                    // polled bump and goes through the revision check.
                    int type = intent.getIntExtra("com.lanretro.spoc.EXTRA_TYPE", -1);
                    String entity = intent.getStringExtra("com.lanretro.spoc.EXTRA_ENTITY_ID");
                    int channel = intent.getIntExtra("com.lanretro.spoc.EXTRA_CHANNEL", -1);
                    int revision = intent.getIntExtra("com.lanretro.spoc.EXTRA_REVISION", -1);
                    byte[] extra = intent.getByteArrayExtra("com.lanretro.spoc.EXTRA_PAYLOAD");

                    SPOC.handleBump(SPOC.this, type, entity, channel, revision, extra);
                }
            };
            // Not exported, so only the app's own broadcasts, such as Utilities.sendInternalBump,
            // reach it.
            ContextCompat.registerReceiver(context, bumpReceiver,
                    new IntentFilter("com.lanretro.spoc.ACTION_SPOC_BUMP_INTERNAL"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if (networkChangeReceiver == null) {
            networkChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // When connected, schedules a re-registration 10 s out, merged with any
                    // pending one. When disconnected, including on a roaming mobile network, it
                    // stops polling and sets STOPPED but keeps the registrations and receivers, so
                    // reconnecting can resume.
                    if (getUtilities(SPOC.this).isNetworkConnected()) {
                        SymLog.d(TAG, "NetworkChangeReceiver: network status change to connected");
                        requestReregister(SPOC.this, true);
                    } else {
                        SymLog.d(TAG, "NetworkChangeReceiver: network status change to disconnected.");
                        SymLog.d(TAG, "SPOC is running, stop it");
                        requestShutdown(SPOC.this, false);
                    }
                }
            };
            ContextCompat.registerReceiver(context, networkChangeReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Returns at once if already STOPPED. A full shutdown also unregisters both receivers, clears
     * the registry and quits the thread, so the next register starts from scratch; a partial
     * shutdown only stops polling.
     */
    private void shutdown(boolean withUnregister) {
        SymLog.d(TAG, "spoc shutdown, state=" + state + ", isFullShutDown=" + withUnregister);

        if (state == SPOCState.STOPPED) {
            return;
        }

        if (withUnregister) {
            //clear all receiver
            if (bumpReceiver != null) {
                context.unregisterReceiver(bumpReceiver);
                bumpReceiver = null;
            }

            if (networkChangeReceiver != null) {
                context.unregisterReceiver(networkChangeReceiver);
                networkChangeReceiver = null;
            }

            registerManager.clear();
            // Quitting discards any bump and re-registration tasks still queued in the looper.
            handlerThread.quit();
        }

        longPoller.stopPolling();
        state = SPOCState.STOPPED;
    }

    /**
     * Keeps at most one pending registration task, because earlier tasks with the same token are
     * removed first. Example: with uptime at 50,000 ms the task runs at 60,000 with delay, or at
     * 50,100 without. State is set to REGISTERING before posting, so an earlier partial shutdown
     * no longer blocks the task.
     */
    private synchronized void scheduleReregister(final boolean withDelay) {
        SymLog.d(TAG, "re-register SPOC, state = " + state + " withDelay = " + withDelay);
        //stop long polling
        longPoller.stopPolling();
        //remove previous scheduled registration
        handler.removeCallbacksAndMessages("TOKEN_REGISTER_TASK");
        // Polling is restarted here on every call unless a bump has already arrived through FCM.
        if (fcmWorking) {
            SymLog.d(TAG, "FCM is working on device, no need to start long polling");
        } else {
            longPoller.startPolling();
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        if (withDelay) {
            uptimeMillis += 10000L;
        } else {
            uptimeMillis += 100L;
        }
        SymLog.d(TAG, "schedule re-register at " + uptimeMillis);
        state = SPOCState.REGISTERING;
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                SymLog.d(TAG, "re-register SPOC in runnable, state = " + state);
                // A shutdown between scheduling and running wins: the task exits without
                // registering.
                if (state == SPOCState.STOPPED) {
                    SymLog.d(TAG, "Expected state is " + SPOCState.REGISTERING + ", however current state is " + state + ", do nothing");
                    return;
                }
                //fire of the registration
                fcmRegistrar.register(new FCMRegistrar.FCMOnCompleteListener() {
                    @Override
                    public void onRegisterStatus(FCMRegistrar.RegisterStatus status) {
                        SymLog.d(TAG, "FCM register status " + status);
                        getUtilities(SPOC.this).cacheRegistration(status);
                    }
                });
                //reset flag.
                if (state == SPOCState.STOPPED) {
                    SymLog.d(TAG, "current spoc state = " + state);
                } else {
                    state = SPOCState.IDLE;
                }
            }
        }, "TOKEN_REGISTER_TASK", uptimeMillis);
    }

    /**
     * Sends an ordered broadcast limited to this app's package, with no receiver permission; the
     * extras carry entity, channel and payload.
     */
    private void sendBumpBroadcast(String entity, int channel, byte[] extra) {
        Intent intent = new Intent("com.lanretro.spoc.ACTION_SPOC_BUMP");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.lanretro.spoc.EXTRA_SPOC_ENTITY", entity);
        intent.putExtra("com.lanretro.spoc.EXTRA_SPOC_CHANNEL", channel);
        intent.putExtra("com.lanretro.spoc.EXTRA_SPOC_PAYLOAD", extra);
        context.sendOrderedBroadcast(intent, null);
    }

    /**
     * These package-level static accessors let the anonymous receivers and other classes in the
     * package read state and trigger bump handling, re-registration and shutdown.
     */
    static Utilities getUtilities(SPOC spoc) {
        return spoc.utilities;
    }

    static LongPoller getLongPollerFrom(SPOC spoc) {
        return spoc.getLongPoller();
    }

    static Context getContext(SPOC spoc) {
        return spoc.context;
    }

    static BroadcastReceiver getBumpReceiver(SPOC spoc) {
        return spoc.bumpReceiver;
    }

    static RegisterManager getRegisterManagerFrom(SPOC spoc) {
        return spoc.registerManager;
    }

    static void handleBump(SPOC spoc, int type, String entity, int channel, int revision, byte[] extra) {
        spoc.processBump(type, entity, channel, revision, extra);
    }

    /**
     * Writes the state directly, bypassing the checks in shutdown and scheduleReregister.
     */
    static void setState(SPOC spoc, SPOCState state) {
        spoc.state = state;
    }

    static void setFcmWorking(SPOC spoc, Boolean working) {
        spoc.fcmWorking = working;
    }

    static void requestReregister(SPOC spoc, boolean delay) {
        spoc.scheduleReregister(delay);
    }

    /**
     * fullShutdown true also unregisters the receivers and clears every registration.
     */
    static void requestShutdown(SPOC spoc, boolean fullShutdown) {
        spoc.shutdown(fullShutdown);
    }

    static SPOCState getState(SPOC spoc) {
        return spoc.state;
    }

    static void notifyBump(SPOC spoc, String entity, int channel, byte[] extra) {
        spoc.sendBumpBroadcast(entity, channel, extra);
    }
}
