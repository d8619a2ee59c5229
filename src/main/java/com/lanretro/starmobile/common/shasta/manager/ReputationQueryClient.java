/*
 * Sends one batch of reputation queries to the configured server and turns the reply, or any
 * failure, into a result per query item. queryReputation starts queryWithRetry at attempt 1; that
 * method builds the URL (with an optional hex token), the request body and headers, posts them
 * through the shared keep-alive connection, and hands a successful body to the config's
 * ReputationService for parsing. Failures either map to a numeric error code through
 * buildErrorResult or lead to a recursive retry. The QueryRetryGate's failure count is shared by
 * every call on one instance: a success resets it, and each queryReputation call re-enables the
 * gate when it ends.
 */
package com.lanretro.starmobile.common.shasta.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;
import com.lanretro.starmobile.common.shasta.QueryInfo;
import com.lanretro.starmobile.common.shasta.ReputationResult;
import com.lanretro.starmobile.common.shasta.ReputationService;
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig;
import com.lanretro.starmobile.common.shasta.a.TokenGenerator;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * This class makes actual reputation query to the server according the request type and returns the result.
 *
 * This class also tracks consecutive failures and uses them to decide whether to send a network query.
 */
public class ReputationQueryClient {

    private String userAgent = null;
    private String packageName = null;
    private int versionCode = 0;

    private final Context context;
    private final ShastaRequestConfig config;
    private final ReputationService queryClient;

    /**
     * Package name and version code are read once here, so the User-Agent, for example
     * "com.example.app/42/Android/" followed by config.getState(), stays fixed for the client's
     * life.
     */
    public ReputationQueryClient(ShastaRequestConfig config) {
        context = config.context;
        this.config = config;
        retryGate = new QueryRetryGate(config);
        queryClient = config.processor;
        packageName = context.getPackageName();
        versionCode = readVersionCode();
        userAgent = packageName + "/" + versionCode + "/Android/" + this.config.getState();
    }

    /**
     * Keyed by the config object itself, so configs that are equal under its equals and hashCode
     * share one client; getInstance reads and inserts under the class lock.
     */
    static Map<ShastaRequestConfig, ReputationQueryClient> instances = new HashMap<>();
    public static ReputationQueryClient getInstance(ShastaRequestConfig config) {
        synchronized (ReputationQueryClient.class) {
            ReputationQueryClient ret = instances.get(config);

            if (ret == null) {
                ret = new ReputationQueryClient(config);
                instances.put(config, ret);
            }

            return ret;
        }
    }

    /**
     * Recursion ends once attempt passes the limit: with getMaxRetries() of 3, attempts 1, 2 and 3
     * may go to the network, and attempt 4 falls through to the 706 result at the end.
     */
    private Map<Integer, ReputationResult> queryWithRetry(Map<Integer, QueryInfo> query, int attempt, boolean runAsync) throws CodedException {
        // Fail if the query system is disabled after too many consecutive failures
        boolean allow = this.retryGate.isEnabled();

        // With a bad network, do not waste resources doing a query
        boolean network = QueryRetryGate.isNetworkAvailable(this.context);

        // Stop once the attempt count exceeds the retry limit.
        boolean stop = (!allow || !network || attempt > config.getMaxRetries());

        if (!stop) {
            try {
                StarLog.debug("task with id , attempt #" + attempt);

                // The CodedException thrown here is caught by the CodedException handler below and
                // becomes a 702 error result.
                if (config.configName == null) {
                    throw new CodedException("There is no server url provided");
                }

                String urlString = config.configName;
                byte[] tokenSeed = config.getCategoryBytes();
                byte[] token = null;
                // A token is made only when the config supplies seed bytes, and it is sent
                // hex-encoded as the key parameter, so two token bytes add four hex characters to
                // the URL.
                if (null != tokenSeed) {
                    final TokenGenerator tokenGenerator = new TokenGenerator(tokenSeed);
                    token = tokenGenerator.generateToken();
                }

                if (token != null) {
                    // Append key=token as an HTTP query string parameter to our destination URL
                    urlString = urlString + "?key=" + FileUtils.toHex(token);
                }

                StarLog.debug("Start to query server: %s", urlString);

                byte[] body = queryClient.buildRequest(query, config, packageName, versionCode, runAsync);
                int length = body.length;
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", userAgent);
                headers.put("Content-Type", config.getContentType());
                headers.put("Content-Length", Integer.toString(length));

                ResponseBodyHandler responseBodyHandler = createResponseHandler();
                // The cached connection is reused only while this full URL string, key included,
                // matches the previous one.
                UrlConnectionWrapper urlConnectionWrapper = KeepAliveUrlConnection.getConnection(urlString);
                urlConnectionWrapper.send(body, Collections.unmodifiableMap(headers), responseBodyHandler);

                // statusCode holds whatever onResponse stored and stays 0 if onResponse never ran.
                int code = responseBodyHandler.statusCode;
                if (HttpResponses.isSuccess(code)) {
                    // A success clears the consecutive failure count and re-enables the gate.
                    this.retryGate.resetFailures();

                    byte[] list = responseBodyHandler.getBody();
                    Map<Integer, ReputationResult> resultSet = queryClient.parseResponse(list, query);
                    return resultSet;

                } else {
                    StarLog.info("HTTP response code: " + code);
                    // 413 and 500 become 702, 503 retries, and any other failing status becomes
                    // 706.
                    if (code == 413) {
                        StarLog.error("INTERNAL ERROR: The HTTP request is too large");
                        code = 702;
                    }else if (code == 503) {
                        // service unavailable, retry with the next attempt
                        attempt++;
                        // A 503 retry does not touch the gate's failure count, so only the attempt
                        // limit stops it. This call sits inside the try, so a CodedException from
                        // the deeper call is caught below and turns into a 702 result.
                        return queryWithRetry(query, attempt, runAsync);
                    }else if (code == 500) {
                        code = 702;
                    } else {
                        code = 706;
                    }

                    return buildErrorResult(query, code);
                }
            } catch (SSLHandshakeException e) {
                StarLog.debugWithThrowable("Query task failed due to failure of handshaking with shasta server.", e);
                return buildErrorResult(query, 708);
            } catch (IOException e) {
                // For an unknown host only the class name is logged, without the message.
                String error = e.getClass().getSimpleName();
                if (!(e instanceof UnknownHostException)) {
                    error += ": " + e.getMessage();
                }

                StarLog.info("Query task with id  failed, " + error);
                StarLog.errorWithThrowable("Exception happened when requesting reputation information for task with id , " + e.getMessage(), e);

                // shouldRetry counts this failure and refuses once the count reaches
                // getMaxRetries(), which also disables the gate, or when the socket error says
                // permission was denied or the URL is malformed. The CodedException thrown here is
                // outside the try, so it goes up to queryReputation and not to the handler below.
                if (!this.retryGate.shouldRetry(e)) {
                    StarLog.info("No retry.");
                    throw new CodedException("Failed to do query.");
                } else {
                    StarLog.info("Retry.");
                    return queryWithRetry(query, attempt + 1, runAsync);
                }
            } catch (CodedException e) {
                StarLog.info("Query task with id  failed: " + e.getMessage() + ". No retry.");
                StarLog.errorWithThrowable("Exception happened when requesting reputation information for task with id ", e);
                return buildErrorResult(query, 702);
            }
        }

        // Reached when the gate is disabled, no network is reported, or the attempt limit is
        // passed.
        StarLog.info("Terminate query task with id . Allowed? " + allow + ". Network? " + network + ". Attempt? " + attempt);
        return buildErrorResult(query, 706);
    }

    private int readVersionCode() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            StarLog.errorWithThrowable(e.getMessage(), e);
            return 0;
        }
    }

    /**
     * Create a default response body handler.
     */
    public ResponseBodyHandler createResponseHandler() {
        return new ResponseBodyHandler();
    }

    /**
     * Build error result from given request.
     * @param query the query map to build the result map from
     * @param errorCode Error code.
     * @return Error result.
     */
    public Map<Integer, ReputationResult> buildErrorResult(Map<Integer, QueryInfo> query, Integer errorCode) {
        // The ReputationService builds the per-item results carrying errorCode.
        return queryClient.query(query, errorCode);
    }

    /**
     * Queries the server for the reputation of the given items.
     * @param query the query map to build the result map from
     * @return the reputation results.
     */
    public Map<Integer, ReputationResult> queryReputation(Map<Integer, QueryInfo> query, boolean runAsync) throws CodedException {
        Map<Integer, ReputationResult> result;

        try {
            StarLog.debug("start query task with id ");
            result = queryWithRetry(query, 1, runAsync);
            StarLog.debug("streaming query get reputation result for files count: %d", result.size());
        } catch (Exception e) {
            StarLog.errorWithThrowable("stream query fired network query failed ", e);
            // A CodedException is rethrown unchanged and any other exception is wrapped in one.
            throw e instanceof CodedException ? (CodedException) e : new CodedException(e);
        } finally {
            StarLog.debug("finish query task with id ");
            // This re-enables the gate after every call but keeps the failure count, so once the
            // limit has been hit, a single IOException in a later call, with no success in
            // between, disables the gate again and stops retries.
            this.retryGate.allowNextQuery();
        }

        return result;
    }

    /**
     * Created in the constructor and shared by every query on this instance.
     */
    private QueryRetryGate retryGate;

    public static class ResponseBodyHandler implements UrlConnectionWrapper.ResponseHandler {
        @Override
        public void onResponse(int responseCode, InputStream is) throws IOException {
            statusCode = responseCode;
            // The body is read in 1024-byte chunks only for a success status with a stream; a
            // success without a stream leaves body null, and parseResponse then receives null.
            if (HttpResponses.isSuccess(responseCode) && is != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int len;
                byte[] buf = new byte[1024];
                while (-1 != (len = is.read(buf))) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
                body = outputStream.toByteArray();
                is.close();
                outputStream.close();
                StarLog.info("length of response body read : %d", body.length);
            } else {
                // On a failing status the body is dropped, but the stream is still drained.
                body = null;
                FileUtils.drain(is);
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }

        int statusCode;
        private byte[] body;

        public byte[] getBody() {
            return body;
        }
    }
}
