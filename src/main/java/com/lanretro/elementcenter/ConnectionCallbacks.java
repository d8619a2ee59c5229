/*
 * Callbacks for the outcome of a service binding: a failure, a successful connection that supplies
 * the service binder, or a later disconnection.
 */
package com.lanretro.elementcenter;

import android.os.IBinder;

//**********************************************************************************
// interface ConnectionCallbacks
//**********************************************************************************
interface ConnectionCallbacks {
	//****** abstract
	abstract void onFailure();
	abstract void onConnected(IBinder service);
	abstract void onDisconnected();
}
