/*
 * Holds static lookup tables filled once by instance initializers when the class loads. Each probe
 * URL maps to the HTTP status code expected from it and to a message string, and reachability type
 * names map to integer codes.
 */
package com.lanretro.starmobile.common.mobconfig.connectivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectivityProbes {

    public static Map<String, Integer> probeUrlStatusCodes = new HashMap<String, Integer>() {
        {
            put("http://www.msftncsi.com/ncsi.txt", 200);
            put("http://connectivitycheck.gstatic.com/generate_204", 204);
        }
    };

    /**
     * Uses the same URL keys as probeUrlStatusCodes; one of the two probes has an empty message.
     */
    public static Map<String, String> probeUrlMessages = new HashMap<String, String>() {
        {
            put("http://www.msftncsi.com/ncsi.txt", "Microsoft NCSI");
            put("http://connectivitycheck.gstatic.com/generate_204", "");
        }
    };

    public static final List<String> reachableTypes = new ArrayList<String>(){
        {
            add("ReachableInternet");
        }
    };

    public static final Map<String, Integer> reachableTypeCodes = new HashMap<String, Integer>() {
        {
            put("ReachableInternet", 0);
        }
    };
}
