/*
 * Holds the connection state for one node service: its component details, binder, messengers,
 * registration flags and attached listeners and names. Binding results arrive through the
 * ConnectionListener methods and are forwarded, together with this tracker, to static
 * ClientEnvironment methods.
 */
package com.lanretro.maf.ce;

import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;

class NodeTracker
implements IBinder.DeathRecipient, ConnectionListener {
	//----- instance variables -----
	final ClientEnvironment node;
	String[] serviceInfo;
	ServiceBinder connection;
	Messenger messenger;
	boolean bound;
	boolean connected;
	boolean registered;
	Messenger replyMessenger;
	boolean dead;
	final ArrayList<NodeInfo> listeners;
	final ArrayList<String> names;
	String[] details;
	boolean ready;

	//----- constructor -----
	NodeTracker(ClientEnvironment instance) {
		super();
		node = instance;
		serviceInfo = null;
		connection = null;
		messenger = null;
		bound = false;
		connected = false;
		registered = false;
		replyMessenger = null;
		dead = false;
		listeners = new ArrayList<NodeInfo>();
		names = new ArrayList<String>();
		details = null;
		ready = false;
	}
	//****** overridden
	@Override
	public final void onFailure() {
		ClientEnvironment.trackerFailed(node, this);
	}

	@Override
	public final void onConnected(IBinder service) {
		ClientEnvironment.trackerConnected(node, this, service);
	}

	@Override
	public final void onDisconnected() {
		ClientEnvironment.removeTracker(node, this);
	}
	//****** DeathRecipient interface
	@Override
	public final void binderDied() {
		Log.d("MAFCENode$Tracker", "binderDied()");
		// Binder death is reported on a binder thread, so removal is posted to the node's state
		// handler as what 1 rather than done here; a rejected post is only logged.
		if (!node.stateHandler.sendMessage(node.stateHandler.obtainMessage(
			1, this)))
		Log.d("MAFCENode$Tracker", "binderDied() sendMessage()=false");
	}
}
