/*
 * Keeps per-uid traffic totals split by the network that was active while the traffic happened.
 * update takes a baseline snapshot of per-uid counters on its first call. On later calls it acts
 * when WiFi or mobile connectivity changes, or when forced. Then accumulateTraffic takes a new
 * snapshot, adds each uid's clamped growth since the previous snapshot to trafficStore under the
 * previously active network, and replaces the previous snapshot. Shared state is the singleton's
 * lastSnapshot, trafficStore and cached connectivity flags.
 */
package com.lanretro.starmobile.ncw.collector.device;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.model.PackageIdentity;
import com.lanretro.starmobile.ncw.collector.model.TrafficCounters;
import com.lanretro.starmobile.ncw.collector.model.TrafficMap;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.util.NumberParser;
import com.lanretro.starmobile.ncw.collector.util.TcpStats;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TrafficMonitor {
    /**
     * This class holds the accumulated traffic bytes of a process since last reset of net data.
     */
    public static final class UidTraffic {
        /**
         * Filled from each package's identity installer field, not from the package name;
         * accumulateTraffic compares these sets between snapshots.
         */
        Set<String> packageNames = new HashSet<String>();

        /**
         * Both counters are raw values from TcpStats for the uid at snapshot time; deltas are
         * computed later.
         */
        long rxBytes = 0; // accumulate traffic received in bytes since last reset.

        long txBytes = 0; // accumulate traffic sent in bytes since last reset.

        @Override
        public final String toString() {
            return CollectorUtils.format("[recv:%d, sent:%d]", rxBytes, txBytes);
        }
    }

    private static TrafficMonitor instance;

    /**
     * Connectivity seen at the previous update, used to decide which network the elapsed traffic
     * belongs to.
     */
    private boolean wifiConnected = false;

    private boolean mobileConnected = false;
    
    public TrafficMap trafficStore = null;

    /**
     * Declares a map of the last traffic snapshot of processes by "$uid".
     */
    private Map<String, UidTraffic> lastSnapshot = null;

    protected TrafficMonitor() {
        trafficStore = new TrafficMap();
    }

    public static synchronized TrafficMonitor getInstance() {
        if (instance == null) {
            instance = new TrafficMonitor();
        }

        return instance;
    }

    /**
     * Accumulates all send/receiver bytes of the interested processes.
     * 
     * @param traffic store the accumulated traffic.
     */
    private static void snapshotUidTraffic(Map<String, UidTraffic> traffic) {
        traffic.clear();

        for (PackageInfo app : AppPackage.getInstalledPackages()){
            final String packageName = app.packageName;

            ApplicationInfo appInfo = null;
            // Names containing a space or colon, and the name Display, are skipped without a
            // package lookup.
            if (packageName != null && packageName.indexOf(" ") < 0 && packageName.indexOf(":") < 0 && !packageName.equals("Display")) {
                PackageInfo pkgInfo = AppPackage.getPackageInfo(packageName,
                        PackageManager.GET_META_DATA | PackageManager.GET_PERMISSIONS);
                if (pkgInfo != null) {
                    appInfo = pkgInfo.applicationInfo;
                }
            }

            if (appInfo != null) {
                final String uidKey = Long.toString(appInfo.uid);
                UidTraffic uidTraffic = traffic.get(uidKey);
                // Packages sharing a uid read the counters only once; later packages only add to
                // the uid's set.
                if (uidTraffic == null) {
                    uidTraffic = new UidTraffic();
                    uidTraffic.rxBytes = TcpStats.getTcpRcvBytes(appInfo.uid);
                    uidTraffic.txBytes = TcpStats.getTcpSndBytes(appInfo.uid);

                    traffic.put(uidKey, uidTraffic);
                }
                
                PackageIdentity id = AppPackage.getDigestFor(packageName);
                if (id != null && id.installer != null) {
                        final String installer = id.installer;
                        if (installer != null) {
                            uidTraffic.packageNames.add(installer);
                        }
                }
            }
        }
    }

    /**
     * Accumulates traffic between uid has data transfer since last saved.
     *
     * @param wifi the WiFi flag to distinguish saved traffic between wifi or mobile.
     */
    private void accumulateTraffic(boolean wifi) {
        if (lastSnapshot == null) {
            return;
        }

        // Obtained from DataStore and kept as lastSnapshot afterwards, with the replaced map
        // recycled in the finally block.
        final Map<String, UidTraffic> snapshot = DataStore.obtain(HashMap.class);
        snapshotUidTraffic(snapshot);

        try {
            final Map<String, UidTraffic> lastTraffic = lastSnapshot;

            // Only uids present in both snapshots can yield a delta. A uid that is new or gone is
            // dropped from trafficStore.
            final Set<String> interested = new HashSet<String>(snapshot.keySet());
            interested.retainAll(lastTraffic.keySet());

            // Remove old keys that does not exist in the interested list any more.
            trafficStore.keySet().retainAll(interested);

            for (final String uid : interested) {
                final UidTraffic uidTraffic = snapshot.get(uid);
                final UidTraffic lastUidTraffic = lastTraffic.get(uid);
                
                Set<String> pkgSet1 = Collections.synchronizedSet(uidTraffic.packageNames);
                Set<String> pkgSet2 = Collections.synchronizedSet(lastUidTraffic.packageNames);

                // Skip if the uid has been taken over with another package when it is removed.
                if (pkgSet1 != null && pkgSet2 != null && !pkgSet1.equals(pkgSet2)) {
                    TrafficCounters oldCounters = trafficStore.remove(uid);
                    DataStore.recycle(oldCounters);
                    continue;
                }

                // Accumulates the traffic since last update.
                TrafficCounters counters = trafficStore.get(uid);
                if (counters == null) {
                    counters = DataStore.obtain(TrafficCounters.class);

                    trafficStore.put(uid, counters);
                }

                // For example, rx 1000 before and 1500 now adds 500. A drop to 200, as after a
                // counter reset, gives -800, which Math.max clamps to 0.
                final long diffReceived = uidTraffic.rxBytes - lastUidTraffic.rxBytes;
                final long diffSent = uidTraffic.txBytes - lastUidTraffic.txBytes;
                // The wifi flag selects which pair of counter fields receives the clamped deltas.
                if (wifi) {
                    counters.txBytes += Math.max(0, diffReceived);
                    counters.rxBytes += Math.max(0, diffSent);
                } else {
                    counters.txPackets += Math.max(0, diffReceived);
                    counters.rxPackets += Math.max(0, diffSent);
                }

                if (CollectorConfig.isDebugEnabled() && diffReceived > 0) {
                    final String message = CollectorUtils.format("Diff bytes %s recv: %d",
                            wifi ? "wifi" : "mobile", diffReceived);
                    CollectorUtils.logDebug(message);
                    CollectorUtils.logDebug("of uid:" + uid + "pkgname:" +  AppPackage.getPackageNameForUid(NumberParser.parseInt(uid)));
                }
            }
        } finally {
            // Done in finally so the next accumulation starts from this snapshot even if the loop
            // throws.
            DataStore.recycle(lastSnapshot);
            lastSnapshot = snapshot;
        }
    }

    public final void update(boolean forceAccum) {
        // The first call only records the baseline and connectivity; nothing is accumulated.
        if (lastSnapshot == null) {
            lastSnapshot = new HashMap<String, UidTraffic>();
            snapshotUidTraffic(lastSnapshot);

            wifiConnected = DeviceUtils.isWifiConnected();
            mobileConnected = DeviceUtils.isMobileConnected();

            return;
        }

        final boolean oldWifi = wifiConnected;
        final boolean oldMobile = mobileConnected;
        final boolean wifiConnected = DeviceUtils.isWifiConnected();
        final boolean mobileConnected = DeviceUtils.isMobileConnected();

        // Traffic is charged to the old network, since it flowed while that network was active.
        // WiFi wins when both flags were set.
        if (wifiConnected != oldWifi || mobileConnected != oldMobile || forceAccum) {
            if (oldWifi) {
                CollectorUtils.logDebugInfo("Saved last to wifi data.");
                accumulateTraffic(true); // wifi saving
            } else if (oldMobile) {
                CollectorUtils.logDebugInfo("Saved last to mobile data.");
                accumulateTraffic(false); // mobile data saving
            }

            CollectorUtils.logDebugInfo("Get accum total recv wifi bytes:" + trafficStore.total(1, 1));
            CollectorUtils.logDebugInfo("Get accum total send wifi bytes:" + trafficStore.total(1, 0));
            CollectorUtils.logDebugInfo("Get accum total recv mobile bytes:" + trafficStore.total(0, 1)); 
            CollectorUtils.logDebugInfo("Get accum total send mobile bytes:" + trafficStore.total(0, 0)); 
        }

        // Always saved, even when nothing was accumulated, so the next call compares against
        // current connectivity.
        this.wifiConnected = wifiConnected;
        this.mobileConnected = mobileConnected;
    }
}
