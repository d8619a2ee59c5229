/*
 * Keeps one entity's nodes in step with the DataStore v2 REST service, using a local DataStore for
 * committed values, server metadata and the revision. Edits collect in pendingNodes under the
 * instance monitor. commitChanges writes them to the store and queues an upload task on a private
 * HandlerThread. Downloads are started by SPOC bumps, by upload conflicts and by retries, and each
 * download saves server nodes after the observer resolves conflicts. start4 must run before any of
 * this works, and shutdown undoes it. Network exchanges hold lock and then take this, always in
 * that order.
 */
package com.lanretro.oxygen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.oxygen.datastore.v2.messages.DataStoreV2;
import com.lanretro.oxygen.util.O2SyncErrorPreference;
import com.lanretro.spoc.SPOC;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Synchronizes data store nodes with the DataStore v2 REST API. Sub classes can register
 * a data change observer that gets the changed nodes via callback.
 */
public abstract class DataStoreWrapper {

    /**
     * Static and volatile, so every wrapper shares the value that start4 last read from
     * preferences. The default is 6 × 3,600,000 = 21,600,000 ms. scheduleRetry uses it as the
     * delay after a retryable status (429, 500, 503).
     */
    private static volatile int mMaxCommRetryInterval = 6 * 3600000; // default as 6 hour
    /**
     * Node paths requested by the queued getChanges task. A null or empty array makes every such
     * fetch return failure without contacting the server.
     */
    private final String[] paths;
    /** ID of entity for all REST operations */
    protected long entityId;
    /** Server current revision */
    protected String serverRevision;
    /** Saves the incomplete nodes before it is committed. */
    protected Map pendingNodes = new HashMap();
    /**
     * Local store keyed by entityId; it holds committed node values, server metadata and the saved
     * revision key.
     */
    protected DataStore dataStore;
    /** Observer of data change */
    protected DataChangeObserver changeObserver;
    /** Indicate that the server is unavailable. */
    protected boolean serverUnavailable;
    /** Lock object used in snyc related functions. */
    protected final Object lock = new Object();
    /** DataStore REST API client */
    protected DataStoreV2Client client;
    /** Context to access SPOC and register Broadcast receiver */
    protected Context context;
    /** Work thread to send local entity state to server and sync with server */
    protected HandlerThread workThread;
    /**
     * Null before start4 and after shutdown. Many methods treat null as "not running": commits
     * then run on the calling thread, and retries and entity checks are skipped.
     */
    protected Handler workHandler;
    /** Rating threshold for sync calls made to server */
    protected RatingThreshold rateThreshold = new RatingThreshold();
    /** Retry delay for DataStore operation retry */
    protected long retryDelay = 5 * 1000;
    /**
     * When non-empty and equal to a bump payload's trimmed origin, handleSpocPayload ignores that
     * bump, so changes this client sent itself do not trigger a fetch.
     */
    protected String clientOrigin;
    /** SPOC service interface */
    protected SPOC spoc;
    /** Broadcast receiver to commit local changes when connectivity changes */
    private BroadcastReceiver connectivityReceiver;
    /** Time of the last local changes check on network change */
    private long lastNetworkCheckMillis = 0;
    /** SPOC callback. Handles bumps on the data store channels. */
    private SPOC.Callback spocCallback = new SPOC.Callback() {
        @Override
        public void onBump(String id, int channel, byte[] data) {
            SymLog.v(getLogTag(),
                    String.format(Locale.US, "SPOC notification - entity: %s, channel: %d", id, channel));
            // Only channels 2, 3 and 9 are registered in start4; a bump on any other channel is
            // only logged.
            if (channel == 2) {
                handleSpocPayload(data);
            } else if (channel == 3) {
                // full refresh
                notifyObserverRefresh();
            } else if (channel == 9) {
                SymLog.i(getLogTag(), "Bump from channel 9.");
                // Check whether the entity was removed.
                checkEntityRemoved();
            }
        }
    };
    /**
     * runnable task to commit local nodes into datastore
     */
    private Runnable commitRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the work thread when commitChanges queues it; the boolean result is dropped,
            // so a failed commit here only shows in the log.
            commitLocalChanges();
        }
    };
    /**
     * runnable task to upload local changes of datastore(PUT).
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            // The result goes to scheduleRetry, which re-posts this same task with backoff unless
            // it succeeded or hit a permanent HTTP error.
            DSResponse res = uploadChanges2();
            scheduleRetry(res, "upload task", uploadTask);
        }
    };
    /**
     * runnable task to get latest changes of datastore(GET).
     */
    private Runnable getChangesTask = new Runnable() {
        @Override
        public void run() {
            // Uses the same retry path as uploads. Note that getChanges both fetches and saves the
            // nodes.
            DSResponse res = getChanges(paths);
            scheduleRetry(res, "getChange task", getChangesTask);
        }
    };

    /**
     * Creates an instance to handles communication with the DataStore.
     *
     * @param entityId  ID of entity this data store belongs to
     * @param credential  credential passed to the REST client
     * @param dataStore                  data store for saving nodes
     * @param paths     node paths to sync
     */
    public DataStoreWrapper(long entityId, String credential, DataStore dataStore, String[] paths) {
        // No thread, receiver or SPOC registration is created here; start4 must be called before
        // bumps, uploads or connectivity checks happen.
        this.entityId = entityId;
        this.dataStore = dataStore;
        // Starts from the revision saved by an earlier run, so the first fetch asks only for
        // changes after it.
        this.serverRevision = dataStore.getEtag(entityId);
        this.serverUnavailable = false;
        this.paths = paths;

        // The base URL comes from the "oxygen.datastore" config property; the client is scoped to
        // the entity id as a string.
        String baseUrl = buildBaseUrl();
        RestClient restClient = new RestClient(baseUrl, dataStore);
        restClient.setBasicCredentials(credential);
        client = new DataStoreV2Client(restClient, String.valueOf(entityId));
    }

    /**
     * Finds the server changed nodes {@param remote} that also have local changes
     * and lets the observer merge them.
     *
     * @param remote Changed nodes from server.
     */
    private void resolveConflicts(Map remote) {

        // Edits remote in place, because getChanges saves whatever is left in it. Example: with
        // remote {/a, /b} and local values {/b}, only /b goes to mergeChanges.
        Map local = new HashMap();
        Map conflicted = new HashMap();

        Map localChanges = dataStore.getNodeValues(entityId);
        ArrayList properties = new ArrayList();

        Iterator iterator = remote.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String path = (String) entry.getKey();
            SymLog.v(getLogTag(), "Checking server node - " + path);
            if (localChanges.containsKey(entry.getKey())) {
                Node node = (Node) localChanges.get(entry.getKey());
                //Properties may have changed during node creation. We need to make sure properties are
                //are not lost during a sync
                if (node.isNew() && node.mergeValues((Node) entry.getValue())) {
                    // Only new local nodes whose mergeValues call reports a change are collected
                    // to be written back below.
                    properties.add(node);
                    SymLog.v(getLogTag(), String.format(Locale.US, "Node %s properties are fixed.", entry.getKey()));
                }
                // For each shared path, local keeps the local version and conflicted keeps the
                // server version.
                local.put((String) entry.getKey(), localChanges.get(entry.getKey()));
                conflicted.put((String) entry.getKey(), entry.getValue());
                SymLog.v(getLogTag(), "Found conflicted node - " + (String) entry.getKey());
            }
        }

        //If the node properties are adjusted, update the local database
        if (properties.size() > 0) {
            // Written with dataStore.removeChildNodes, the same call commitLocalChanges uses to
            // save pending nodes. A false result is only logged.
            boolean success = dataStore.removeChildNodes(entityId, properties);
            SymLog.d(getLogTag(), String.format(Locale.US, "%s to fix node properties.",
                    (success == true) ? "Succeed" : "Fail"));
        }
        //No conflicts were found during a sync
        if (local.isEmpty()) {
            SymLog.d(getLogTag(), "No conflict.");
            return;
        }
        // No conflict resolver. Use server changed data directly.
        DataChangeObserver observer = changeObserver;
        // With no observer the remote map is left as is, so server values overwrite the local ones
        // when setServerState saves them.
        if (observer == null) {
            SymLog.d(getLogTag(), "No conflict observer. Accept server changed directly.");
            return;
        }
        //We found conflicts. Call merge changes method to resolve them
        Map merged = observer.mergeChanges(local, conflicted);
        iterator = merged.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Node node = (Node) entry.getValue();
            //The server change of a dirty node is discarded
            if (node.isDirty()) {
                // Removing the entry means setServerState does not write the server version over
                // this path.
                remote.remove(node.getPath());
                SymLog.v(getLogTag(), String.format("Server changed node %s discarded.", node.getPath()));
            } else {
                // A merged node that is not dirty replaces the server copy, so the observer's
                // result is what gets saved.
                remote.put(node.getPath(), entry.getValue());
                SymLog.v(getLogTag(), "Accepted server node on conflict: " + node.getPath());
            }
            SymLog.v(getLogTag(), "Confliction resolved - " + node.getPath());
            SymLog.v(getLogTag(), node.toString());
        }
    }

    /**
     * Runs on the SPOC callback thread under this; the network fetch is posted to the work thread.
     * If data is null or cannot be parsed, the origin and revision steps are skipped, but a fetch
     * is still posted.
     */
    private synchronized void handleSpocPayload(byte[] data) {
        DataStoreV2.DataStoreSpocPayloadV2 payload = null;
        if (data != null) {
            try {
                payload = DataStoreV2.DataStoreSpocPayloadV2.parseFrom(ByteString.copyFrom(data));
            } catch (InvalidProtocolBufferException e) {
                SymLog.e(getLogTag(), "Unable to parse DatastoreSpocPayload", e);
            }
        }
        if (payload != null) {
            String origin = null;
            if (payload.getOrigin() != null) {
                origin = payload.getOrigin().trim();
            }
            SymLog.d(getLogTag(), "SPOC bumped by " + origin);
            // An empty origin never matches, so bumps without an origin are always processed.
            if (!TextUtils.isEmpty(origin) && origin.equals(clientOrigin)) {
                SymLog.i(getLogTag(), "X-Symc-Origin matches. Will not process SPOC bump.");
                return;
            }
            List<String> revisions = payload.getToRevisionList();
            if (revisions != null && !revisions.isEmpty()) {
                // The subclass updates its revision bookkeeping. The 416 counter that
                // scheduleRetry keeps is then reset to 0.
                onRevisionsChanged(revisions);
                // Reset the retry count.
                O2SyncErrorPreference.saveRetryCount(context, 0);
            }
        }

        // Get the changes on the work thread.
        if (workHandler != null && workThread != null && workThread.isAlive()) {
            // Checking isAlive keeps the task from being posted to the handler of a thread that
            // has ended.
            workHandler.post(getChangesTask);
            return;
        }
        SymLog.e(getLogTag(), "Something wrong, work handler not exist, abort SPOC bump.");
    }

    /**
     * Get the log tag for logging.
     *
     * @return Log tag.
     */
    protected abstract String getLogTag();

    /**
     * Update the paths with the new revisions.
     * <p>
     * This method is called when
     * SPOC bumped by other processes. Subclass should update revision map
     * with the new revisions.
     *
     * @param newRevisions List of new revisions.
     */
    abstract void onRevisionsChanged(List newRevisions);

    /**
     * Set the change observer.
     *
     * @param observer The observer of data rows change.
     */
    public void setChangeObserver(DataChangeObserver observer) {
        // A plain field write. resolveConflicts, notifyObserverRefresh and releaseResources copy
        // the field into a local before the null check and the call.
        changeObserver = observer;
    }

    /**
     * Saves the local changes to datastore. The commit is queued on the work thread when it
     * exists, otherwise it runs on the current thread.
     *
     * @return {@code true} if the task is queued successfully or local changes are committed successfully,
     * otherwise {@code false}.
     */
    public boolean commitChanges() {
        synchronized (this) {
            // Returns true once the task is queued, so a commit failure later on the work thread
            // is not reported to the caller. If the handler is missing or the post fails, the
            // commit runs inline.
            if (workHandler == null || !workHandler.post(commitRunnable)) {
                // Work handler is not initialized, commit the changes
                // on current thread.
                return commitLocalChanges();
            }
            return true;
        }
    }

    /**
     * Gets corresponding datastore.
     *
     * @return datastore
     */
    public DataStore getDataStore() {
        return dataStore;
    }

    /**
     * Clean up the data store and release all its resources.
     */
    public synchronized void shutdown() {
        SymLog.i(getLogTag(), "Shutdown.");

        // SPOC is unregistered first so no new bumps post work while the thread is torn down.
        if (spoc != null) {
            spoc.unregister(spocCallback);
            spoc = null;
        }
        workHandler = null;
        if (workThread != null) {
            // Quitting the looper stops the work thread and drops the uploads, fetches and retries
            // still queued on it.
            workThread.getLooper().quit();
            workThread = null;
        }
        // With client null, an uploadChanges2 or getChanges call that starts later returns success
        // without contacting the server.
        client = null;
        // Edits that were never committed are discarded here.
        pendingNodes.clear();
        if (connectivityReceiver != null) {
            // The receiver is only non-null after start4, so context is set whenever this runs.
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    /**
     * Notify the observer that data store should be refreshed.
     */
    protected void notifyObserverRefresh() {
        // A channel-3 bump ends here. The observer's onSyncStarted is the only refresh signal, and
        // this class fetches nothing for it.
        DataChangeObserver obs = changeObserver;
        if (obs != null) {
            obs.onSyncStarted();
        }
    }

    /**
     * Check whether if entity is present.
     *
     * @return true if entity is present, false otherwise
     */
    protected abstract boolean isEntityPresent();

    /**
     * Get DataStoreV2Client instance.
     *
     * @return DataStoreV2Client instance.
     */
    public DataStoreV2Client getClient() {
        return client;
    }

    /**
     * Initialize variables such as context, workThread, workHandler.
     *
     * @param context the context to register receiver
     */
    public synchronized void start4(Context context) {
        // Runs on every call, even when already started. The rate limit is configured with 3600000
        // and 200, matching the 200-per-hour limit that the sync logs report. The backoff is reset
        // to 5,000 ms.
        rateThreshold.configure(3600000L, 200L);
        retryDelay = 5 * 1000;
        // Set-up happens once; workHandler being non-null serves as the "started" flag.
        if (workHandler == null) {
            SymLog.i(getLogTag(), "Startup.");
            // The application context is kept and is also the context the connectivity receiver is
            // registered on.
            this.context = context.getApplicationContext();
            spoc = SPOC.getInstance();
            spoc.initialize(this.context);
            // One callback covers all three channels, and onBump dispatches by channel number.
            spoc.register(spocCallback, String.valueOf(entityId), 2);
            spoc.register(spocCallback, String.valueOf(entityId), 3);
            spoc.register(spocCallback, String.valueOf(entityId), 9);
            // Reads the int "comm" from the "MaxRetryIntervalMilliSeconds" preferences and falls
            // back to 21,600,000 ms.
            mMaxCommRetryInterval = this.context.getSharedPreferences("MaxRetryIntervalMilliSeconds",
                    Context.MODE_PRIVATE).getInt("comm", 6 * 3600 * 1000);
            if ((6 * 3600 * 1000) != mMaxCommRetryInterval) {
                SymLog.d("DataStoreWrapper", "Set mMaxCommRetryInterval as scd indicated value : " + mMaxCommRetryInterval + " ms.");
            }
            // The thread is named with the log tag, and isWorkStopped relies on that name to
            // detect that it is running on the work thread after shutdown.
            workThread = new HandlerThread(getLogTag());
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        // spoc is tested first so that isNetworkAvailable, which needs context, only runs after
        // set-up. The 60,000 ms delay uploads edits left over from a previous run.
        if (spoc != null && isNetworkAvailable()) {
            // Upload local changes that are still pending.
            workHandler.postDelayed(uploadTask, 60 * 1000);
        }

        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!isNetworkAvailable()) {
                        return;
                    }
                    long currentTime = SystemClock.elapsedRealtime();
                    // At most one commit per 300,000 ms of elapsed realtime. Example: connect
                    // events at 1,000,000 and 1,120,000 ms are 120,000 ms apart, so the second is
                    // skipped.
                    if ((currentTime - lastNetworkCheckMillis) > (1000 * 60 * 5)) {
                        SymLog.d(getLogTag(), "Check local changes on network connected.");
                        // Saves pending edits and, when possible, schedules an upload 2,000 ms
                        // later.
                        commitChanges();
                        lastNetworkCheckMillis = currentTime;
                    } else {
                        SymLog.v(getLogTag(), "Too frequent to check local changes");
                    }
                }
            };
            // Registered as not exported, so other apps cannot deliver to it, while the system
            // connectivity broadcast still arrives.
            ContextCompat.registerReceiver(this.context,
                    connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }

    /**
     * Unregisters the connectivity receiver, notifies the observer and stops.
     */
    private void releaseResources() {
        // Runs on the work thread once isEntityPresent returns false. Only the receiver is dropped
        // here; the SPOC registration and the work thread remain until shutdown. The observer then
        // hears onSyncFinished before onStop runs.
        synchronized (this) {
            if (connectivityReceiver != null) {
                context.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        }
        // Notify finish.
        DataChangeObserver observer = changeObserver;
        if (observer != null) {
            observer.onSyncFinished();
        }
        onStop();
    }

    /**
     * Get local nodes paths
     *
     * @return list of local nodes paths
     */
    abstract List getLocalNodePaths();

    /**
     * Send local changes to server. If upload is successful, the local nodes
     * will be updated directly. On a conflict, the latest changes are fetched
     * once and the upload is tried again.
     *
     * @return Response object
     */
    public DSResponse uploadChanges2() {
        // Holding lock for the whole exchange keeps uploads and fetches from overlapping. The loop
        // runs at most twice, because a second 409 returns. Negative codes are local: -1 means an
        // exception or the initial value, -2 means rate limited, and -3 means the conflict could
        // not be resolved.
        synchronized (lock) {
            DSResponse response = new DSResponse(false, -1);
            // client is null only after shutdown; success is reported so scheduleRetry does not
            // re-post.
            if (client == null) {
                // Already closed.
                response.success = true;
                return response;
            }

            boolean gotChanged = false;
            while (true) {
                // Every PUT attempt, including the retry after a conflict, uses one rate permit,
                // and getChanges uses another.
                rateThreshold.setMaxCount(200L);
                if (!rateThreshold.tryAcquire()) {
                    SymLog.w(getLogTag(), String.format(Locale.US, "putNodes: Reach max sync rates %d per hour.", 200));
                    response.success = false;
                    response.statusCode = -2;
                    return response;
                }
                DataStoreV2.NodeList entity = null;
                Map localNodes = null;
                // The local values are read under this so concurrent putProperty or commit calls
                // cannot change them midway. The PUT itself runs outside this but still inside
                // lock.
                synchronized (this) {
                    if (isWorkStopped("No need to upload changes.")) {
                        response.success = true;
                        return response;
                    }
                    localNodes = dataStore.getNodeValues(entityId);
                    // Having nothing to send counts as success, which resets the backoff in
                    // scheduleRetry.
                    if (localNodes == null || localNodes.size() == 0) {
                        SymLog.d(getLogTag(), "Not found local changes.");
                        response.success = true;
                        return response;
                    }
                    DataStoreV2.NodeList node = Node.toNodeList(localNodes.values());
                    String revision = serverRevision;
                    SymLog.d(getLogTag(), "Use last server revision:" + revision);
                    entity = node;
                    // Only path → modified time is kept, so the map can be saved back with
                    // putNodeValues. Example: {"/a": node modified 100} becomes {"/a": 100}.
                    Map newLocalNodes = new HashMap();
                    Iterator iterator = localNodes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        newLocalNodes.put(entry.getKey(), ((Node) entry.getValue()).getModified());
                    }
                    //we replace the local nodes
                    localNodes = newLocalNodes;

                    if (Log.isLoggable(getLogTag(), Log.DEBUG)) {
                        Log.d(getLogTag(), entity.toString());
                    }
                }

                SymLog.d(getLogTag(), "Upload local changes with putEntity. Changed node count: " + localNodes.size());
                try {
                    // If an exception is thrown, the placeholder response is returned with -1. A
                    // 409 reply is handled by the conflict branch below.
                    response = client.putEntity(entity, serverRevision);
                } catch (Exception e) {
                    SymLog.e(getLogTag(), "Failed to upload changes: " + e.getMessage(), e);
                    response.success = false;
                    response.statusCode = -1;
                    return response;
                }

                // 410 is reported as success, so no retry happens. The entity check posted to the
                // work thread may stop the wrapper.
                if (response.statusCode == 410) {
                    SymLog.i(getLogTag(), "Entity is gone when uploading.");
                    checkEntityRemoved();
                    response.success = true;
                    return response;
                }

                if (response.success) {
                    synchronized (this) {
                        // shutdown or a store close may have happened during the network call.
                        if (isWorkStopped("Do nothing after upload.")) {
                            response.success = true;
                            return response;
                        }
                        // Succeeded, update the modified times returned by the server.
                        for (DataStoreV2.Node node : ((DataStoreV2.NodeList) response.body).getNodesList()) {
                            // Server-returned modified times replace the local ones; paths the
                            // server did not return keep their local times.
                            localNodes.put(node.getPath(), node.getNodeModified());
                        }

                        SymLog.d(getLogTag(), String.format(Locale.US, "Succeed to PutNodes. Nodes count - %d; ETag = %s",
                                localNodes.size(), response.headers.get("ETag")));
                        // The ETag becomes the new revision and is saved together with the times
                        // that later fetches compare against.
                        updateRevision((String) response.headers.get("ETag"), localNodes);
                    }
                    return response;
                }
                SymLog.d(getLogTag(), "Failed to put changes - status code: " + response.statusCode);
                // 410 has already returned, so this covers 400, 403, 404 and 406. Apart from the
                // 403 early return below, the batch is recorded through updateRevision with the
                // unchanged revision.
                if (isPermanentHttpError(response.statusCode)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Cannot submit changes to these node:\n");
                    Iterator iterator = localNodes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        message.append((String) entry.getKey());
                        message.append("\n");
                    }
                    message = message.append("Mark them as submitted anyway!");
                    //403 may carry schema errors of the submitted nodes
                    if (response.statusCode != 403) {
                        // A non-403 error is stored with its status and every path in the batch.
                        O2SyncErrorPreference.storeErrorContent("PUT", Integer.toString(response.statusCode),
                                (String[]) localNodes.keySet().toArray(new String[0]), context);
                    } else if (response.headers.containsKey("X-Symc-SchemaErrors")) {
                        try {
                            // The header is decoded as base64 without line wraps and parsed as an
                            // InvalidNodeList. Bad base64 or a bad protobuf is only logged, and
                            // the code falls through to recording the batch.
                            byte[] bytes = Base64.decode((String) response.headers.get("X-Symc-SchemaErrors"), Base64.NO_WRAP);
                            DataStoreV2.InvalidNodeList protoList = DataStoreV2.InvalidNodeList.parseFrom(ByteString.copyFrom(bytes));
                            List<DataStoreV2.InvalidNode> invalidNodes = protoList.getNodesList();
                            Map<String, Node> nodesToDelete = new HashMap<String, Node>();
                            if (!invalidNodes.isEmpty()) {
                                for (DataStoreV2.InvalidNode inode : invalidNodes) {
                                    // One error record is stored per invalid node, keyed by the
                                    // status followed by the path and reason, and each record
                                    // lists the whole batch.
                                    O2SyncErrorPreference.storeErrorContent("PUT", Integer.toString(response.statusCode) + inode.getPath() + inode.getReason(),
                                            (String[]) localNodes.keySet().toArray(new String[0]), context);
                                    SymLog.d(getLogTag(), "InvalidNode path " + inode.getPath());
                                    SymLog.d(getLogTag(), "InvalidNode reason " + inode.getReason());
                                    Node node1 = dataStore.getNode(entityId, inode.getPath());
                                    // A node is marked deleted only if it is still in the store
                                    // and its reason lies outside 1003–1005. Example: with reasons
                                    // 1004 and 2000, only the 2000 node is marked.
                                    if (node1 != null && !isPermanentNodeError(inode.getReason())) {
                                        SymLog.v(getLogTag(), "Marking node for deletion from local datastore " + inode.getPath());
                                        node1.markDeleted();
                                        nodesToDelete.put(node1.getPath(), node1);
                                    }
                                }
                                // Save the nodes marked as deleted.
                                if (!nodesToDelete.isEmpty()) {
                                    // The deleted markers are saved and the method returns without
                                    // calling updateRevision.
                                    dataStore.addChildNodes(entityId, nodesToDelete.values());
                                    return response;
                                }
                            }
                        } catch (IllegalArgumentException arge) {
                            SymLog.e(getLogTag(), "base64decode exception: " + arge.getMessage(), arge);
                        } catch (InvalidProtocolBufferException prote) {
                            SymLog.e(getLogTag(), "Unable to parse DatastoreSpocPayload: " + prote.getMessage(), prote);
                        }
                    } else {
                        SymLog.e(getLogTag(), "No X-Symc-SchemaErrors header found.");
                    }
                    SymLog.d(getLogTag(), message.toString());
                    //mark the changes as submitted
                    updateRevision(serverRevision, localNodes);
                }
                // Every status except 409 ends here; the permanent codes never reach the conflict
                // path.
                if (response.statusCode != 409) {
                    return response;
                }

                //Handle CONFLICT
                SymLog.d(getLogTag(), "DataStore upload conflict.");
                // getChanges re-enters lock, which Java monitors allow. Example: a 409, then a
                // successful fetch, then another 409 returns -3.
                if (gotChanged || !getChanges(paths).success) {
                    SymLog.d(getLogTag(), "getLastChanges() from uploadChanges() failed.");
                    response.success = false;
                    response.statusCode = -3;
                    return response;
                }

                // Got the latest changes, try PUT one more time.
                gotChanged = true;
            }
        }
    }

    /**
     * Retrieve the most recent changes from DataStore server and save them locally.
     *
     * @param paths array of node paths to be retrieved
     * @return Response object
     */
    public DSResponse getChanges(String[] paths) {
        // Order of steps: guard checks, rate limit, GET from serverRevision. Then, under this:
        // skip unchanged nodes, add deleted children, resolve conflicts, save. The observer is
        // notified last.
        synchronized (lock) {
            DSResponse response = new DSResponse(false, -1);
            // After shutdown the call reports success and fetches nothing.
            if (client == null) {
                response.success = true;
                return response;
            }
            // Returns success false with -1. That code is neither permanent nor retryable, so
            // scheduleRetry re-posts the task with the normal backoff.
            if (paths == null || paths.length == 0) {
                SymLog.e(getLogTag(), "Can not sync data store with empty paths.");
                return response;
            }
            // Draws from the same permit count as uploads.
            rateThreshold.setMaxCount(200L);
            if (!rateThreshold.tryAcquire()) {
                SymLog.w(getLogTag(), String.format(Locale.US, "getChanges: Reach max sync rates %d per hour.", 200));
                response.statusCode = -2;
                response.success = false;
                return response;
            }
            SymLog.i(getLogTag(), "Getting last changes.");
            String revision = serverRevision;
            List<String> localPaths = getLocalNodePaths();
            try {
                // If an exception is thrown, statusCode keeps its value of -1.
                response = client.getChanges(paths, revision, localPaths);
            } catch (Exception e) {
                SymLog.e(getLogTag(), "Failed to sync datastore, " + e.getMessage(), e);
                response.success = false;
                return response;
            }
            // A 304 reply counts as success, which resets the backoff.
            if (response.statusCode == 304) {
                SymLog.i(getLogTag(), "No changes yet.");
                response.success = true;
                return response;
            }

            if (response.statusCode == 410) {
                SymLog.i(getLogTag(), "Entity is gone from last change.");
                checkEntityRemoved();
                response.success = true;
                return response;
            }

            if (!response.success) {
                SymLog.d(getLogTag(), "Failed to sync datastore, status:" + response.statusCode);
                if (isPermanentHttpError(response.statusCode)) {
                    // A permanent error is stored against "/" because there is no node list to
                    // report.
                    O2SyncErrorPreference.storeErrorContent("GET", Integer.toString(response.statusCode), new String[]{"/"}, context);
                }
                return response;
            }

            // process change list
            SymLog.d(getLogTag(), String.format(Locale.US, "getNodesCount: %d, ETag = %s",
                    ((DataStoreV2.NodeList) response.body).getNodesCount(), response.headers.get("ETag")));
            SymLog.v(getLogTag(), ((DataStoreV2.NodeList) response.body).toString());

            Map remoteNodes = new HashMap();
            synchronized (this) {
                if (isWorkStopped("Won't save server changes.")) {
                    response.success = true;
                    return response;
                }
                // Stored metadata is used only to compare modified times with the server's.
                Map localNodes = dataStore.getNodeMetadata(entityId);
                List<com.lanretro.oxygen.datastore.v2.messages.DataStoreV2.Node> nodeList = ((DataStoreV2.NodeList) response.body).getNodesList();
                for (DataStoreV2.Node metadata : nodeList) {
                    Node node = new Node(metadata);
                    if (localNodes.containsKey(node.getPath())) {
                        long serverModified = node.getModified();
                        long localModified = ((Node) localNodes.get(node.getPath())).getModified();
                        long diff = serverModified - localModified;
                        if (diff < 0) {
                            diff = -diff;
                        }
                        // Nodes whose server and local modified times differ by less than 10 are
                        // skipped. Example: 1005 against 1000 gives 5 and is skipped; 1020 gives
                        // 20 and is kept.
                        if (diff < 10) {
                            SymLog.v(getLogTag(), String.format("Node %s is not changed.", node.getPath()));
                            continue;
                        }
                        SymLog.v(getLogTag(), String.format(Locale.US,
                                "%s - modified: %d, local modified: %d",
                                node.getPath(), node.getModified(),
                                ((Node) localNodes.get(node.getPath())).getModified()));
                    }
                    remoteNodes.put(node.getPath(), node);
                    SymLog.v(getLogTag(), "Got node - " + metadata.getPath());

                    // Synthetic deleted children are added to the same map and go through conflict
                    // resolution like server nodes.
                    markDeletedChildren(node, remoteNodes);
                }
                SymLog.d(getLogTag(), String.format(Locale.US, "Got %d nodes", remoteNodes.size()));
                resolveConflicts(remoteNodes);
                // The ETag is stored as the revision even when every node was filtered out.
                setServerState((String) response.headers.get("ETag"), remoteNodes.values());
            }
            // Runs outside this but still inside lock, and the observer receives the map as it
            // stands after conflict resolution.
            if (changeObserver != null && !remoteNodes.isEmpty()) {
                changeObserver.notifyChanged(remoteNodes);
            }
            response.success = true;
            return response;
        }
    }

    /**
     * A mutable result shared with the client. uploadChanges2 and getChanges overwrite success and
     * statusCode in place before returning it.
     */
    public static class DSResponse<T> {

        /**
         * On success paths this class casts it to DataStoreV2.NodeList.
         */
        public Object body;
        public boolean success;
        /**
         * Holds an HTTP status, or one of the local negative codes -1, -2 or -3 set by this class.
         */
        public int statusCode;
        /**
         * Null when the shorter constructors are used; this class reads headers only from client
         * responses.
         */
        public Map headers;

        public DSResponse(boolean success, int statusCode) {
            this(success, statusCode, null);
        }

        public DSResponse(boolean success, int statusCode, Object body) {
            this(success, statusCode, null, body);
        }

        public DSResponse(boolean success, int statusCode, Map headers, Object body) {
            this.success = success;
            this.statusCode = statusCode;
            this.headers = headers;
            this.body = body;
        }
    }

    /**
     * Puts a property of a node and all the changes are committed in the next time
     * a sync operation performed.
     *
     * @param path  node path
     * @param key   property key
     * @param value property value to be stored
     * @return self object.
     */
    public synchronized DataStoreWrapper putProperty(String path, String key, String value) {
        // The edit lives only in pendingNodes until a commit, and a node marked deleted is revived
        // by getOrCreateNode. Normalizing means different spellings of the same path share one
        // pending entry.
        Node node = getOrCreateNode(Node.normalizePath(path));
        node.putString(key, value);
        return this;
    }

    /**
     * Puts a property of a node and all the changes are committed in the next time
     * a sync operation performed if value does not match
     *
     * @param path  node path
     * @param key   property key
     * @param value property value to be stored
     * @return self object.
     */
    public synchronized DataStoreWrapper putPropertyIfChanged(String path, String key, String value) {
        // Reads pending nodes first and then the store. A null current value, whether the node or
        // the key is missing, always leads to a write.
        String currentValue = getProperty(path, key, null);

        if ((currentValue == null) || !currentValue.equals(value)) {
            putProperty(path, key, value);
        }

        return this;
    }

    /**
     * Get all the childnodes being tracked and mark the children as deleted when moved away.
     *
     * @param node node we received from server
     * @param remoteNodes map of nodes received from server
     */
    void markDeletedChildren(Node node, Map remoteNodes) {

        //Find the current local node
        Node localNode = dataStore.getNode(entityId, node.getPath());

        //Compare server node with local node children and mark non-existent locally as deleted
        if (localNode != null) {
            // Example: server node /a has children {x} and the store has /a/x, /a/y and /a/y/z.
            // Only /a/y is added as deleted, and /a/y/z is skipped as a grandchild. Nothing
            // happens if /a is not stored locally.
            Set<String> childSet = new HashSet();
            Iterator iterator = node.getChildNames().iterator();
            String childName = null;
            while (iterator.hasNext()) {
                childName = (String) iterator.next();
                childSet.add(childName);
            }

            String localPathName = localNode.getPath() + "/";
            // The store's child nodes are iterated as path strings across the whole entity for
            // every server node checked.
            Collection nodeMap = dataStore.getChildNodes(entityId);
            iterator = nodeMap.iterator();
            String path = null;
            while (iterator.hasNext()) {
                path = (String) iterator.next();
                if (!path.startsWith(localPathName)) {
                    continue;
                }
                childName = path.substring(localPathName.length());
                if (childName.indexOf('/') != -1) {
                    continue;
                }
                // The same child appears on the server node. It's not deleted.
                if (childSet.contains(childName)) continue;

                // A new Node with only a path. It is marked deleted and then goes through
                // resolveConflicts and setServerState like any server node.
                Node deletedNode = new Node(node.getPath() + "/" + childName);
                SymLog.v(getLogTag(), "Server node - " + node.toString());
                SymLog.v(getLogTag(), "Local node - " + deletedNode.toString());
                deletedNode.markDeleted();
                remoteNodes.put(deletedNode.getPath(), deletedNode);
                SymLog.v(getLogTag(), "Found deleted node - " + deletedNode.getPath());
            }
        }
    }

    /**
     * Gets a property of a node.
     *
     * @param path         node path
     * @param key          property key
     * @param defaultValue default value to be returned if the property doesn't exist.
     * @return property value to be stored
     */
    public synchronized String getProperty(String path, final String key, String defaultValue) {
        // Uses the same normalization as putProperty, so reads find pending edits.
        String normalizednodePath = Node.normalizePath(path);
        Node node = findNode(normalizednodePath);
        if (node != null) {
            return node.getString(key, defaultValue);
        }
        return defaultValue;
    }

    private Node findNode(String path) {
        // Pending edits shadow stored values, so reads see writes that have not been committed.
        Node node = (Node) pendingNodes.get(path);
        if (node == null) {
            node = dataStore.getNode(entityId, path);
        }
        return node;
    }

    /**
     * Check entity removed.
     */
    private void checkEntityRemoved() {
        //Check if entity is removed on the work thread
        Runnable checkTask = new Runnable() {
            @Override
            public void run() {
                //Entity is removed
                if (!isEntityPresent()) {
                    SymLog.i(getLogTag(), "Entity removal is verified.");
                    releaseResources();
                } else {
                    SymLog.i(getLogTag(), "Entity still exists.");
                }
            }
        };
        //Post verification to see if entity has been removed
        if (workHandler != null) {
            // The check is only posted when the work thread exists; before start4 or after
            // shutdown, nothing happens.
            workHandler.post(checkTask);
        }
    }

    /**
     * Commit local nodes into datastore.
     * Also schedule a task to upload local changes to service with a short
     * delay.
     *
     * @return true if commit is successful otherwise false
     */
    private boolean commitLocalChanges() {
        synchronized (this) {
            // Pending deleted nodes that the store never had are pruned before the rest are saved.
            prunePendingNodes();
            // Pending nodes are saved through dataStore.removeChildNodes. On false they stay
            // pending for the next commit.
            if (!dataStore.removeChildNodes(entityId, pendingNodes.values())) {
                SymLog.e(getLogTag(), "Failed to commit local changes");
                return false;
            }
            pendingNodes.clear();
            // The edits are saved but no upload is scheduled, and false is returned anyway. The
            // flag is cleared on the next scheduleRetry call.
            if (serverUnavailable) {
                SymLog.e(getLogTag(), "No upload task added since the server is unavailable.");
                return false;
            }
            if (spoc != null && isNetworkAvailable()) {
                if (workHandler != null) {
                    // Removing the queued upload first merges a burst of commits into one upload
                    // 2,000 ms after the last one. It also replaces any backoff retry of
                    // uploadTask already queued.
                    workHandler.removeCallbacks(uploadTask);
                    workHandler.postDelayed(uploadTask, 2 * 1000);
                    SymLog.i(getLogTag(), "Add a data store upload task.");
                } else {
                    SymLog.i(getLogTag(), "Wrapper work thread isn't started yet.");
                }
            }
        }
        return true;
    }

    /**
     * Drops pending deleted nodes that the data store doesn't have.
     */
    private void prunePendingNodes() {
        // Example: pending "/b" is marked deleted and the store has no "/b", so it leaves
        // pendingNodes and nothing is written for it.
        Iterator iter = pendingNodes.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Node node = (Node) entry.getValue();
            if (!node.isDeleted()) continue;
            String path = (String) entry.getKey();
            if (dataStore.getNode(entityId, path) == null) {
                iter.remove();
            }
        }
    }

    /**
     * Handle response from server. If a DataStore error occurred, try to schedule retry
     * if it is a temporary error .
     *
     * @param response response returned from server
     * @param opMsg    operation message for logging
     * @param task     runnable task that will be used to post to workHandler.
     */
    synchronized private void scheduleRetry(DSResponse response, String opMsg, Runnable task) {
        // After shutdown nothing is re-posted.
        if (workHandler == null) {
            return;
        }

        // Cleared on every call and set again only for a retryable status.
        serverUnavailable = false;

        if (response.success) {
            // Success resets the backoff to 5,000 ms.
            retryDelay = 5 * 1000;
            return;
        }

        // ignore permanent errors
        if (isPermanentHttpError(response.statusCode)) {
            return;
        }

        // 416 is neither permanent nor retryable, so it also falls through to the normal re-post.
        // The persisted count resets revisions on the third occurrence. Example: counts 1 and 2
        // are saved; the third call clears revisions and saves 0.
        if (response.statusCode == 416) {
            int errorCount = O2SyncErrorPreference.getRetryCount(context);
            errorCount += 1;
            if (errorCount >= 3) {
                // Reset the revisions after repeated errors.
                onRevisionsChanged(Collections.EMPTY_LIST);
                errorCount = 0;
            }
            // Save the retry count.
            O2SyncErrorPreference.saveRetryCount(context, errorCount);
        }


        // retry for recoverable errors
        if (isRetryableStatus(response.statusCode)) {
            // While set, commitLocalChanges saves edits but does not schedule uploads.
            serverUnavailable = true;
            // Example: a 503 with the default interval re-posts after 21,600,000 ms. The doubling
            // below then caps the next delay at 2,400,000.
            retryDelay = mMaxCommRetryInterval;
            // Errors from the upload task are recorded under "POST" and from the fetch under
            // "GET", both against "/".
            O2SyncErrorPreference.storeErrorContent((task == uploadTask) ? "POST" : "GET",
                    Integer.toString(response.statusCode), new String[]{"/"}, context);
        }

        SymLog.i(getLogTag(), String.format(Locale.US, "Delay %d s to perform %s.", retryDelay / 1000, opMsg));
        // Remove pending task if any and enqueue the latest.
        workHandler.removeCallbacks(task);
        workHandler.postDelayed(task, retryDelay);

        // Double the delay, max to 40 minutes
        retryDelay *= 2;
        if (retryDelay > 2400000L) {
            retryDelay = 2400000L;
        }
    }

    /**
     * Check whether it is a permanent http error.
     *
     * @param statusCode http status code
     * @return true if it is 400, 403, 404, 406 or 410, otherwise false.
     */
    private boolean isPermanentHttpError(int statusCode) {
        // These codes are never retried. An upload records its batch after them, and a fetch
        // stores an error against "/".
        return statusCode == 400 ||
                statusCode == 406 ||
                statusCode == 410 ||
                statusCode == 403 ||
                statusCode == 404;
    }

    /**
     * Check whether it is a bad node path error.
     *
     * @param code error code
     * @return true if it is a bad node path error. Otherwise return false.
     */
    private boolean isPermanentNodeError(int code) {
        // Used in negated form during upload: invalid nodes with reasons 1003–1005 are not marked
        // deleted.
        if (code == 1003 ||
                code == 1004 ||
                code == 1005) return true;
        else return false;
    }

    /**
     * Check whether a retry should be performed or not, based on the http status code.
     *
     * @param statusCode http status code
     * @return true if retry should be performed because the error is recoverable,
     * otherwise false.
     */
    private boolean isRetryableStatus(int statusCode) {
        // These statuses switch to the long interval and set serverUnavailable.
        return statusCode == 429 ||
                statusCode == 500 ||
                statusCode == 503;
    }

    /**
     * Check whether the work should be stopped immediately.
     *
     * @return true if the work stopped immediately, otherwise false.
     */
    private boolean isWorkStopped(String message) {
        // After shutdown, a task still running on the thread named by getLogTag stops here. Other
        // threads with a null handler, such as inline commits before start4, are not stopped by
        // this check.
        if (workHandler == null) {
            // No work thread is created.
            if (Thread.currentThread().getName().equals(getLogTag())) {
                SymLog.w(getLogTag(), "Work thread is closed. " + message);
                return true;
            }
        }
        // A closed store stops work on any thread.
        if (dataStore.isClosed()) {
            SymLog.w(getLogTag(), "Data store is closed. " + message);
            return true;
        }
        return false;
    }

    /**
     * Saves the server revision and the modified times of the given nodes.
     *
     * @param serverRevision new server revision
     * @param metaData       modified times of the nodes by path
     */
    private void updateRevision(String serverRevision, Map metaData) {
        // Sets the revision in memory, persists it with setNodeKey, and saves the per-path
        // modified times with putNodeValues.
        this.serverRevision = serverRevision;
        dataStore.setNodeKey(entityId, serverRevision);
        dataStore.putNodeValues(entityId, metaData);
    }

    /**
     * Creates a node when saving properties if node is new. Otherwise it enables
     * the deleted node to be recreated and save properties
     *
     * @param path node path
     * @return node with path
     */
    private Node getOrCreateNode(final String path) {
        // A pending hit is reused and revived, so earlier uncommitted edits on it are kept.
        Node node = (Node) pendingNodes.get(path);
        if (node != null) {
            node.setDeleted(false);
            return node;
        }

        // A stored node becomes the pending object itself, so edits are made on the object the
        // store returned.
        node = dataStore.getNode(entityId, path);
        if (node == null) {
            SymLog.v(getLogTag(), "Create new node - " + path);
            node = new Node(path);
        }
        // pendingNode would be the same object of node if the node has existed.
        pendingNodes.put(path, node);
        node.setDeleted(false);
        return node;
    }

    /**
     * Check whether the active network is cellular, wifi or ethernet.
     *
     * @return true if such a network is available
     */
    private boolean isNetworkAvailable() {
        // Needs context, which only start4 sets. Callers test spoc first, and the receiver exists
        // only after start4.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Cellular, Wi-Fi or Ethernet counts as available; any other transport gives false.
        return (nc != null) && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Build base url for DataStore REST-ful service
     *
     * @return base url
     */
    private String buildBaseUrl() {
        // Example: a property value of X yields "X/api/datastore/v2".
        return String.format(Locale.US, "%s/api/datastore/v2",
                Provider.INSTANCE.getConfig().getProperties().getProperty("oxygen.datastore"));
    }

    /**
     * Saves the server revision and the nodes received from the server.
     */
    synchronized void setServerState(String revision, Collection metadata) {
        // Called from getChanges while lock and this are held. Unlike updateRevision, it stores
        // the full nodes with addChildNodes and then persists the revision.
        this.serverRevision = revision;
        dataStore.addChildNodes(entityId, metadata);
        dataStore.setNodeKey(entityId, serverRevision);
        SymLog.d(getLogTag(), "Server current revision:" + serverRevision);
    }

    /**
     * Subclass hook called from releaseResources on the work thread once entity removal is
     * verified; shutdown does not call it.
     */
    public abstract void onStop();
}
