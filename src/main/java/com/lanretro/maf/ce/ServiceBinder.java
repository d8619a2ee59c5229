/*
 * Starts and binds a named service, retrying through BindHandler until a connection arrives. The
 * constructor queues a delayed start; each start calls startService and queues a bind, and each
 * bind to another package queues the next delayed start. The first non-null binder goes to the
 * listener and cancels pending starts, and later connections are unbound. Only state 0 allows new
 * attempts; 1, 2 and 3 are set on connect, disconnect, and failure or destroy.
 */
package com.lanretro.maf.ce;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

class ServiceBinder {
    private final ArrayList<TargetConnection> connections = new ArrayList();
    private Context context;
    private ConnectionListener listener;
    private int state;
    private BindHandler handler;
    private Intent serviceIntent = new Intent();
    /**
     * When true, only one start and bind happen, because no retry is scheduled after binding.
     */
    private boolean isSamePackage;
    private TargetConnection boundConnection;
    private int retryCount;

    ServiceBinder(Context ctx, String packageName, String className, ConnectionListener listener) {
        this.context = ctx;
        this.serviceIntent.setClassName(packageName, className);
        this.listener = listener;
        this.state = 0;
        this.isSamePackage = ctx.getPackageName().equals(packageName);
        this.handler = new BindHandler(this);
        this.scheduleConnect();
    }

    final void onTargetConnected(TargetConnection conn, IBinder binder) {
        Log.d("MAFCEStartBind", "onTargetConnected()");
        // A null binder leaves state and the bound connection unchanged.
        if (binder != null) {
            this.state = 1;
            if (this.boundConnection == null) {
                Log.d("MAFCEStartBind", "The first service connection established.");
                if (this.handler.hasMessages(0)) {
                    this.handler.removeMessages(0);
                }

                this.boundConnection = conn;
                this.listener.onConnected(binder);
            } else {
                Log.d("MAFCEStartBind", "preivous connection has been established, discard this one.");
                // Extra connections from earlier retries are unbound and forgotten, keeping one
                // live binding.
                this.context.unbindService(conn);
                this.connections.remove(conn);
            }
        }

    }

    final void onTargetDisconnected(TargetConnection conn) {
        Log.d("MAFCEStartBind", "onTargetDisconnected()");
        // Leaves boundConnection set, so destroy() still unbinds it; state 2 prevents further
        // start attempts.
        this.state = 2;
        this.listener.onDisconnected();
    }

    private void scheduleConnect() {
        if (this.state == 0) {
            this.handler.sendEmptyMessageDelayed(0, (long)this.nextRetryDelay());
        }

    }

    private void requestBind() {
        if (this.state == 0) {
            this.handler.sendEmptyMessage(1);
        }

    }

    final void startTargetService() {
        Log.d("MAFCEStartBind", "onManage()");

        try {
            this.context.startService(this.serviceIntent);
            this.requestBind();
        } catch (SecurityException e) {
            Log.e("MAFCEStartBind", "onManage(): start target service failed.", e);
            this.state = 3;
            this.listener.onFailure();
        }

    }

    final void bindTargetService() {
        TargetConnection newConn = new TargetConnection(this);
        // On failure state becomes 3, so the scheduleConnect below sends nothing and retrying
        // ends.
        if (!this.context.bindService(this.serviceIntent, newConn, 0)) {
            Log.e("MAFCEStartBind", "onManage(): bindService failed.");
            this.state = 3;
            this.listener.onFailure();
        }

        this.connections.add(newConn);
        if (!this.isSamePackage) {
            this.scheduleConnect();
        }

    }

    /**
     * Delay in milliseconds by attempt: attempts 1 to 4 give 50, 5 to 8 give 100, 9 and 10 give
     * 250, 11 and 12 give 500, 13 gives 1000, then 2500.
     */
    private int nextRetryDelay() {
        ++this.retryCount;
        return this.retryCount <= 4 ? 50 : (this.retryCount <= 8 ? 100 : (this.retryCount <= 10 ? 250 : (this.retryCount <= 12 ? 500 : (this.retryCount <= 13 ? 1000 : 2500))));
    }

    /**
     * Queued start and bind messages are removed before unbinding, and state 3 makes any later
     * schedule call a no-op.
     */
    void destroy() {
        Log.d("MAFCEStartBind", "destroy()");
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        if (this.boundConnection != null) {
            this.context.unbindService(this.boundConnection);
        }

        for (TargetConnection conn : this.connections) {
            if (conn != this.boundConnection) {
                // unbindService throws IllegalArgumentException for a connection the system does
                // not know; here that is only logged so the loop continues.
                try {
                    this.context.unbindService(conn);
                } catch (IllegalArgumentException e) {
                    Log.e("MAFCEStartBind", "destroy(): unbindService failed.", e);
                }
            }
        }

        this.connections.clear();

        this.boundConnection = null;
        this.state = 3;
    }
}
