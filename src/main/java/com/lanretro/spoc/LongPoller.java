/*
 * Keeps one long-poll request open against the spoc server's register endpoint, sending the
 * current registrations as a protobuf body and turning each returned registration into an internal
 * bump through Utilities. Control cycles between WorkManager and a single-threaded Volley queue.
 * LongPollerWorker calls startPolling, which cancels pending work and requests, queues a new
 * LongPollerRequest and schedules a fallback worker after the keep time. When the request
 * finishes, its listeners replace that worker with one whose delay depends on the outcome, so the
 * next poll again starts from the worker. pollDelay is the only mutable instance state; it doubles
 * on server, network and timeout failures.
 */
package com.lanretro.spoc;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.propertymanager.PropertyManager;
import com.lanretro.spoc.messages.Spoc;
import com.lanretro.symlog.SymLog;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class LongPoller {
    private static final String LOG_TAG = "LongPoller";
    /**
     * Shared by all instances and replaced by each constructor call; the response listener reaches
     * it through getUtilities.
     */
    private static Utilities utilities;
    private final Context context;
    /**
     * Delay used for the next failure reschedule; it starts at the keep time and
     * scheduleWithBackoff doubles it up to getMaxPollDelay.
     */
    private long pollDelay;
    private final RegisterManager registerManager;
    private final RequestQueue requestQueue;
    private final String spocUrl;

    long getSocketTimeout() {
        // The socket timeout never falls below keep time plus one minute. With the default keep
        // time of 480000 and no property, the result is 540000; a property of 300000 still yields
        // 540000, while 900000 wins. A value Long.parseLong cannot read throws
        // NumberFormatException out of this method.
        long keepTime = getKeepTime();
        return Math.max(Long.parseLong(new PropertyManager().getProperties().getProperty("spoc.longpoll.socket.timeout", String.valueOf(keepTime + 60000L))), keepTime + 60000L);
    }

    /**
     * Reads the keep time in milliseconds; a missing or non-numeric property falls back to 480000,
     * so callers always get a number.
     */
    long getKeepTime() {
        String server = new PropertyManager().getProperty("spoc.longpoll.keeptime");
        if (server == null) {
            SymLog.d(LOG_TAG, "spoc.longpoll.keeptime is null");
            return 480000L;
        }
        try {
            return Long.parseLong(server);
        } catch (NumberFormatException e) {
            SymLog.d(LOG_TAG, "Unable to parse spoc.longpoll.keeptime:" + server);
            return 480000L;
        }
    }

    /**
     * pollDelay, the queue and the URL all read properties. buildSpocUrl throws
     * IllegalArgumentException when the server is unset or has no host, so construction fails in
     * that case.
     */
    LongPoller(Context context, RegisterManager registerManager) {
        this.context = context.getApplicationContext();
        utilities = new Utilities(this.context);
        this.registerManager = registerManager;
        this.pollDelay = getKeepTime();
        this.requestQueue = createRequestQueue();
        this.spocUrl = buildSpocUrl();
    }

    /**
     * Delay before the next poll after a successful response or a parse error.
     */
    long getRetryDelay() {
        return 5000;
    }

    /**
     * Upper bound for the backoff: 21600000 ms, which is six hours.
     */
    private long getMaxPollDelay() {
        return 21600000L;
    }

    /**
     * Calls stopPolling first so at most one request is in flight. A null request returns without
     * queuing or scheduling. The worker scheduled with the keep time is a fallback; a response or
     * error callback replaces it with its own delay because scheduleWorker uses REPLACE under the
     * same unique name.
     */
    void startPolling() {
        stopPolling();
        LongPollerRequest request = createRequest();
        if (request == null) {
            return;
        }
        this.requestQueue.add(request);
        scheduleWorker(getKeepTime());
    }

    void stopPolling() {
        SymLog.d(LOG_TAG, "stopped long poller");
        // WorkManager calls are posted to the main looper. scheduleWorker posts to the same
        // looper, so a cancel posted here runs before a schedule posted later, as happens in
        // startPolling.
        new Handler(this.context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WorkManager.getInstance(LongPoller.this.context).cancelUniqueWork(LongPollerWorker.class.getName());
            }
        });
        // The filter accepts everything, so every request in this poller's queue is cancelled, not
        // only the long poll.
        this.requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    // Schedules with the current delay, then doubles it for the next failure up to the maximum.
    private void scheduleWithBackoff() {
        scheduleWorker(this.pollDelay);
        // With the default 480000, successive scheduled delays are 480000, 960000, 1920000,
        // 3840000, 7680000 and 15360000; doubling that gives 30720000, which is clamped to
        // 21600000.
        this.pollDelay = Math.min(this.pollDelay * 2, getMaxPollDelay());
    }

    /**
     * Enqueues a one-time LongPollerWorker that needs a connected network and runs after delay ms.
     * The class name is the unique work name and REPLACE drops any pending one, so only the most
     * recently scheduled delay counts.
     */
    private void scheduleWorker(final long delay) {
        SymLog.d(LOG_TAG, "scheduling long poller worker with delay=" + delay);
        new Handler(this.context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Constraints constraint = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(LongPollerWorker.class).setConstraints(constraint)).setInitialDelay(delay, TimeUnit.MILLISECONDS)).build();
                WorkManager.getInstance(LongPoller.this.context).enqueueUniqueWork(LongPollerWorker.class.getName(), ExistingWorkPolicy.REPLACE, request);
            }
        });
    }

    private LongPollerRequest createRequest() {
        LongPollerRequest request = new LongPollerRequest(this.spocUrl, new Response.Listener<Spoc.SpocRegistrationArray>() {
            @Override
            public void onResponse(Spoc.SpocRegistrationArray registrationArray) {
                SymLog.d(LongPoller.LOG_TAG, "Long polling finished.");
                // A 304 arrives here as null from parseNetworkResponse, so nothing is bumped, but
                // the next poll is still scheduled.
                if (registrationArray != null) {
                    for (Spoc.SpocRegistration registration : registrationArray.getRegistrationList()) {
                        SymLog.d(LongPoller.LOG_TAG, "registration info: " + registration.toString());
                        String entity = registration.getEntity();
                        int channel = registration.getChannel();
                        int revision = registration.getRevision();
                        // The payload is optional; an absent payload is passed on as null.
                        byte[] payload = registration.hasPayload() ? registration.getPayload().toByteArray() : null;
                        SymLog.i(LongPoller.LOG_TAG, "Long polling pull response a new revision - channel:" + channel + ", entity:" + entity + ", revision:" + revision);
                        LongPoller.getUtilities().sendInternalBump(2, entity, channel, revision, payload);
                    }
                }
                LongPoller longPoller = LongPoller.this;
                longPoller.pollDelay = longPoller.getKeepTime();
                // Successful polls repeat after getRetryDelay, 5000 ms, rather than after the keep
                // time.
                LongPoller.scheduleWorkerDelay(longPoller, longPoller.getRetryDelay());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors built in parseNetworkResponse are plain VolleyError instances. An empty
                // array or an unparsable body therefore falls through to the final branch, not
                // this one.
                if (error instanceof ParseError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: ParseError");
                    LongPoller longPoller = LongPoller.this;
                    LongPoller.scheduleWorkerDelay(longPoller, longPoller.getRetryDelay());
                } else if (error instanceof ClientError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: ClientError");
                    // A client error stops polling without rescheduling; the cycle resumes only
                    // when something calls startPolling again.
                    LongPoller.this.stopPolling();
                } else if (error instanceof ServerError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: ServerError");
                    LongPoller.backoffAndReschedule(LongPoller.this);
                } else if (error instanceof NoConnectionError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: NoConnectionError");
                    LongPoller longPoller2 = LongPoller.this;
                    // With no connection, the retry waits the full keep time and leaves pollDelay
                    // unchanged; the worker's CONNECTED constraint also holds it until a network
                    // is present.
                    LongPoller.scheduleWorkerDelay(longPoller2, longPoller2.getKeepTime());
                } else if (error instanceof NetworkError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: NetworkError");
                    LongPoller.backoffAndReschedule(LongPoller.this);
                } else if (error instanceof TimeoutError) {
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: TimeoutError ");
                    LongPoller.backoffAndReschedule(LongPoller.this);
                } else {
                    // Unknown errors, including a null error, retry after the keep time without
                    // touching pollDelay.
                    String errorName = "null";
                    if (error != null) {
                        errorName = error.getClass().getSimpleName();
                    }
                    SymLog.d(LongPoller.LOG_TAG, "Failed to finish long polling: " + errorName);
                    LongPoller longPoller3 = LongPoller.this;
                    LongPoller.scheduleWorkerDelay(longPoller3, longPoller3.getKeepTime());
                }
            }
        });
        // The timeout is the socket timeout cast to int, with zero retries and a zero backoff
        // multiplier. Volley therefore makes a single attempt and leaves rescheduling to the
        // listeners.
        request.setRetryPolicy(new DefaultRetryPolicy((int) getSocketTimeout(), 0, 0.0f));
        request.setShouldCache(false);
        return request;
    }

    private RequestQueue createRequestQueue() {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // The disk cache lives in the volley folder of the app cache dir, and the queue has one
        // network thread, so queued requests run one at a time.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(this.context.getCacheDir(), "volley")), network, 1);
        queue.start();
        return queue;
    }

    /**
     * A server value S with the default keep time gives S + "/register?t=480", the keep time in
     * seconds. The host check parses the whole URL with URI.create, which itself throws
     * IllegalArgumentException on malformed input.
     */
    private String buildSpocUrl() {
        String spocServer = new PropertyManager().getProperty("spoc.server");
        if (TextUtils.isEmpty(spocServer)) {
            throw new IllegalArgumentException("spoc server is empty or null.");
        } else if (TextUtils.isEmpty(URI.create(spocServer + "/register").getHost())) {
            SymLog.e(LOG_TAG, "empty host.");
            throw new IllegalArgumentException("empty host.");
        } else {
            return spocServer + "/register" + "?t=" + (getKeepTime() / 1000);
        }
    }

    /**
     * These static bridges let the anonymous listeners and LongPollerRequest reach private members
     * and the shared Utilities.
     */
    static void backoffAndReschedule(LongPoller poller) {
        poller.scheduleWithBackoff();
    }

    static RegisterManager getRegisterManager(LongPoller poller) {
        return poller.registerManager;
    }

    static Utilities getUtilities() {
        return utilities;
    }

    static Context getContext(LongPoller longPoller) {
        return longPoller.context;
    }

    static void scheduleWorkerDelay(LongPoller poller, long delay) {
        poller.scheduleWorker(delay);
    }

    /**
     * Sends the registrations and parses the reply as a SpocRegistrationArray. The success
     * listener is held in a field so the cancel() override can drop it.
     */
    private class LongPollerRequest extends Request<Spoc.SpocRegistrationArray> {
        private Response.Listener listener;

        LongPollerRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
            super(1, url, errorListener);
            this.listener = listener;
        }

        @Override
        public Map getHeaders() {
            Map headers = new HashMap();
            headers.put("User-Agent", new PropertyManager().getUserAgent());
            headers.put("Accept", "application/x-protobuf");
            headers.put("Connection", "keep-alive");
            headers.put("X-Symc-Expect", "304 Not Modified");
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/x-protobuf";
        }

        @Override
        public byte[] getBody() {
            // The body is rebuilt from RegisterManager on each call with a null registration id.
            // Each entry therefore carries entity, channel and stored revision, but no application
            // id or notification service.
            Spoc.SpocRegistrationArray registrationArray = LongPoller.getRegisterManager(LongPoller.this).buildRegistrationArray(LongPoller.getContext(LongPoller.this), null);
            if (registrationArray.getRegistrationCount() != 0) {
                return registrationArray.toByteArray();
            }
            // With no registrations there is nothing to poll for. cancel() is called, and its override
            // below also clears the listener, before a null body is returned.
            cancel();
            SymLog.d(LongPoller.LOG_TAG, "No spoc registrations found");
            return null;
        }

        @Override
        protected Response parseNetworkResponse(NetworkResponse response) {
            // A 304 is reported as success with a null result, which the success listener handles.
            if (response.statusCode == 304) {
                SymLog.d(LongPoller.LOG_TAG, "received HTTP_NOT_MODIFIED response from spoc");
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            try {
                Spoc.SpocRegistrationArray registrationArray = Spoc.SpocRegistrationArray.parseFrom(response.data);
                // An empty array in a normal reply is reported as an error, which the error
                // listener's final branch turns into a keep-time retry.
                if (registrationArray == null || registrationArray.getRegistrationList() == null || registrationArray.getRegistrationList().isEmpty()) {
                    SymLog.d(LongPoller.LOG_TAG, "received null or empty registration array");
                    return Response.error(new VolleyError(response));
                }
                SymLog.d(LongPoller.LOG_TAG, "parsed network response from spoc successfully");
                return Response.success(registrationArray, HttpHeaderParser.parseCacheHeaders(response));
            } catch (InvalidProtocolBufferException e) {
                return Response.error(new VolleyError("Unable to parse SpocRegistrationArray.", e));
            }
        }

        @Override
        protected void deliverResponse(Spoc.SpocRegistrationArray response) {
            // The listener may already be null after cancel(); in that case the response is only
            // logged.
            Response.Listener listener = this.listener;
            if (listener != null) {
                listener.onResponse(response);
                return;
            }
            SymLog.d(LongPoller.LOG_TAG, "listener is null, cannot deliver response");
        }

        @Override
        public void cancel() {
            super.cancel();
            // Clearing the listener after the superclass call keeps deliverResponse from reporting
            // this request.
            this.listener = null;
        }
    }

    /**
     * Runs each scheduled poll. It only starts startPolling on the SPOC singleton's poller and
     * completes at once with ListenableWorker.Result.success(), so it never waits for the network
     * request.
     */
    public static class LongPollerWorker extends ListenableWorker {
        public LongPollerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @Override
        public ListenableFuture startWork() {
            // A stopped worker skips polling but still returns a completed future.
            if (!isStopped()) {
                SymLog.d(LongPoller.LOG_TAG, "Started long polling job");
                SPOC.getInstance().getLongPoller().startPolling();
            } else {
                SymLog.d(LongPoller.LOG_TAG, "Skip a cancelled long polling job");
            }
            return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<ListenableWorker.Result>() {
                @Override
                public Object attachCompleter(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
                    completer.set(ListenableWorker.Result.success());
                    return null;
                }
            });
        }
    }
}
