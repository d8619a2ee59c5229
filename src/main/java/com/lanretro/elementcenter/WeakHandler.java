/*
 * Dispatches message codes to a ServiceBinder: what 0 calls manage() and what 1 calls
 * bindTarget(), other codes are ignored.
 */
package com.lanretro.elementcenter;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

//**********************************************************************************
// class WeakHandler
//**********************************************************************************
class WeakHandler extends Handler {
	//----- instance variables -----
	private final WeakReference<ServiceBinder> ownerRef;
	//----- constructor -----
	WeakHandler(ServiceBinder instance) {
		super();
		// Held weakly so pending messages do not keep the binder alive; once it is collected,
		// arriving messages are dropped.
		ownerRef = new WeakReference<ServiceBinder>(instance);
	}
	//****** overridden
	public final void handleMessage(Message msg) {
		final ServiceBinder owner = ownerRef.get();
		if (owner != null) {
			switch (msg.what) {
				case 0:
				owner.manage();
				break;
				case 1:
				owner.bindTarget();
				break;
				default:
				break;
			}
		}
	}
}
