/*
 * Handles incoming Messenger requests for a ClientEnvironment held weakly: the message's data
 * bundle is passed to the node's trust checker and, only if accepted, the what code selects the
 * operation and the bundle keys supply its arguments. Codes 1 to 8 forward to ClientEnvironment
 * methods; code 0 answers with a state dump.
 */
package com.lanretro.maf.ce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class MessagingHandler
extends Handler {
	//----- instance variables -----
	private final WeakReference<ClientEnvironment> nodeRef;
	//----- constructor -----
	MessagingHandler(ClientEnvironment instance) {
		super();
		nodeRef = new WeakReference<ClientEnvironment>(instance);
	}
	//****** overridden
	@Override
	public final void handleMessage(Message msg) {
		final ClientEnvironment node = nodeRef.get();
		if (node != null) {
			// peekData() does not create a bundle, so the trust checker can receive null when the
			// message carries no data.
			Bundle bundle = msg.peekData();
			if (node.trustChecker.isTrusted(bundle)) {
				switch (msg.what) {
					case 0:
					bundle = new Bundle();
					// The reply carries the dump as a string list under the key dump, in a message
					// with what 0.
					bundle.putStringArrayList("dump",
						ClientEnvironment.dumpState(node,
						new ArrayList<String>(), node.getClass().toString()));
					Message m2 = Message.obtain(null, 0);
					m2.setData(bundle);
					try {
						msg.replyTo.send(m2);
					}
					catch(RemoteException ex) {
						// A failed reply is only logged; the request is not retried.
						Log.d("MAFCENode$MessagingHdlr", "handleMessage() send()=" + ex);
					}
					break;

					case 1:
					ClientEnvironment.handleRegister(node,
					bundle.getStringArray("x"), msg.replyTo);
					break;

					case 2:
					ClientEnvironment.handleUnregister(node,
					bundle.getString("l"), bundle.getStringArray("n"));
					break;

					case 3:
					ClientEnvironment.handleBind(node,
					bundle.getString("l"), bundle.getStringArray("b"));
					break;

					case 4:
					ClientEnvironment.handleConnect(node,
					bundle.getString("l"), bundle.getStringArray("m"),
					bundle.getString("s"), bundle.getString("d"));
					break;

					case 5:
					node.connectWithExtras(
				    bundle.getString("l"), bundle.getStringArray("m"),
						bundle.getString("s"), bundle.getString("d"),
						bundle.getString("a"));
					break;

					case 6:
					case 7:
					case 8:
					// Codes 6, 7 and 8 share one handler, which receives msg.what to tell them
					// apart.
					ClientEnvironment.handleSetPaused(node,
						bundle.getString("l"), bundle.getStringArray("m"),
						bundle.getString("a"), msg.what);
					break;

					default: break;
				}
			}
		}
	}
}
