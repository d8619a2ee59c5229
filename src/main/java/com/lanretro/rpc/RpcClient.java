/*
 * Calls a remote service over a bound Messenger and routes its replies back to per-call callbacks.
 * callApi, on the main thread, starts binding if needed, sends the message at once when connected,
 * queues it while binding, or fails the callback with the connect error. Each message carries a
 * request number that the service's replies echo in arg1, and replyMessenger uses it to find the
 * waiting callback in pendingResponses. Losing the service or calling disconnect fails every
 * queued and waiting callback through recycle.
 */
package com.lanretro.rpc;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RpcClient {
    private final Context context;
    private Messenger messenger;
    /**
     * Made in the constructor, and again by connect after recycle, and attached to every outgoing
     * message; recycle cancels it and sets it to null.
     */
    private PendingIntent pendingIntent;
    /**
     * Post-incremented for each call, so every message gets its own request number.
     */
    private int requestCounter;
    private final Intent serviceIntent;
    // 0 = disconnected, 1 = binding, 2 = connected
    private int state = 0;
    /**
     * Holds (Message, ApiResponse) pairs made while binding; they are sent in order once
     * connected, or failed by recycle.
     */
    private final List pendingCalls = new ArrayList();
    /**
     * Maps request number to the callback still waiting for replies; an entry stays until a reply
     * marked done arrives or recycle clears the map.
     */
    private final Map pendingResponses = new HashMap();
    /**
     * The Handler takes the looper of the thread that builds the client, which build() forces to
     * be the main thread, so replies run on the same thread as callApi and the state fields need
     * no locking. Only message code 2 is handled; every message is reported as consumed.
     */
    private final Messenger replyMessenger = new Messenger(new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            SymLog.d("rpc.RpcClient", "handleMessage: msg=" + message.what);
            if (message.what == 2) {
                // A reply that arrives after recycle has reset the state is dropped.
                if (!RpcClient.checkConnected(RpcClient.this)) {
                    SymLog.w("rpc.RpcClient", "handleMessage: not connected");
                } else {
                    RpcClient.dispatchApiResponse(RpcClient.this, message);
                }
            }
            return true;
        }
    }));
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            SymLog.d("rpc.RpcClient", "onServiceConnected: " + componentName.toShortString());
            // The state is set and the messenger stored before the flush, because sendMessage
            // sends through that messenger.
            RpcClient.setState(RpcClient.this, 2);
            RpcClient.setMessenger(RpcClient.this, new Messenger(iBinder));
            RpcClient.sendQueuedCalls(RpcClient.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            SymLog.d("rpc.RpcClient", "onServiceDisconnected: " + componentName.toShortString());
            // Service loss fails all outstanding work with -7, the same code disconnect() uses.
            RpcClient.recycleClient(RpcClient.this, -7);
        }
    };
    private final Trustor trustor;

    public interface ApiResponse {
        void onApiResponse(int i, JsonElement jsonElement, boolean z);
    }

    private RpcClient(Builder builder) {
        this.context = Builder.getContext(builder);
        this.serviceIntent = Builder.getIntent(builder);
        this.trustor = new Trustor(this.context, Builder.getTrustedSignatures(builder), Builder.getVerifySignatures(builder));
        this.pendingIntent = PendingIntent.getService(this.context, 0, new Intent(), 201326592);
    }

    /**
     * These static accessors let the anonymous connection and handler objects reach the client's
     * private members.
     */
    static void sendQueuedCalls(RpcClient client) {
        client.flushQueuedCalls();
    }

    static void setState(RpcClient client, int i) {
        client.state = i;
    }

    static void setMessenger(RpcClient client, Messenger messenger) {
        client.messenger = messenger;
    }

    static void dispatchApiResponse(RpcClient client, Message message) {
        client.handleApiResponse(message);
    }

    static boolean checkConnected(RpcClient client) {
        return client.isConnected();
    }

    static void recycleClient(RpcClient client, int i) {
        client.recycle(i);
    }

    private boolean isDisconnected() {
        return this.state == 0;
    }

    private boolean isBinding() {
        return this.state == 1;
    }

    private boolean isConnected() {
        return this.state == 2;
    }

    /**
     * Acts only when disconnected. It returns -6 when the service package is not trusted and -1
     * when bindService refuses, leaving the state at 0 in both cases. It returns 0 when binding
     * starts, moving the state to 1, and also when already binding or connected.
     */
    private int connect() {
        SymLog.d("rpc.RpcClient", "connect: " + this.state);
        if (isDisconnected()) {
            if (!this.trustor.shouldTrust(this.serviceIntent.getPackage())) {
                SymLog.w("rpc.RpcClient", "connect: not trusted " + this.serviceIntent.getPackage());
                return -6;
            } else if (!this.context.bindService(this.serviceIntent, this.serviceConnection, 1)) {
                SymLog.e("rpc.RpcClient", "connect: error binding to service");
                return -1;
            } else {
                SymLog.d("rpc.RpcClient", "connect: binding to service");
                this.state = 1;
                if (this.pendingIntent == null) {
                    this.pendingIntent = PendingIntent.getService(this.context, 0, new Intent(), 201326592);
                }
                return 0;
            }
        }
        return 0;
    }

    private boolean disconnectWithError(int i) {
        SymLog.d("rpc.RpcClient", "disconnect: " + this.state + " " + i);
        // Explicit unbinding does not deliver onServiceDisconnected, so recycle runs here
        // directly; the method returns false when there was nothing to disconnect.
        if (isBinding() || isConnected()) {
            this.context.unbindService(this.serviceConnection);
            recycle(i);
            return true;
        }
        return false;
    }

    private void handleApiResponse(Message message) {
        int arg1 = RpcMessage.getArg1(message);
        // The callback is removed before it runs; a request number with no entry, because it is
        // finished or was recycled, is logged and ignored.
        ApiResponse apiResponse = (ApiResponse) this.pendingResponses.remove(Integer.valueOf(arg1));
        if (apiResponse == null) {
            SymLog.d("rpc.RpcClient", "handleApiResponse: no api response for request counter " + arg1);
            return;
        }
        boolean isDone = RpcMessage.isDone(message);
        apiResponse.onApiResponse(RpcMessage.getArg2(message), RpcMessage.getApiData(message), isDone);
        // keep listening for further responses to this request
        if (!isDone) {
            this.pendingResponses.put(Integer.valueOf(arg1), apiResponse);
        }
    }

    /**
     * Every queued and waiting callback gets errorCode, null data and done=true once, and both
     * collections are then emptied. Queued Messages were never sent, so they are recycled here.
     */
    private void recycle(int errorCode) {
        this.state = 0;
        this.messenger = null;
        PendingIntent pendingIntent = this.pendingIntent;
        if (pendingIntent != null) {
            pendingIntent.cancel();
            this.pendingIntent = null;
        }
        SymLog.d("rpc.RpcClient", "recycle: PendingCalls=" + this.pendingCalls.size());
        List calls = new ArrayList(this.pendingCalls);
        this.pendingCalls.clear();
        for (Pair pair : (List<Pair>) calls) {
            ((Message) pair.first).recycle();
            ((ApiResponse) pair.second).onApiResponse(errorCode, null, true);
        }
        SymLog.d("rpc.RpcClient", "recycle: PendingResponses=" + this.pendingResponses.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.pendingResponses.entrySet()) {
            ((ApiResponse) entry.getValue()).onApiResponse(errorCode, (JsonElement) null, true);
        }
        this.pendingResponses.clear();
    }

    private boolean sendMessage(Message message, ApiResponse apiResponse) {
        boolean send = RpcMessage.send(this.messenger, message);
        if (send) {
            // Registered only after a successful send. A reply cannot run in between, because the
            // reply handler runs on this same main thread.
            this.pendingResponses.put(Integer.valueOf(RpcMessage.getArg1(message)), apiResponse);
        } else {
            // A failed send is reported at once with -1 and done=true and is never registered.
            apiResponse.onApiResponse(-1, (JsonElement) null, true);
        }
        return send;
    }

    private void flushQueuedCalls() {
        // Each queued call is sent in order and each failure goes to its own callback; the queue
        // is cleared afterwards.
        for (Pair pair : (List<Pair>) this.pendingCalls) {
            sendMessage((Message) pair.first, (ApiResponse) pair.second);
        }
        this.pendingCalls.clear();
    }

    public boolean disconnect() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Returns whether a binding or live connection was torn down.
            return disconnectWithError(-7);
        }
        throw new IllegalStateException("not in main thread");
    }

    public void callApi(ApiResponse apiResponse, String str, Object... objArr) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // For example, a first call with the state at 0 starts binding (state 1) and is queued
            // as request 0, then is sent from onServiceConnected. If the package is untrusted,
            // connect returns -6, the state stays 0, and the callback gets (-6, null, true).
            int connect = connect();
            if (isConnected()) {
                SymLog.d("rpc.RpcClient", "callApi: sending message");
                sendMessage(RpcMessage.obtainMessage(this.pendingIntent, this.replyMessenger, this.requestCounter++, str, objArr), apiResponse);
            } else if (isBinding()) {
                SymLog.d("rpc.RpcClient", "callApi: bind pending");
                this.pendingCalls.add(new Pair(RpcMessage.obtainMessage(this.pendingIntent, this.replyMessenger, this.requestCounter++, str, objArr), apiResponse));
            } else {
                // Reached only when connect failed, so its error code goes to the callback.
                apiResponse.onApiResponse(connect, (JsonElement) null, true);
            }
        } else {
            throw new IllegalStateException("not in main thread");
        }
    }

    public static class Builder {
        private final Context context;
        private Intent intent;
        /**
         * Signature checking is on unless changed; trustedSignatures starts null, and both values
         * go to the Trustor.
         */
        private boolean verifySignatures = true;
        private List trustedSignatures;

        public Builder(Context context) {
            this.context = context;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static Intent getIntent(Builder builder) {
            return builder.intent;
        }

        static boolean getVerifySignatures(Builder builder) {
            return builder.verifySignatures;
        }

        static List getTrustedSignatures(Builder builder) {
            return builder.trustedSignatures;
        }

        public Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public RpcClient build() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Both a context and a service intent are required; the main-thread check also
                // fixes the looper that replyMessenger's Handler uses.
                if (this.context == null || this.intent == null) {
                    throw new IllegalArgumentException("context or service intent is null");
                }
                return new RpcClient(this);
            }
            throw new IllegalStateException("not in main thread");
        }
    }
}
