/*
 * Callback that receives a user id, machine identifier, power-saving value and result map
 * together.
 */
package com.lanretro.android.lifecycle;

import java.util.HashMap;

interface LifecycleDataCallback {

	void onDataReady(String userid, String machineIdentifier,String powersaving, 
			HashMap<String, String> result);
}
