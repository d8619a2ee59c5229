package com.lanretro.android.lifecycle;

import java.util.HashMap;

/**
 * Callback to publish the results of the query action on the element.
 */
interface QueryResultListener {

    void onResult(HashMap<String, String> results);
}
