/*
 * Receives a map of device-information keys to string values for a collection request.
 */
package com.lanretro.sysinfo;

import java.util.HashMap;

public interface InfoCallback {

    void onInfo(HashMap<String, String> infoPairs);

}
