/*
 * Volley string request that sends a prebuilt body with HTTP POST and a form-urlencoded content
 * type.
 */
package com.lanretro.android.lifecycle;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PostRequest extends StringRequest {
    private String reqBody;

    public PostRequest(String server, String reqBody, Response.Listener<String> responseListener,
                       Response.ErrorListener errorListener) {
        super(Method.POST, server, responseListener, errorListener);
        this.reqBody = reqBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // getBytes() with no charset uses the platform default, which is UTF-8 on Android. A null
        // body throws here.
        return reqBody.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // Each call returns a new map that holds only the form content type.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
