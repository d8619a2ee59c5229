/*
 * Base for query steps that keeps its own list of result listeners, separate from the engine's, so
 * a subclass can report each finished step once its results exist.
 */
package com.lanretro.starmobile.common.shasta.c;

import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.ShastaEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class for all query steps.
 */
public abstract class AbstractQueryStep implements ShastaEngine.QueryStep {

    /**
     * List of listeners.
     */
    List<ShastaEngine.ResultListener> listeners;

    public AbstractQueryStep() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Each listener receives this step as the source, with the queries it was given and the
     * results it produced.
     */
    protected void notifyListeners(Map<Integer, QueryInfo> qInfos, Map<Integer, ReputationResult> rRes) {
        for (ShastaEngine.ResultListener in : listeners) {
            in.onStepComplete(this, qInfos, rRes);
        }
    }
}
