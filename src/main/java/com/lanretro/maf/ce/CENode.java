package com.lanretro.maf.ce;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * A node service that hosts the elements named in its manifest meta-data ("maf.ce.element…" entries, each
 * the class name of a {@link NodeBridge}).
 */
public class CENode extends ClientEnvironment {

	/** Registers the elements named in this service's meta-data and publishes them to the bus. */
	protected void addElements() {
		try {
			ServiceInfo info = getPackageManager().getServiceInfo(new ComponentName(this, getClass()), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData == null) return;
			for (String key : metaData.keySet()) {
				if (!key.startsWith("maf.ce.element")) continue;
				Constructor<?> constructor = Class.forName(String.valueOf(metaData.get(key))).getDeclaredConstructor();
				constructor.setAccessible(true);
				registerBridge((NodeBridge) constructor.newInstance());
			}
		} catch (Exception e) {
			Log.e("MAFCENode", "addElements()", e);
		}
		start();
	}
}
