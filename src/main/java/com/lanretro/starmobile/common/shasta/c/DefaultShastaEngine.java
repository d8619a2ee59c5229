package com.lanretro.starmobile.common.shasta.c;

import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.ShastaEngine;
import com.lanretro.starmobile.common.shasta.d.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default version of Shasta engine. This is not thread-safe.
 */
public class DefaultShastaEngine implements ShastaEngine {

    /**
     * List of steps this engine knows about.
     */
    private List<QueryStep> steps;

    /**
     * Listeners registered for receiving updates of the engine's work.
     */
    private ArrayList<ResultListener> listeners;

    /**
     * Constructor of DefaultShastaEngine.
     */
    public DefaultShastaEngine() {
        this.listeners = new ArrayList<>();
        this.steps = new ArrayList<>();
    }

    /**
     * Notify listeners that the engine finished a step.
     * @param qInfos map of criteria that was run
     * @param results map of results for that step
     */
    private void notifyListeners(final Map<Integer, QueryInfo> qInfos, final Map<Integer, ReputationResult> results) {
        for (ResultListener in : listeners) {
            in.onStepComplete(this, qInfos, results);
        }
    }

    @Override
    public List<ReputationResult> runQuery(List<QueryInfo> qInfos) throws CodedException {
        // Keys are list positions 0..n-1. runQuery relies on them to put each result back at its
        // query's position.
        Map<Integer, QueryInfo> qInfosMap = CollectionUtils.toMap(qInfos);
        Map<Integer, ReputationResult> output = new HashMap<>();
        for (QueryStep step : this.steps) {
            // Each step receives only the queries that no earlier step has answered. An empty
            // query list still runs every step, each with an empty map.
            output = applyStep(qInfosMap, output, step);
        }
        // Fires once after all steps, with the full query map and the combined results. Steps
        // notify their own listeners separately.
        notifyListeners(qInfosMap, output);
        // The array has one slot per query, so unanswered queries come back as null. A step result
        // keyed outside 0..n-1 throws ArrayIndexOutOfBoundsException.
        return Arrays.asList(CollectionUtils.toArray(output, new ReputationResult[qInfos.size()]));
    }

    /**
     * Filters out all QueryInfo that were already satisfied.
     */
    protected Map<Integer, QueryInfo> filterUnresolved(
            final Map<Integer, QueryInfo> qInfos,
            final Map<Integer, ReputationResult> resultsMap) {

        Map<Integer, QueryInfo> output = new HashMap<>();
        for (Map.Entry<Integer, QueryInfo> query : qInfos.entrySet()) {
            if (!resultsMap.containsKey(query.getKey())) {
                output.put(query.getKey(), query.getValue());
            }
        }
        return output;
    }

    /**
     * Runs a single step on the map.
     */
    protected Map<Integer, ReputationResult> applyStep(
            final Map<Integer, QueryInfo> infos,
            final Map<Integer, ReputationResult> results,
            final QueryStep step)
            throws CodedException {
        Map<Integer, QueryInfo> stillUnresolvedMap = filterUnresolved(infos, results);
        Map<Integer, ReputationResult> response = step.execute(stillUnresolvedMap);
        // Mutates the caller's map and returns the same instance. A key a step returns without
        // being asked replaces the earlier result.
        results.putAll(response);
        return results;
    }

    public void addListener(final ResultListener listener) throws UnsupportedOperationException {
        listeners.add(listener);
    }

    public void addStep(final QueryStep step) {
        steps.add(step);
    }

}
