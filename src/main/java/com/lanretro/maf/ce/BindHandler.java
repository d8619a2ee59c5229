/*
 * Dispatches ServiceBinder's connect steps as Handler messages: what 0 starts the target service
 * and what 1 binds it. The owner is held weakly, so messages that arrive after it is collected do
 * nothing.
 */
package com.lanretro.maf.ce;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class BindHandler extends Handler {
    private final WeakReference<ServiceBinder> ownerRef;

    BindHandler(ServiceBinder owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        ServiceBinder owner = (ServiceBinder)this.ownerRef.get();
        if (owner != null) {
            switch(msg.what) {
                case 0:
                    owner.startTargetService();
                    break;
                case 1:
                    owner.bindTargetService();
            }
        }

    }
}
