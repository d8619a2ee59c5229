/*
 * Once the bus is stable, registers the SystemInfoHandler bridge, starts the environment, then
 * unregisters this observer.
 */
package com.lanretro.sysinfo;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.MAFCEMonitor;
import com.lanretro.maf.ce.NodeObserver;

class SystemInfoModule extends NodeObserver {

    @Override
    public void onBusStable(ClientEnvironment env) {
        env.registerBridge(new SystemInfoHandler());
        env.start();
        MAFCEMonitor.getInstance().unregister(this);
    }
}
