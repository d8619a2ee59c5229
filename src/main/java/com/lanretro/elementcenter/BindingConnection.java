/*
 * Adapts Android's ServiceConnection callbacks to a ServiceBinder, logging each event under the
 * tag ECStartBind and passing itself along so the owner can tell which connection the event came
 * from.
 */
package com.lanretro.elementcenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

//**********************************************************************************
// class BindingConnection
//**********************************************************************************
class BindingConnection
implements ServiceConnection {
	//----- instance variables -----
	final ServiceBinder owner;
	//----- constructor -----
	BindingConnection(ServiceBinder instance) {
		super();
		owner = instance;
	}
	//****** overridden
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		Log.d("ECStartBind", "onServiceConnected()");
		// The binder handle is forwarded unchanged; the component name is not passed on.
		owner.onConnected(this, service);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		Log.d("ECStartBind", "onServiceDisconnected()");
		owner.onDisconnected(this);
	}
}
