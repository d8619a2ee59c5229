/*
 * Sends lifecycle requests through one process-wide Volley queue, created lazily from the
 * application context. The isErrors flag chooses between POST with the body and GET with the body
 * appended to the URL. Every request gets the same timeout and retry policy.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

class RequestSender {

    private static RequestQueue sQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    static void sendRequest(Context context, String server,
                            String reqBody, boolean isErrors, Response.Listener<String> responseListener,
                            Response.ErrorListener errorListener){
        RequestQueue queue = getQueue(context);
        StringRequest request;
        // POST carries the body; GET appends it as the query string
        if (isErrors){
            request = new PostRequest(server, reqBody, responseListener, errorListener);
        } else {
            // The body is appended as it is, so it must already be URL-encoded. An empty body
            // leaves a trailing ?.
            request = new GetRequest(server + "?" + reqBody, responseListener, errorListener);
        }
        // 30000 ms initial timeout with one retry. The multiplier of 1.0 makes Volley add the
        // current timeout to itself, so the retry waits 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(request);
    }
}
