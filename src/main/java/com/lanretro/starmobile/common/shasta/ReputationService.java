package com.lanretro.starmobile.common.shasta;

import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig;

import java.util.Map;

/**
 * General interface for reputation service.
 */
public interface ReputationService {

    /**
     * Builds request and returns byte array which later will directly be sent to server to get reputation result.
     * @param qims query information map.
     * @param config ShastaRequestConfig
     * @param authToken token for request
     * @param platform platform id
     * @param zipped whether the request payload needs compress or not
     * @return The byte array which later will directly be sent to server to get reputation result.
     */
    byte[] buildRequest(Map<Integer, QueryInfo> qims, ShastaRequestConfig config, String authToken, int platform, boolean zipped);

    /**
     * Parse the response from server to get reputation result.
     * @param responseBytes The content of response bytes from reputation server.
     * @param qims query information map.
     * @return reputation result.
     * @throws CodedException if something goes wrong.
     */
    Map<Integer, ReputationResult> parseResponse(byte[] responseBytes, Map<Integer, QueryInfo> qims)
        throws CodedException;

    /**
     * Does a reputation query for the given query informations.
     * @param qims query informations. This map binds key as the index of the query and value as the
     *           query information object.
     * @param platform platform id.
     * @return The map of reputation result which binds key as the index of the query and value as reputation
     * result.
     */
    Map<Integer, ReputationResult> query(Map<Integer, QueryInfo> qims, int platform);
}
