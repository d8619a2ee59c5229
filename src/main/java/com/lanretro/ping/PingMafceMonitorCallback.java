/*
 * Watches the MAFCE bus and, once the bus reports stable, makes sure a "Ping" node is registered.
 * It queries the nodes that share this environment's "maf.ce.package" attribute. If none of them
 * is named "Ping", it registers a new PingElement and starts the environment. In every case the
 * callback then unregisters itself from MAFCEMonitor, so the check runs once for each
 * registration.
 */
package com.lanretro.ping;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.MAFCEMonitor;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeObserver;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

import java.util.List;

class PingMafceMonitorCallback extends NodeObserver {
    @Override
    public void onStart(final ClientEnvironment pment) {
        SymLog.logDebug("PingMafceMonitorCallback", "onMAFCEStart().");
    }

    @Override
    public void onBusStable(final ClientEnvironment pment) {
        SymLog.logDebug("PingMafceMonitorCallback", "onMAFCEBusStable() is called to register ping element.");
        final NodeProperties queryCond = new NodeProperties();
        queryCond.put("maf.ce.package", pment.getAttributes().get("maf.ce.package"));

        // A null result from queryNodes is handled like an empty list and leads to registering a
        // new element.
        final List<NodeInfo> cemods = pment.queryNodes(queryCond);
        if (cemods != null) {
            for (final NodeInfo cemod : cemods) {
                // This match depends on the name that PingElement.getProperties advertises;
                // renaming either side stops duplicate detection.
                if (cemod.get("maf.ce.name").equals("Ping")) {
                    SymLog.logInfo("PingMafceMonitorCallback", "Ping element already registered.");

                    // Unregister this callback from MAFCE since the Ping element is already registered
                    MAFCEMonitor.getInstance().unregister(this);
                    return;
                }
            }
        }

        SymLog.logInfo("PingMafceMonitorCallback", "Register Ping CE element.");

        // register ping element to respond to connection requests
        pment.registerBridge(new PingElement());
        pment.start();

        // Unregister this callback from MAFCE after PingElement has registered
        MAFCEMonitor.getInstance().unregister(this);
    }
}
