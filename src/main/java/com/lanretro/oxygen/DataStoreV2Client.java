/*
 * Sends datastore requests over a RestClient and turns each answer into a
 * DataStoreWrapper.DSResponse. getChanges issues a GET for one or more node paths under the fixed
 * datastore path, optionally with a Base64 protobuf range query, and putEntity issues a PUT of a
 * serialized NodeList. Both attach optional headers taken from shared fields, map the HTTP status
 * to a success flag, copy selected response headers into a plain map, and parse the body as a
 * NodeList when the call succeeded. The client and path are fixed at construction; the origin can
 * be set later and is only sent with PUT.
 */
package com.lanretro.oxygen;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.lanretro.oxygen.datastore.v2.messages.DataStoreV2;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class is used for communicating with oxygen server and uses DataStoreV2
 * client interface to perform some operations.
 */
public class DataStoreV2Client {

    /**
     * Datastore path segment placed after the leading slash of every request URL; never null or
     * empty because the constructor rejects that.
     */
    private String path;
    private RestClient restClient;
    /**
     * Sent as X-Symc-Origin on PUT only; stays null until setOrigin receives a non-empty value.
     */
    private String origin;
    /**
     * Sent as X-Symc-App-Delegation-Category on both requests, but only when non-empty.
     */
    private String delegationCategory;

    /**
     * Fails fast on a null client or a null or empty path, so the request methods never check
     * them.
     */
    DataStoreV2Client(RestClient client, String path) {
        if (client == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Can not use empty parameter.");
        }
        this.restClient = client;
        this.path = path;
    }

    /**
     * Null or empty input is ignored rather than clearing the field, so a previously set origin
     * survives.
     */
    public void setOrigin(String origin) {
        if (!TextUtils.isEmpty(origin)) {
            this.origin = origin;
        }
    }

    /**
     * Use this method to fetch the changes between two revision in one datastore.
     *
     * @param nodePaths the path of the nodes which are interested.
     * @param eTag the revision to fetch changes from. Null or empty string
     *            sends no range.
     * @param nodeKeys the revisions to fetch changes up to.
     * @return the response with the returned nodes.
     * @throws java.io.IOException if unable to contact server
     */
    public DataStoreWrapper.DSResponse getChanges(String nodePaths[], String eTag,
        List nodeKeys)
        throws IOException {
        // At least one node path is required because the URL is built from them; an empty array
        // fails before any network call.
        if (nodePaths == null || nodePaths.length == 0) {
            SymLog.e("DataStoreV2Client", "empty paths to get changes.");
            throw new IllegalArgumentException(
                "can not get changes from empty paths.");
        }
        // The URL is "/" + path + the node paths joined by commas, with no separator between path
        // and the first node path; e.g. path "ds" and {"/a", "/b"} give "/ds/a,/b".
        StringBuilder sb = new StringBuilder();
        sb.append("/");
        sb.append(path);
        for (int i = 0; i < nodePaths.length; i++) {
            sb.append(nodePaths[i]);
            if (i != nodePaths.length - 1) {
                sb.append(",");
            }
        }
        List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
        // Without an eTag no Range header is sent, so the request is not limited to a revision
        // range and nodeKeys are ignored.
        if (!TextUtils.isEmpty(eTag)) {
            DataStoreV2.DatastoreRangeQuery.Builder drqBuilder = DataStoreV2.DatastoreRangeQuery
                .newBuilder();
            // fromRevision
            drqBuilder.setFromRevision(eTag);
            // toRevision list
            if (nodeKeys != null && !nodeKeys.isEmpty()) {
                drqBuilder.addAllToRevision(nodeKeys);
            }
            DataStoreV2.DatastoreRangeQuery drq = drqBuilder.build();
            // NO_WRAP keeps the encoded query on one line, since a header value must not contain
            // line breaks.
            String base64Data = Base64.encodeToString(drq.toByteArray(),
                Base64.NO_WRAP);
            SymLog.d("DataStoreV2Client", "range = " + base64Data);
            headers.add(new Pair<String, String>("Range", base64Data));
        }
        if (!TextUtils.isEmpty(this.delegationCategory)) {
            headers.add(new Pair<String, String>("X-Symc-App-Delegation-Category", this.delegationCategory));
        }
        RestClientResponse response = restClient
            .doRequest(RestClient.HttpMethod.GET, sb.toString(), null, headers);
        SymLog.d("DataStoreV2Client", "getChanges returned " + response.getStatusCode());

        // Any 4xx or 5xx is reported as failure carrying only the status; 304 counts as success
        // but carries no headers or node list because the body is never parsed.
        if (response.statusCode >= 400) {
            return new DataStoreWrapper.DSResponse(false, response.statusCode);
        } else if (response.statusCode == 304) {
            return new DataStoreWrapper.DSResponse(true, response.statusCode);
        }

        // Only the first non-empty value of ETag, Accept-Ranges and Content-Range is kept; headers
        // that are absent are simply missing from the map.
        Map<String, String> headerMap = new HashMap<String, String>();
        if (response.getHeaders() != null) {
            List<String> etag = response.getHeaders().get("ETag");
            if (etag != null && etag.size() >= 1
                    && !TextUtils.isEmpty(etag.get(0))) {
                headerMap.put("ETag", etag.get(0));
            }
            List<String> acceptRanges = response.getHeaders().get("Accept-Ranges");
            if (acceptRanges != null && acceptRanges.size() >= 1
                    && !TextUtils.isEmpty(acceptRanges.get(0))) {
                headerMap.put("Accept-Ranges", acceptRanges.get(0));
            }
            List<String> contentRange = response.getHeaders().get("Content-Range");
            if (contentRange != null && contentRange.size() >= 1
                    && !TextUtils.isEmpty(contentRange.get(0))) {
                headerMap.put("Content-Range", contentRange.get(0));
            }
        }
        // Reached for every status below 400 except 304; a body that is not a valid NodeList makes
        // parseFrom throw InvalidProtocolBufferException, which is an IOException.
        DataStoreV2.NodeList nodeList = DataStoreV2.NodeList.parseFrom(response.body);
        SymLog.v("DataStoreV2Client", "getChanges response: "
            + nodeList.toString());
        return new DataStoreWrapper.DSResponse(true, response.statusCode, headerMap, nodeList);
    }

    /**
     * Use this method to put entity.
     *
     * @param entities list of entities to put into datastore
     * @param apikGuid the value sent in the If-Match header.
     * @return the response with the returned nodes.
     * @throws java.io.IOException if unable to contact server
     */
    public DataStoreWrapper.DSResponse putEntity(DataStoreV2.NodeList entities, String apikGuid)
        throws IOException {
        // Unlike getChanges, the PUT targets the bare datastore path; the node paths travel inside
        // the NodeList body.
        String url = String.format(Locale.US, "/%s", path);
        List<Pair<String, String>> headers = new ArrayList<Pair<String, String>>();
        if (!TextUtils.isEmpty(this.origin)) {
            headers.add(new Pair<String, String>("X-Symc-Origin", this.origin));
        }
        // If-Match is sent only when apikGuid is non-empty, making the write conditional on that
        // value.
        if (!TextUtils.isEmpty(apikGuid)) {
            headers.add(new Pair<String, String>("If-Match", apikGuid));
        }
        if (!TextUtils.isEmpty(this.delegationCategory)) {
            headers.add(new Pair<String, String>("X-Symc-App-Delegation-Category", this.delegationCategory));
        }
        RestClientResponse response = restClient.doRequest(RestClient.HttpMethod.PUT,
            url, entities.toByteArray(), headers);
        SymLog.d("DataStoreV2Client", "putEntity returned " + response.getStatusCode());

        // 403 is kept apart from other error statuses so its schema error header can be handed
        // back to the caller.
        if ((response.statusCode >= 400) && (response.statusCode != 403)) {
            return new DataStoreWrapper.DSResponse(false, response.statusCode);
        }

        Map<String, String> headerMap = new HashMap<String, String>();
        if (response.getHeaders() != null) {
            List<String> etag = response.getHeaders().get("ETag");
            if (etag != null && etag.size() >= 1
                && !TextUtils.isEmpty(etag.get(0))) {
                headerMap.put("ETag", etag.get(0));
            }
            // Retry-After is only copied for the caller; this method does not wait or retry.
            List<String> retryAfter = response.getHeaders().get("Retry-After");
            if (retryAfter != null && retryAfter.size() >= 1
                && !TextUtils.isEmpty(retryAfter.get(0))) {
                headerMap.put("Retry-After", retryAfter.get(0));
            }
            // A 403 returns failure with the collected headers and no node list, skipping body
            // parsing.
            if (response.statusCode == 403) {
                List<String> schemaErrHdr = response.getHeaders().get(
                    "X-Symc-SchemaErrors");
                if (schemaErrHdr != null && schemaErrHdr.size() >= 1
                    && !TextUtils.isEmpty(schemaErrHdr.get(0))) {
                    headerMap.put("X-Symc-SchemaErrors", schemaErrHdr.get(0));
                }
                return new DataStoreWrapper.DSResponse(false, response.statusCode,
                    headerMap, null);
            }
        }
        if (response.statusCode == 403) {
            return new DataStoreWrapper.DSResponse(false, response.statusCode, headerMap, null);
        }
        DataStoreV2.NodeList nodeList = DataStoreV2.NodeList.parseFrom(response.body);
        return new DataStoreWrapper.DSResponse(true, response.statusCode, headerMap, nodeList);
    }
}
