/*
 * Receives the reply to one element message sent by ElementQuery, copies any returned attributes
 * into that query's shared result map, and counts the message as finished so ElementQuery can
 * publish once every request is done. Each callback counts exactly one completion, whether data
 * arrived or the action was interrupted.
 */
package com.lanretro.android.lifecycle;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeAttributes;
import com.lanretro.maf.ce.NodeListener;
import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Set;

class ElementQueryCallback extends NodeListener {

    final ElementQuery owner;

    ElementQueryCallback(ElementQuery query) {
        this.owner = query;
    }

    @Override
    public void onStableWithData(ClientEnvironment clientEnvironment,
                                 NodeAttributes result) {
        SymLog.logDebug("QueryElements", "fetch lifecycle data action is complete");

        // This writes into the owner's map directly, so when several elements return the same key,
        // the last reply wins.
        HashMap<String, String> results = this.owner.results;
        if (result != null && !result.isEmpty()) {
            Set<String> keys = result.keySet();
            for (String key : keys) {
                results.put(key, result.get(key));
                SymLog.logDebug("QueryElements", key + " = " + result.get(key));
            }
        }

        this.owner.completedCount.incrementAndGet();
        this.owner.onQueryFinished();
    }

    @Override
    public void onStable(ClientEnvironment clientEnvironment) {
        SymLog.logDebug("QueryElements", "fetch lifecycle data action is interrupted");

        this.owner.completedCount.incrementAndGet();
        this.owner.onQueryFinished();
    }
}
