/*
 * Listens for machine identifier updates and asks Lifecycle to submit both the system and product
 * bootstrap submissions on each one. register and unregister hand this listener to the
 * MachineIdentifier singleton through a runnable posted to the main thread, so the call takes
 * effect after they return.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

import com.lanretro.android.machineidentifier.MachineIdentifier;
import com.lanretro.android.machineidentifier.MidCallback;
import com.lanretro.symlog.SymLog;

/**
 * Callback for Machine ID.
 */
class MachineIdListener implements MidCallback {
    private Context context;
    private String machineId;

    MachineIdListener(Context context) {
        this.context = context;
    }

    /**
     * Registers this listener for machine identifier changes on the main thread.
     */
    void register() {
        LifecycleConfig.runOnMainThread(context, new Runnable() {
            @Override
            public void run() {
                MachineIdentifier.getInstance().onBusStable(MachineIdListener.this);
            }
        });
    }

    /**
     * Unregisters this listener on the main thread.
     */
    void unregister() {
        LifecycleConfig.runOnMainThread(context, new Runnable() {
            @Override
            public void run() {
                MachineIdentifier.getInstance().onStop(MachineIdListener.this);
            }
        });
    }

    @Override
    public void onMidReceived(String mid) {
        // Kept only for the log line below; nothing else in this class reads it.
        machineId = mid;
        SymLog.logDebug("MIDManager", "Machine identifier changed - " + machineId);

        // Both bootstraps are submitted on every callback, including one that repeats the same
        // identifier.
        Lifecycle.getInstance().submit(Submission.SYSTEM_BOOTSTRAP);
        Lifecycle.getInstance().submit(Submission.PRODUCT_BOOTSTRAP);
    }
}
