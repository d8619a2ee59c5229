/*
 * Callbacks through which ServiceBinder reports a bound binder, a lost connection or a failure.
 */
package com.lanretro.maf.ce;

import android.os.IBinder;

interface ConnectionListener {
    void onConnected(IBinder binder);

    void onDisconnected();

    void onFailure();
}
