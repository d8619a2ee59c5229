package com.lanretro.maf.ce;

import java.util.HashMap;

/**
 * MAFCEMonitor reads and writes these fields while holding its listenerStates lock.
 */
class ListenerState {
	    /**
	     * The version last announced to each observer;
	     * Integer.MAX_VALUE for an observer that has not been told anything yet.
	     */
	    final HashMap<NodeObserver, Integer> observerVersions;
	    /**
	     * The last announced node, or null once it announced a stop.
	     */
	    ClientEnvironment node;
	    /**
	     * Announcement counter; observers whose stored version differs are notified.
	     */
	    byte version;
	


    ListenerState()
    {
	    node = null;
        version = 0;
	     observerVersions = new HashMap<NodeObserver, Integer>();
    }
}
