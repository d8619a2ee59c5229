/*
 * Sends one lifecycle report to the server, either for an event or, when the event is null, as a
 * regular check-in. The constructor reads the target URL and HTTP verb from PropertyManager
 * properties, picks an event tracker and asks the helper for the machine id. The helper's onReady
 * callback then runs sendData. sendData sends only facts that differ from the last reconciled set
 * and posts them as JSON through a one-thread Volley queue. On success it stores the server's
 * output parameters, the reconciled facts and the call time, which the next call uses to filter
 * facts and decide whether to skip. Every outcome is passed to reportResult.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanretro.propertymanager.PropertyManager;
import com.lanretro.symlog.SymLog;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ServerCaller implements ServerCallerHelper.Callback {
  private final Context context;
  private final String url;
  private final int verb;
  private final Event event;
  private final Facts facts = new Facts();
  private final ServerCallerHelper helper;
  private EventTracker eventTracker;
  private JsonObjectRequest request;

  ServerCaller(Context context, Event event, Map facts) {

    this.context = context;
    Properties properties = new PropertyManager().getProperties();
    this.url = new PropertyManager().getProperties().getProperty("lc.url");
    // POST is chosen only when the "lc.verb" property equals the decimal string of
    // Request.Method.POST; a missing or different value gives GET.
    this.verb = String.valueOf(Request.Method.POST).equals(properties.getProperty("lc.verb")) ?
                                Request.Method.POST : Request.Method.GET;
    this.event = event;
    // A null event marks a regular check-in; an urgent tracker is bound to the given event
    // instead.
    if (event == null) {
      eventTracker = new LifecycleRegularEventTracker(context);
    } else {
      eventTracker = new LifecycleUrgentEventTracker(context, event);
    }
    this.facts.putAll(facts);
    helper = new ServerCallerHelper(context, event == null ? null : event.getName(), this);
    // No request is sent until the helper calls onReady, and the helper calls it only when a
    // machine id is available.
    helper.fetchMachineId();
  }

  /**
   * SC falls back to the session code already stored, and TL, TM and TU fall back to 0, so a
   * response without these keys resets the trigger values but keeps the scope.
   */
  private OutputParameters parseOutputParameters(JSONObject response) throws JSONException {
    OutputParameters result = new OutputParameters();

    result.setScope(optString(response, "SC", helper.getSessionCode()));
    result.setTriggerLimit(optLong(response, "TL", 0));
    result.setTriggerMax(optLong(response, "TM", 0));
    result.setTriggerUnit(optLong(response, "TU", 0));

    return result;
  }

  /**
   * Unlike JSONObject.optLong, a key that is present but not convertible throws JSONException
   * rather than returning the default.
   */
  private long optLong(JSONObject response, String key,long defaultValue) throws JSONException {
    long result = defaultValue;

    if (response.has(key)) {
      result = response.getLong(key);
    }

    return result;
  }

  private String optString(JSONObject response, String key, String defaultValue) throws JSONException {
    String result = defaultValue;

    if (response.has(key)) {
      result = response.getString(key);
    }

    return result;
  }

  /**
   * Null values become the literal string "null"; every other value must be a String or the cast
   * fails.
   */
  private Map toStringMap(Map map) {
    Map result = new HashMap();

    Set entrySet = map.entrySet();
    for (Object entry : entrySet) {
      result.put(((Map.Entry) entry).getKey(),
              ((Map.Entry) entry).getValue() == null ? "null" : (String) ((Map.Entry) entry).getValue());
    }

    return result;
  }

  private void sendData() {
    final StorageProvider storage = new StorageProvider(context);

    // Facts whose values match the stored reconciled facts are dropped, so only changed facts go
    // out.
    facts.removeKeysWithEqualValues(storage.getReconciledFacts());

    if (event == null && facts.isEmpty()) { // regular event, no new "facts" to report
      // Example: last success at 1000 ms and now 1500 ms gives 500; with a trigger unit of 600 the
      // call is skipped, while the default unit of 0 skips only when no time has passed. Event
      // calls are never skipped.
      long triggerInterval = (new Date().getTime() - storage.getLongPreference("last_successful_call_time", 0));
      if (triggerInterval <= storage.getOutputParameters().getTriggerUnit()) {
        SymLog.d("ServerCaller", "Data sending not performed");
        reportResult(Result.DATA_NOT_SENT);
        return;
      }
    }

    // The timestamps are added after the emptiness check so they cannot make a regular call look
    // non-empty.
    facts.put("ctt", String.valueOf(eventTracker.getTriggerTime()));
    facts.put("cst", String.valueOf(System.currentTimeMillis()));
    helper.addFacts(facts);

    onDataPrepared(facts);

    // Helper params now hold the defaults, MID/UID and the facts, with facts overriding defaults
    // that have the same key.
    Map params = toStringMap(helper.getParams());
    final JSONObject jsonParams = new JSONObject(params);

    SymLog.d("ServerCaller", String.format("Sending data to server : [%s] [%s]", url, jsonParams.toString()));

    // A fresh queue is built for each call, and its disk cache is cleared after every request so
    // no response is replayed.
    final RequestQueue queue = createRequestQueue();
    queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
      @Override
      public void onRequestFinished(Request request) {
        queue.getCache().clear();
      }
    });

    request = new JsonObjectRequest(verb, url, jsonParams,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {

            // The queue serves only this request, so it is stopped once the request has an answer.
            queue.stop();

            SymLog.d("ServerCaller", "Response received from server : " + response.toString());

            boolean deleteFacts = false;
            OutputParameters outputParams = null;
            try {
              // A missing RST means false, so the sent facts are merged into the stored set
              // instead of clearing it.
              deleteFacts = response.has("RST") ? response.getBoolean("RST") : false;
              outputParams = parseOutputParameters(response);
            } catch (JSONException e) {
              SymLog.e("ServerCaller", "Exception occurred while fetching server output params from Json response");
              // On bad JSON nothing is stored and the tracker is kept, so the same data counts as
              // unsent next time.
              reportResult(Result.RESPONSE_UNEXPECTED_JSON);
              return;
            }

            storage.saveOutputParameters(outputParams);

            if (deleteFacts) {
              storage.deleteReconciledFacts();
            } else {
              storage.saveReconciledFacts(facts);
            }

            // This timestamp is what the skip check in sendData measures from.
            storage.putLongPreference("last_successful_call_time", new Date().getTime());

            eventTracker.clear();

            ServerCaller.this.reportResult(Result.RESPONSE_SUCCESS);
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            queue.stop();
            SymLog.e("ServerCaller", "Error occurred" + error.toString());
            // Errors leave storage and the tracker untouched, just like the bad-JSON path.
            ServerCaller.this.reportResult(Result.RESPONSE_ERROR);
          }
        }) {
      @Override public String getBodyContentType() {
        return "application/json";
      }

      @Override
      public Map getHeaders() {
        return helper.getHeaders();
      }
    };

    queue.add(request);

    queue.start();
  }

  private RequestQueue createRequestQueue() {
    // The cache sits in its own subfolder of the app cache directory; the final argument 1 gives
    // the queue a single network thread.
    File rootCache = new File(context.getCacheDir(), "volley_lifecycle");
    return new RequestQueue(new DiskBasedCache(rootCache), new BasicNetwork(new HurlStack()), 1);
  }

  private void onDataPrepared(Map values) {
  }

  void reportResult(Result result) {
  }

  /**
   * Invoked from the helper's machine-id runnable once MID and UID are in the params.
   */
  @Override public void onReady() {
    sendData();
  }

  enum Result {
    RESPONSE_SUCCESS, RESPONSE_ERROR, RESPONSE_UNEXPECTED_JSON, DATA_NOT_SENT
  }
}
