package com.lanretro.productinfo;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.MAFCEMonitor;
import com.lanretro.maf.ce.NodeObserver;

/**
 * Registers the element on the first bus-stable event, then unregisters so no second element is
 * registered.
 */
class ProductInfoMafceCallback extends NodeObserver {
    @Override
    public void onBusStable(final ClientEnvironment pment) {
        // Register the ProductInfoElement to respond to MAFCE connection requests.
        pment.registerBridge(new ProductInfoElement());
        pment.start();

        // Unregister this callback from MAFCE after the ProductInfoElement has registered
        MAFCEMonitor.getInstance().unregister(this);
    };
}
