/*
 * Answers requests that arrive through a client environment bridge. getProperties advertises a
 * product node with two reporter keys. connectWithExtras reads the requested action from the
 * incoming attributes, overwrites those attributes with the answer and sends them back through
 * reply. The power answer is read fresh from the sticky battery broadcast on each request, and the
 * class keeps no state between calls.
 */
package com.lanretro.ce;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

/**
 * Provides a way for Cleaner to get power and user info
 */
class ProductElement implements NodeBridge {
    @Override
    public NodeProperties getProperties(ClientEnvironment clientEnvironment) {
        // Both reporter keys are added with null values, so only the keys themselves are
        // advertised.
        NodeProperties properties = ClientEnvironment.createProperties("Product", 1);
        properties.put("lc.power.saving.flag.reporter", null);
        properties.put("lc.user.id.reporter", null);
        return properties;
    }

    @Override
    public void setPaused(ClientEnvironment clientEnvironment, boolean b) {

    }

    @Override
    public void disconnect(ClientEnvironment clientEnvironment) {

    }

    @Override
    public void connect(ClientEnvironment clientEnvironment, NodeAttributes nodeAttributes, NodeInfo nodeInfo, NodeInfo nodeInfo1) {

    }

    @Override
    public void connectWithExtras(ClientEnvironment clientEnvironment, NodeAttributes nodeAttributes, NodeInfo nodeInfo, NodeInfo nodeInfo1, CeAttributes ceAttributes) {
        // A null map, or one without the action key, gets an empty reply; a present but unknown
        // action matches neither branch, so no reply is sent.
        if (null != nodeAttributes && nodeAttributes.containsKey("lc.client.action")) {
            String action = nodeAttributes.get("lc.client.action");
            if ("getPowerSavingFlag".equals(action)) {
                SymLog.logDebug("ProductElement", "Action getPowerSavingFlag is triggered");
                // The request map is cleared and reused as the reply, so the caller's attributes
                // are replaced by the single answer key.
                nodeAttributes.clear();
                nodeAttributes.put("lc.client.power.saving", String.valueOf(isPluggedOrAboveLowBattery(clientEnvironment.getApplicationContext())));
                clientEnvironment.reply(ceAttributes, nodeAttributes);

            } else if ("getUserID".equals(action)) {
                SymLog.logDebug("ProductElement", "Action lc.client.user.id is triggered");
                nodeAttributes.clear();
                nodeAttributes.put("lc.client.user.id", "");
                clientEnvironment.reply(ceAttributes, nodeAttributes);
            }
        } else {
            SymLog.logDebug("ProductElement", "Either message is null or message not containing the valid action");
            clientEnvironment.reply(ceAttributes, new NodeAttributes());
        }
    }

    /**
     * The result is true when a charger is attached or the battery is not low: unplugged at 50
     * gives true, unplugged at 15 gives false, and plugged at 15 gives true.
     */
    private boolean isPluggedOrAboveLowBattery(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean isCharging = intent != null && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

        return isCharging || !isBatteryLow(context);
    }

    private boolean isBatteryLow(Context context) {
        int batteryLevel = -1;
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }

        // Low means a level from 1 to 19; a missing battery intent leaves -1, and neither -1 nor a
        // reported 0 counts as low.
        return batteryLevel > 0 && batteryLevel < 20;
    }
}
