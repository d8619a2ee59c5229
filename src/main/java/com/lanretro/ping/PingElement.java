/*
 * Acts as the CE node named "Ping". When a connection request with extras arrives, it reads the
 * "maf.ping" command from the attributes and turns each of the three known commands into an Intent
 * aimed at PingTaskService. It starts that service, then replies through the extras with a result
 * code: "0" when a service was started and "1" otherwise. The other bridge callbacks only log.
 */
package com.lanretro.ping;

import android.content.Intent;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Map;

/** This class is the CE element logic to receive pings.
 *
 */
final class PingElement implements NodeBridge {

    @Override
    public NodeProperties getProperties(final ClientEnvironment pment) {
        // Each attribute key and value is cast to String for logging, so the environment's
        // attributes are expected to hold only Strings.
        for (Map.Entry<?, ?> entry : pment.getAttributes().entrySet()) {
            SymLog.logDebug("PingElement", "CE Node Attribulte - " + (String) entry.getKey() + ":"
                    + (String) entry.getValue());
        }

        // The name "Ping" given here is the name PingMafceMonitorCallback searches for when it
        // decides whether this element is already registered.
        return ClientEnvironment.createProperties("Ping", 1);
    }

    @Override
    public void connect(final ClientEnvironment pment, final NodeAttributes attrs, 
            final NodeInfo source, final NodeInfo dest) {
        SymLog.logDebug("PingElement", "onMAFCEMessage method invoked");
    }

    /**
     * Builds at most one Intent for PingTaskService and starts it, returning true only when the
     * command matched one of the three cases.
     */
    private boolean handlePingCommand(final ClientEnvironment pment, final NodeAttributes attrs) {
        Intent intent = null;

        final String command = attrs.get("maf.ping");
        SymLog.logDebug("PingElement", "invokePing for command " + command);

        // A null command is mapped to the empty string because switching on a null String throws
        // NullPointerException; the empty string matches no case, so the result is false.
        switch(command == null ? "" : command) {
            case "maf.ping.setConfiguration": {
                intent = new Intent(pment.getApplicationContext(), PingTaskService.class);
                intent.setAction(command);
                // Every attribute, "maf.ping" included, is copied as a string extra, so the
                // service receives the whole configuration request.
                for (Map.Entry<String, String> curEntry : attrs.entrySet()) {
                    intent.putExtra(curEntry.getKey(), curEntry.getValue());
                }
                break;
            }
            case "maf.ping.flush": {
                intent = new Intent(pment.getApplicationContext(), PingTaskService.class);
                intent.setAction(command);
                break;
            }
            // For sendPing, parseBoolean makes isUrgent true only for a case-insensitive "true".
            // For example, "TRUE" gives true, while "yes" or a missing value gives false.
            case "maf.ping.sendPing": {
                intent = new Intent(pment.getApplicationContext(), PingTaskService.class);
                intent.setAction(command);

                // Get and convert isUrgent to boolean.
                intent.putExtra("maf.ping.isUrgent", Boolean.parseBoolean(attrs.get("maf.ping.isUrgent")));

                // Create a copy of attributes so we don't modify original.
                final Map<String, String> attrsCopy = new HashMap<String, String>(attrs);

                // We don't need commands anymore, so remove and add remaining attributes.
                attrsCopy.remove("maf.ping");

                // We already added urgent as a boolean, so remove from copy.
                attrsCopy.remove("maf.ping.isUrgent");

                // The command and isUrgent keys were removed from the copy first, so no string
                // extra overwrites the boolean isUrgent extra added above.
                for (Map.Entry<String, String> curEntry : attrsCopy.entrySet()) {
                    intent.putExtra(curEntry.getKey(), curEntry.getValue());
                }
                break;
            }
        }

        if (intent != null) {
            // If we built an intent, then start a service with it, and return
            // true for success.
            pment.getApplicationContext().startService(intent);
            return true;
        }

        // No intent, probably bad command so return error.
        return false;
    }

    @Override
    public void connectWithExtras(final ClientEnvironment pment, final NodeAttributes attrs, 
            final NodeInfo source, final NodeInfo dest, final CeAttributes extras) {
        boolean result;
        final NodeAttributes returnattrs = new NodeAttributes();

        // The reply always goes back through extras, whatever the command was; an unknown or
        // missing command still gets an answer, with the result "1".
        result = handlePingCommand(pment, attrs);
        if (result) {
            returnattrs.put("maf.ping.job.result", "0");
        } else {
            returnattrs.put("maf.ping.job.result", "1");
        }

        pment.reply(extras, returnattrs);
    }

    @Override
    public void disconnect(final ClientEnvironment pment) {
        SymLog.logDebug("PingElement", "onMAFCEBusStable method invoked");
    }

    @Override
    public void setPaused(final ClientEnvironment pment, boolean pause) {
        SymLog.logDebug("PingElement", "onMAFCERemove method invoked");
    }
}
