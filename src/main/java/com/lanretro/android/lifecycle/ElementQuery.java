package com.lanretro.android.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeInfo;
import com.lanretro.maf.ce.NodeProperties;
import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class ElementQuery {

    AtomicInteger completedCount;
    private ClientEnvironment engine;
    private List<ReporterRequest> tasks;
    HashMap<String, String> results;
    private QueryResultListener callback;

    ElementQuery(ClientEnvironment clientEngine, List<ReporterRequest> requestLists,
                 Context context, QueryResultListener resultCallback) {
        this.engine = clientEngine;
        this.tasks = requestLists;
        this.results = new HashMap<>();
        this.callback = resultCallback;
    }

    /**
     * Queries the element of each complete request. Results are signalled back
     * right away when there is nothing to query or an exception occurs.
     */
    void runQueries() {
        try {
            if (tasks != null && tasks.size() > 0) {
                completedCount = new AtomicInteger(0);
                for (ReporterRequest request : tasks) {
                    if (!TextUtils.isEmpty(request.getActionType())
                            && !TextUtils.isEmpty(request.getAction())
                            && !TextUtils.isEmpty(request.getReporterId())
                            && !TextUtils.isEmpty(request.getElementName())) {
                        queryElement(request);
                    } else {
                        completedCount.incrementAndGet();
                        onQueryFinished();
                    }
                }
            } else {
                // if there are no tasks return an empty map.
                if (this.callback != null) {
                    this.callback.onResult(this.results);
                }
            }

        } catch (Exception ex) {
            SymLog.logDebug("QueryElements", "Exception while querying elements" + ex.toString());
            // give back results and stop the query
            if (this.callback != null) {
                this.callback.onResult(this.results);
            }
        }
    }

    /**
     * Runs the action for the desired element
     * @param request The request information, including element name,
     *                 action type and action.
     */
    private void queryElement(ReporterRequest request) {

        NodeAttributes message = new NodeAttributes();
        message.put(request.getActionType(), request.getAction());
        NodeInfo elementAddress = findElement(engine, request.getElementName());
        if (elementAddress != null) {

            SymLog.logDebug("QueryElements", "message - " + message);
            SymLog.logDebug("QueryElements", "elementAddress - " + elementAddress);

            SymLog.logDebug("QueryElements", "element name -" + request.getElementName());
            SymLog.logDebug("QueryElements", "element action -" + request.getAction());

            engine.sendMessage(message, null, elementAddress, new ElementQueryCallback(this));
        } else {
            SymLog.logDebug("QueryElements", "No target element found.");
            completedCount.incrementAndGet();
            onQueryFinished();
        }
    }

    /**
     * Retrieves the elements from the client environment matching the given name and
     * returns the first one, or null if there is none.
     */
    private NodeInfo findElement(ClientEnvironment clientEngine, String name) {
        NodeProperties properties;
        NodeInfo elementAddress = null;
        if (clientEngine != null) {
            properties = new NodeProperties();
            properties.put("maf.ce.name", name);
            List<NodeInfo> list = clientEngine.findNodes(properties);
            if (list != null && list.size() > 0) {
                elementAddress = list.get(0);
            }
        }

        return elementAddress;
    }

    /** Publishes the results once all queries are completed. */
    final void onQueryFinished() {
        if (tasks != null) {
            if (completedCount.get() >= tasks.size()) {
                if (this.callback != null) {
                    this.callback.onResult(this.results);
                }
            }
        }
    }
}
