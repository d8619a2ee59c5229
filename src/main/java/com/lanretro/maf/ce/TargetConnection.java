/*
 * Relays one bindService connection's callbacks to its ServiceBinder, passing itself so the owner
 * can tell which of several pending bindings fired and unbind or keep that one.
 */
package com.lanretro.maf.ce;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class TargetConnection implements ServiceConnection {
    final ServiceBinder owner;

    TargetConnection(ServiceBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        Log.d("MAFCEStartBind", "onServiceConnected()");
        this.owner.onTargetConnected(this, service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        Log.d("MAFCEStartBind", "onServiceDisconnected()");
        this.owner.onTargetDisconnected(this);
    }
}
