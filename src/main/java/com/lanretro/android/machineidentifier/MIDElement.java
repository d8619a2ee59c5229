/*
 * Bridges a client-environment node to MachineIdentifier: it announces itself as node
 * "MachineIdentifier" with value 1, does nothing on pause, connect or disconnect, and handles
 * requests in connectWithExtras. A "getMID" action registers a callback that replies with the MID
 * when it arrives; any other action gets an empty reply at once.
 */
package com.lanretro.android.machineidentifier;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

/**
 * MIDElement class.
 * This class supplies MIDs to the App.
 */
class MIDElement implements NodeBridge {

    @Override
    public NodeProperties getProperties(ClientEnvironment clientEnvironment) {
        SymLog.logDebug("MIDElement", "onMAFCEAdd");
        NodeProperties properties = ClientEnvironment.createProperties("MachineIdentifier", 1);
        return properties;
    }

    @Override
    public void setPaused(ClientEnvironment clientEnvironment, boolean paused) {
    }

    @Override
    public void disconnect(ClientEnvironment clientEnvironment) {
    }

    @Override
    public void connect(ClientEnvironment clientEnvironment,
                        NodeAttributes nodeAttributes,
                        NodeInfo fromNodeInfo,
                        NodeInfo toNodeInfo) {
    }

    @Override
    public void connectWithExtras(final ClientEnvironment env,
                                  final NodeAttributes attributes,
                                  final NodeInfo fromInfo,
                                  NodeInfo toInfo,
                                  final CeAttributes ceAttributes) {
        SymLog.logDebug("MIDElement", "onMAFCEAction");
        String action = attributes.get("maf.mid.action");
        // Calling equals on the literal means a missing (null) action falls through to the empty
        // reply.
        if ("getMID".equals(action)) {
            MachineIdentifier.getInstance().register(new MidCallback() {

                @Override
                public void onMidReceived(String mid) {
                    // The incoming attributes are reused as the reply, so earlier keys such as the
                    // action are cleared first.
                    attributes.clear();
                    attributes.put("maf.mid.MID", mid);
                    env.reply(ceAttributes, attributes);
                    // Removes this anonymous callback once it has replied, so each getMID request
                    // registers and releases its own.
                    MachineIdentifier.getInstance().unregister(this);
                }
            });
        } else {
            // Unknown or missing actions are still answered, with no attributes.
            env.reply(ceAttributes, new NodeAttributes());
        }
    }
}
