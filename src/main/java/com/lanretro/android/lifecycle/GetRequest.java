/*
 * Volley string request fixed to HTTP GET; any query string must already be appended to the server
 * URL.
 */
package com.lanretro.android.lifecycle;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class GetRequest extends StringRequest {

    public GetRequest(String server, Response.Listener<String> responseListener,
                      Response.ErrorListener errorListener){
        super(Method.GET, server, responseListener, errorListener);
    }

}
