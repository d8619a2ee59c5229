package com.lanretro.starmobile.common.shasta;

import com.lanretro.starmobile.common.CodedException;

import java.util.List;
import java.util.Map;

/**
 * Shasta engine allows for the dynamic assembly of the steps involved in getting a reputation.
 */
public interface ShastaEngine {

    /**
     * Callback interface to allow parent classes to get notified when the engine completes a step.
     */
    interface ResultListener {
        /**
         * Called with the step itself as source after each AbstractQueryStep subclass runs, with
         * only the queries that step was given and only its own results. DefaultShastaEngine calls
         * it once more with itself as source, after all steps, with every query and the merged
         * results. Listeners run on the querying thread, in the order they were added.
         */
        void onStepComplete(Object source, Map<Integer, QueryInfo> queries, Map<Integer, ReputationResult> results);
    }

    /**
     * Add a new result listener to the engine.
     *
     * @param listener listener instance
     * @throws UnsupportedOperationException when the engine class does not support the feature
     */
    void addListener(final ResultListener listener) throws UnsupportedOperationException;

    /**
     * Adds a step to the engine.
     *
     * @param step the step object
     */
    void addStep(final QueryStep step);

    /**
     * Interface that all query steps need to implement.
     * Interface only implements query.
     */
    interface QueryStep {

        /**
         * Query steps will get a set of query informations and return back a set of reputation results,
         * keyed by the same index as the query information they belong to.
         *
         * @param infos query informations to be queried for.
         * @return map of reputation results.
         * @throws CodedException if any error happens
         */
        Map<Integer, ReputationResult> execute(final Map<Integer, QueryInfo> infos) throws CodedException;
    }

    /**
     * Runs the steps that where previously added to the engine on the query infos provided.
     *
     * @param qInfos query information objects.
     * @return List of reputation result objects.
     * @throws CodedException - throws a coded exception when there is a platform-independent error.
     */
    List<ReputationResult> runQuery(final List<QueryInfo> qInfos) throws CodedException;
}
