package com.lanretro.maf.ce;

import android.os.Handler;
import android.os.Message;

/**
 * A handler that ignores every message.
 */
class EmptyHandler
extends Handler {
	/**
	 * Bound to the looper of the creating thread; every message is dropped.
	 */
	EmptyHandler() {
		super();
	}
	//****** overridden
	@Override
	public final void handleMessage(Message msg) {
		/*-- no-op --*/
	}
}
