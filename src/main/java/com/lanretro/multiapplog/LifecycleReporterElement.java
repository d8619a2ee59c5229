/*
 * Serves lifecycle facts to the MAF client environment. getProperties advertises the element, and
 * each connectWithExtras call reads the stored data from disk, builds a reply and sends it back
 * through the client environment. The pause, stop and plain connect callbacks only write debug
 * logs and return no data.
 */
package com.lanretro.multiapplog;

import com.lanretro.maf.ce.CeAttributes;
import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeBridge;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

/**
 * MAF element that answers requests for the lifecycle facts.
 */
class LifecycleReporterElement implements NodeBridge {
    /**
     * Request attribute key whose value selects the operation; only "getFacts" is answered with
     * data.
     */
    public final static String ACTION = "lc.reporter.action";
    public final static String AUID = "adpMalId";
    public final static String LIFECYCLE = "adpMalL";
    public final static String RESULT = "maf.mal.job.result";

    @Override
    public NodeProperties getProperties(ClientEnvironment clientEnvironment) {
        // Declares the element name with version 1 and registers the "lc.reporter" key with no
        // value.
        NodeProperties nodeProperties = ClientEnvironment.createProperties("MultiAppLog-LifecycleReporter", 1);
        nodeProperties.put("lc.reporter", null);
        return nodeProperties;
    }

    @Override
    public void setPaused(ClientEnvironment clientEnvironment, boolean paused) {
        SymLog.logDebug("LifecycleReporterElement", "onMAFCERemove");
    }

    @Override
    public void onStop(ClientEnvironment clientEnvironment) {
        SymLog.logDebug("LifecycleReporterElement", "onMAFCEBusStable");
    }

    @Override
    public void connect(ClientEnvironment clientEnvironment, NodeAttributes nodeAttributes, NodeInfo nodeInfo, NodeInfo nodeInfo1) {
        SymLog.logDebug("LifecycleReporterElement", "onMAFCEMessage");
    }

    @Override
    public void connectWithExtras(ClientEnvironment clientEnvironment, NodeAttributes nodeAttributes, NodeInfo nodeInfo, NodeInfo nodeInfo1, CeAttributes ceAttributes) {
        NodeAttributes response = new NodeAttributes();
        if ("getFacts".equals(nodeAttributes.get(ACTION))) {
            // A new storage reads the saved file on each request, so the reply reflects the last
            // save() and not unsaved in-memory changes held elsewhere.
            LifecycleStorage storage = new LifecycleStorage(clientEnvironment.getApplicationContext());

            response.put(AUID, storage.getAuid());
            response.put(LIFECYCLE, storage.exportLifecycle());
            response.put(RESULT, "0");
            SymLog.logDebug("LifecycleReporterElement", "Success response : " + response.toString());
        } else {
            response.put(RESULT, "1");
            SymLog.logDebug("LifecycleReporterElement", "Failure response : " + response.toString());
        }
        // Each request gets one reply: RESULT "0" with the id and lifecycle string, or RESULT "1"
        // alone for any other action value.
        clientEnvironment.reply(ceAttributes, response);
    }
}
