package com.lanretro.cleansweep.residual;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * The client to detect orphan files.
 */
public class ResidualFileClient {
    private final ResidualFilesClient api;

    public static void initialize(final Context context) {
        // The target method has an empty body.
        OkHttpHelper.init(context);
    }

    /**
     * A simple constructor.
     * @param context the application context
     * @param executor the executor for the requests
     */
    public ResidualFileClient(final Context context, final Executor executor) {
        this(new ResidualFilesClient(context, executor, ResidualFilesClient.loadServerConfiguration(context)));
    }

    ResidualFileClient(final ResidualFilesClient api) {
        this.api = api;
    }

    /**
     * Queries residual files from a set of packages.
     * @param packages
     *            the set of packages to query. Can be empty.
     * @param callback
     *            the callback that receives query results. If success, the residual apks are received; otherwise no
     *            result is provided.
     */
    public void queryResidualFiles(final Collection<String> packages,
                                   final ResultCallback<Collection<ResidualFiles>> callback) {
        // handles the case when there's nothing to request
        if (packages.isEmpty()) {
            // Empty input completes synchronously on the calling thread with an empty list, and no
            // request is sent.
            callback.onSuccess(new ArrayList<ResidualFiles>(0));
        } else {
            // ResponseCallback filters the server reply down to residual apks before the caller
            // sees it.
            api.queryResidualFiles(packages, new ResponseCallback(callback));
        }
    }

    /**
     * Reports a collection of residual files metadata from package name, sha2, signers and etc.
     * @param residualFiles
     *            the residual files data
     * @param callback
     *            the callback to receive feedback
     */
    public void reportResidualFiles(final Collection<ResidualFiles> residualFiles,
                                    final ResultCallback<Void> callback) {
        if (residualFiles.isEmpty()) {
            // Empty input completes synchronously with a null result, and no telemetry is sent.
            callback.onSuccess(null);
        } else {
            api.sendTelemetry(residualFiles, callback);
        }
    }

    /**
     * Parses response data from server.
     * @param reader
     *            the reader to raw data stream
     * @return the residual apk(s)
     */
    public Collection<ResidualFiles> parse(final Reader reader) {
        // Gson returns null for an empty stream, which becomes an empty collection. Malformed JSON
        // throws instead.
        return toResidualFiles(new Gson().fromJson(reader, ResidualResponse.class));
    }

    /**
     * Keeps only apks that isResidual accepts, in server order. A null response yields an empty
     * list.
     */
    static Collection<ResidualFiles> toResidualFiles(final ResidualResponse response) {
        final Collection<ResidualFiles> out = new ArrayList<>();
        if (response != null) {
            for (final ResidualApk residual : response.getApks()) {
                if (residual.isResidual()) {
                    out.add(new ResidualFiles(residual));
                }
            }
        }

        return out;
    }

    /**
     * Clears all inflight requests. This method should be called when caller's lifecycle terminates.
     */
    public void clear() {
        api.cancelAll();
    }

}
