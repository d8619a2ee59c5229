package com.lanretro.starmobile.common.shasta.c;

import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig;
import com.lanretro.starmobile.common.shasta.manager.ReputationQueryClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Query step that gets reputation results through the {@link ReputationQueryClient}.
 */
public class ManagerQueryStep extends AbstractQueryStep {

    /**
     * The reference to ReputationQueryClient for creating query.
     */
    private final ReputationQueryClient manager;

    /**
     * The reputation request config.
     */
    protected final ShastaRequestConfig config;

    /**
     * The results of this query step.
     */
    private Map<Integer, ReputationResult> results;

    /**
     * Constructor of ManagerQueryStep.
     * @param config ShastaRequestConfig.
     */
    public ManagerQueryStep(ShastaRequestConfig config) {
        super();
        this.config = config;
        // The client comes from ReputationQueryClient.getInstance for this config, rather than
        // being created per step.
        this.manager = ReputationQueryClient.getInstance(this.config);
    }

    /**
     * Start to execute this query step.
     * @param qInfos The map of queryinfo. Key is the index of query in entire query sequence. Value is QueryInfo.
     * @return The map of reputation results. Key is the index of query in entire query sequence. Value is
     * ReputationResult.
     * @throws CodedException if error happens
     */
    public Map<Integer, ReputationResult> execute(final Map<Integer, QueryInfo> qInfos) throws CodedException {
        StarLog.info("Start to do Shasta Query Step, query info: " + qInfos.size());
        // A non-metadata query, so an empty input yields an empty map without contacting the
        // client.
        this.results = queryManager(qInfos, false);
        // Listeners see this step's results only, not results already merged by the engine. The
        // field is overwritten on every execute.
        notifyListeners(qInfos, this.results);
        return this.results;
    }

    /**
     * Gets reputation by query manager.
     * @param queries The queries to be queried for.
     * @param isMetadataQuery whether this is a metadata query; such a query is sent even when there are
     *                        no queries.
     * @return Results of reputation.
     * @throws CodedException if error.
     */
    protected Map<Integer, ReputationResult> queryManager(Map<Integer, QueryInfo> queries, boolean isMetadataQuery)
            throws CodedException {
        Map<Integer, ReputationResult> engineResults;
        // Metadata queries are sent even with no entries. Plain queries with no entries skip the
        // client and return an empty, mutable map.
        if (isMetadataQuery || queries.size() > 0) {
            engineResults = this.manager.queryReputation(queries, isMetadataQuery);
        } else {
            engineResults = new HashMap<>();
        }
        return engineResults;
    }
}
