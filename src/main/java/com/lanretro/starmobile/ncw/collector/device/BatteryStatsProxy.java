/*
 * Reads the platform's internal battery statistics through reflection instead of linking against
 * hidden APIs. The constructor asks the battery stats binder service for a marshalled snapshot,
 * rebuilds it with the BatteryStatsImpl CREATOR, and keeps the result in statsObject. Each static
 * initializer resolves the Method handles and constants of one hidden class once, on first use of
 * its proxy; every instance getter then invokes the matching handle on its wrapped object. The
 * nested proxies wrap the per-uid, per-process, wakelock, sensor and timer objects those calls
 * hand out, so a caller walks from getUidStats() down to TimerProxy.getTotalTimeLocked(), and
 * getter failures are logged and become 0, null, or an empty or partly filled collection.
 */
package com.lanretro.starmobile.ncw.collector.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.telephony.SignalStrength;
import android.util.SparseArray;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.util.ReflectionUtil;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/*
Reads battery statistics from the hidden com.android.internal.os.BatteryStatsImpl through reflection.
Every call returns a neutral value when the member could not be loaded or invoked.
*/

public final class BatteryStatsProxy {
    private static Method getUidStatsLockedMethod ;
    /**
     * Public and mutable; it is resolved with no parameter types, and getUidStats() casts whatever
     * it returns to SparseArray.
     */
    public static Method getUidStatsMethod ;

    /**
     * Stays null if Class.forName fails, and then every handle below stays null too, because the
     * whole static block stops at its first exception.
     */
    private static Class<?> batteryStatsClass   = null;
    /**
     * Used by the constructor to rebuild the stats object from the unmarshalled parcel; if it was
     * never read, construction fails with a NullPointerException that reaches the caller wrapped
     * in a RemoteException.
     */
    private static Parcelable.Creator parcelCreator = null;
    private static Method computeUptimeMethod = null;
    private static Method computeRealtimeMethod = null;
    private static Method computeBatteryUptimeMethod = null;
    private static Method computeBatteryRealtimeMethod = null ;
    private static Method mobileTcpBytesReceivedMethod = null;
    private static Method mobileTcpBytesSentMethod = null;
    private static Method totalTcpBytesReceivedMethod = null;
    private static Method totalTcpBytesSentMethod = null;
    private static Method radioDataUptimeMethod = null;
    private static Method phoneOnTimeMethod = null;
    private static Method screenOnTimeMethod = null;
    private static Method screenBrightnessTimeMethod = null;
    private static Method phoneSignalStrengthTimeMethod = null;
    private static Method phoneSignalScanningTimeMethod = null;
    private static Method wifiOnTimeMethod = null;
    private static Method wifiRunningTimeMethod= null;
    private static Method startIteratingHistoryMethod = null;
    private static Method getNextHistoryMethod = null;

    private static Method bluetoothOnTimeMethod = null;
    private static Method bluetoothPingCountMethod = null;

    /**
     * Copied once from platform constants by the static block; each one keeps Java's default 0 if
     * the block stops before reaching it.
     */
    private static int statsUnplugged;
    private static int statsTotal;
    private static int statsLast;
    private static int statsCurrent;
    /**
     * Keeps 5 unless the static block reads NUM_SCREEN_BRIGHTNESS_BINS successfully;
     * getScreenBrightnessBins() returns whichever value is current.
     */
    private static int numScreenBrightnessBins = 5;
    /**
     * Keeps 5 only if both the BatteryStatsImpl constant and the public SignalStrength constant
     * fail to load, or if the block stopped before reaching them.
     */
    private static int numSignalStrengthBins = 5;
    private static int wakeTypePartial;
    /**
     * Shared by all instances and filled in by the first constructor call; later calls reuse it
     * and skip the SDK check and the debug log.
     */
    private static String batteryServiceName = null;

    /**
     * Public and replaceable; every instance getter checks it for null first and returns 0 or an
     * empty array when it is null.
     */
    public Object statsObject = null;
    int uid;

    static {
        // One try covers every lookup, so the first exception skips all later assignments. For
        // example, if STATS_LAST is missing, STATS_CURRENT, both bin counts and WAKE_TYPE_PARTIAL
        // keep their defaults, while handles resolved earlier stay usable. Catching Throwable and
        // only logging it means loading this class does not fail with ExceptionInInitializerError.
        try
        {
            batteryStatsClass   = Class.forName("com.android.internal.os.BatteryStatsImpl");
            // If this yields null, a later invoke on it throws NullPointerException; every
            // getter's catch turns that into its neutral value, the same as for any other lookup
            // below.
            getUidStatsMethod   = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getUidStats");
            getUidStatsLockedMethod = ReflectionUtil.getMethodOrNull (batteryStatsClass, "getUidStatsLocked", int.class);
            computeUptimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "computeUptime", long.class, int.class);
            computeRealtimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "computeRealtime", long.class, int.class);
            computeBatteryUptimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "computeBatteryUptime", long.class, int.class);
            computeBatteryRealtimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "computeBatteryRealtime", long.class, int.class);
            mobileTcpBytesReceivedMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getMobileTcpBytesReceived", int.class);
            mobileTcpBytesSentMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getMobileTcpBytesSent", int.class);
            totalTcpBytesReceivedMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getTotalTcpBytesReceived", int.class);
            totalTcpBytesSentMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getTotalTcpBytesSent", int.class);
            radioDataUptimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getRadioDataUptime");
            phoneOnTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getPhoneOnTime", long.class, int.class);
            screenOnTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getScreenOnTime", long.class, int.class);
            screenBrightnessTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getScreenBrightnessTime", int.class, long.class, int.class);
            phoneSignalStrengthTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getPhoneSignalStrengthTime", int.class, long.class, int.class);
            phoneSignalScanningTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getPhoneSignalScanningTime", long.class, int.class);
            wifiOnTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getWifiOnTime", long.class, int.class);
            wifiRunningTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getWifiRunningTime", long.class, int.class);
            // fall back to the name used by other platform versions
            if (wifiRunningTimeMethod == null) {
                // Both names are resolved with the same (long, int) signature, so
                // getWifiRunningTime() calls whichever was found without knowing which one it is.
                wifiRunningTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getGlobalWifiRunningTime", long.class, int.class);
            }
            bluetoothOnTimeMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getBluetoothOnTime", long.class, int.class);
            bluetoothPingCountMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getBluetoothPingCount");

            startIteratingHistoryMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "startIteratingHistoryLocked");
            getNextHistoryMethod = ReflectionUtil.getMethodOrNull(batteryStatsClass, "getNextHistoryLocked", Object.class);

            // getField(...).get(null) reads a public static field; a missing field throws
            // NoSuchFieldException, ends the block here, and leaves every constant below at its
            // default.
            parcelCreator = (Parcelable.Creator) batteryStatsClass.getField("CREATOR").get(null);

            // Two candidate field names and a boxed default go to ReflectionUtil. The cast then
            // unboxes the result, so a null return would throw and stop the rest of the block.
            statsUnplugged = (Integer) ReflectionUtil.getStaticFieldValue (batteryStatsClass, new String[]{"STATS_UNPLUGGED", "STATS_SINCE_UNPLUGGED"},
                Integer.valueOf(3));
            statsTotal     = (Integer) ReflectionUtil.getStaticFieldValue (batteryStatsClass, new String[]{"STATS_TOTAL", "STATS_SINCE_CHARGED"},
                Integer.valueOf(0));

            // Unlike the two lookups above, these read a single name with no fallback, so a
            // missing field stops the block at this point.
            statsLast = (Integer) batteryStatsClass.getField("STATS_LAST").get(null);
            statsCurrent = (Integer) batteryStatsClass.getField("STATS_CURRENT").get(null);

            numScreenBrightnessBins = ((Integer)batteryStatsClass.getField("NUM_SCREEN_BRIGHTNESS_BINS").get(null)).intValue();
            // The nested try limits this one failure: only the signal-strength count falls back to
            // SignalStrength. If the fallback also fails, the outer catch takes over and
            // WAKE_TYPE_PARTIAL keeps 0.
            try {
                numSignalStrengthBins = ((Integer)batteryStatsClass.getField("NUM_SIGNAL_STRENGTH_BINS").get(null)).intValue();
            } catch (Exception ex) {
                numSignalStrengthBins = ((Integer)SignalStrength.class.getField("NUM_SIGNAL_STRENGTH_BINS").get(null)).intValue();
            }
            wakeTypePartial= ((Integer)batteryStatsClass.getField("WAKE_TYPE_PARTIAL").get(null)).intValue();
        }
        catch (Throwable throwable)
        {
            // Logged only; the class still loads, and its getters then return their neutral
            // values.
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("Load internal class fail").toString(),throwable);
        }
    }


    /**
     * Copies the platform's uid-keyed SparseArray into a new one and wraps each value in UidProxy.
     * keyAt walks keys in ascending order, so append() always adds at the end. An exception
     * partway through is logged, and the entries copied so far are returned, so the result is
     * partial or empty but never null.
     */
    public final SparseArray<UidProxy> getUidStats() {
        SparseArray<UidProxy> retVal = new SparseArray<UidProxy>();

        if (statsObject == null) {
            return retVal;
        }
        try {
            SparseArray<?> uids = (SparseArray) getUidStatsMethod.invoke(statsObject);
            if(uids != null){
                int l = uids.size();
                for(int i = 0; i< l; i++){
                    retVal.append(uids.keyAt(i), new UidProxy(uids.valueAt(i)));
                }
            }
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getUidStats() fail").toString(), throwable);
        }
        return retVal;
    }

    /**
     * Passes l and i unchanged to the platform method and unboxes the Long it returns. A null
     * handle, a null or non-Long result, or an exception thrown inside the platform call all land
     * in the catch and give 0, so a failure cannot be told apart from a real zero.
     */
    public final long computeUptime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)computeUptimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("computeUptime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same flow as computeUptime() but through computeRealtimeMethod; a missing handle costs one
     * log line per call, not one per process.
     */
    public final long computeRealtime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)computeRealtimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("computeRealtime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Resolved with the same (long, int) signature as computeUptime(), so both arguments are boxed
     * and forwarded in the same order.
     */
    public final long computeBatteryUptime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)computeBatteryUptimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("computeRealtime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Like the other compute methods, it returns 0 without any platform call when statsObject is
     * null.
     */
    public final long computeBatteryRealtime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)computeBatteryRealtimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("computeBatteryRealtime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * The handle was resolved for a single int parameter, so exactly one boxed argument is passed;
     * a different count would throw IllegalArgumentException, which also ends up as 0.
     */
    public final long getMobileTcpBytesReceived(int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            long l = ((Long)mobileTcpBytesReceivedMethod.invoke(statsObject, i)).longValue();
            return l;
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getMobileTcpBytesReceived() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Mirrors getMobileTcpBytesReceived() using the handle for bytes sent.
     */
    public final long getMobileTcpBytesSent(int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            long l = ((Long)mobileTcpBytesSentMethod.invoke(statsObject, i)).longValue();
            return l;
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getMobileTcpBytesSent() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same single-int call shape as the mobile counters, using the handle for total bytes
     * received.
     */
    public final long getTotalTcpBytesReceived(int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            long l = ((Long)totalTcpBytesReceivedMethod.invoke(statsObject, i)).longValue();
            return l;
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getTotalTcpBytesReceived() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same single-int call shape, using the handle for total bytes sent.
     */
    public final long getTotalTcpBytesSent(int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            long l = ((Long)totalTcpBytesSentMethod.invoke(statsObject, i)).longValue();
            return l;
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getTotalTcpBytesSent() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Invokes the no-argument variant resolved in the static block; there is no time or type value
     * to forward.
     */
    public final long getRadioDataUptime()
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            long l = ((Long)radioDataUptimeMethod.invoke(statsObject)).longValue();
            return l;
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getRadioDataUptime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Forwards (long, int) like the compute methods and returns 0 on any failure.
     */
    public final long getPhoneOnTime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)phoneOnTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getPhoneOnTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same (long, int) forwarding, using the screen-on handle.
     */
    public final long getScreenOnTime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)screenOnTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getScreenOnTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same (long, int) forwarding, using the wifi-on handle.
     */
    public final long getWifiOnTime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }

        try {
            return ((Long)wifiOnTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getWifiOnTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * The handle may be getWifiRunningTime or getGlobalWifiRunningTime, whichever the static block
     * found first; both take the same (long, int) arguments.
     */
    public final long getWifiRunningTime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)wifiRunningTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getWifiRunningTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Copies statsObject into a local for the null check; the invoke below still reads the field.
     */
    public final long getBluetoothOnTime(long l, int i)
    {
        Object obj = statsObject;
        if(obj == null) {
            return 0L;
        }
        try {
            return ((Long)bluetoothOnTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getBluetoothOnTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Unboxes an Integer rather than a Long, so the result is an int, and 0 is returned on any
     * failure.
     */
    public final int getBluetoothPingCount()
    {
        if(statsObject == null) {
            return 0;
        }
        try {
            return ((Integer)bluetoothPingCountMethod.invoke(statsObject)).intValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getBluetoothPingCount() fail").toString(), throwable);
            return 0;
        }
    }

    /**
     * Forwards three arguments in the order int, long, int to match the resolved signature;
     * getSignalStrengthBins() returns the bin count read from the platform, or 5.
     */
    public final long getPhoneSignalStrengthTime(int i, long l, int j)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)phoneSignalStrengthTimeMethod.invoke(statsObject, i, l, j)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getPhoneSignalStrengthTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Two-argument (long, int) forwarding, using the scanning-time handle.
     */
    public final long getPhoneSignalScanningTime(long l, int i)
    {
        if(statsObject == null) {
            return 0L;
        }
        try {
            return ((Long)phoneSignalScanningTimeMethod.invoke(statsObject, l, i)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getPhoneSignalScanningTime() fail").toString(), throwable);
            return 0L;
        }
    }

    /**
     * Same three-argument int, long, int forwarding as getPhoneSignalStrengthTime();
     * getScreenBrightnessBins() returns the brightness bin count read from the platform, or 5.
     */
    public final long getScreenBrightnessTime(int i, long l, int j)
    {
        Object obj = statsObject;
        if(obj == null) {
            return 0L;
        }
        try {
            return ((Long)screenBrightnessTimeMethod.invoke(statsObject, i, l, j)).longValue();
        } catch (Throwable throwable) {
            CollectorUtils.logInfo("BatteryStatsProxy", (new StringBuilder()).append("getScreenBrightnessTime() fail").toString(), throwable);
            return 0L;
        }
    }

    // Asks the battery service for its statistics as a marshalled parcel.
    private static byte[] fetchStatsBytes(IBinder ibinder) throws RemoteException{
        Parcel parcel;
        Parcel parcel1;
        // Both parcels come from the shared pool and are recycled in finally, even when transact
        // or readException throws.
        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        try {
            // The interface token is written first, before anything else in the request; flag 0
            // makes transact a blocking two-way call, with the reply placed in parcel1.
            parcel.writeInterfaceToken("com.android.internal.app.IBatteryStats");
            ibinder.transact(1, parcel, parcel1, 0);
            // readException() rethrows any exception the service wrote into the reply, so
            // createByteArray() runs only on a successful reply.
            parcel1.readException();
            return parcel1.createByteArray();
        } finally {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    /**
     * Holds the value of STATS_TOTAL or STATS_SINCE_CHARGED, or the boxed 0 passed as the default;
     * it also stays 0 if the static block stopped before that line.
     */
    public static int getStatsTotal() {
        return statsTotal;
    }
    /**
     * 0 unless the static block reached the WAKE_TYPE_PARTIAL lookup.
     */
    public static int getWakeTypePartial() {
        return wakeTypePartial;
    }
    /**
     * The platform's NUM_SCREEN_BRIGHTNESS_BINS, or 5 if it could not be read.
     */
    public static int getScreenBrightnessBins() {
        return numScreenBrightnessBins;
    }
    /**
     * The count from BatteryStatsImpl, then from SignalStrength, else 5.
     */
    public static int getSignalStrengthBins() {
        return numSignalStrengthBins;
    }

    /**
     * Builds a fresh snapshot for each instance: the binder call returns the whole stats parcel as
     * bytes, which are unmarshalled into a new Parcel and rebuilt by the BatteryStatsImpl CREATOR.
     * Any RuntimeException, such as a null binder, a null byte array or a missing CREATOR
     * surfacing as NullPointerException, is rethrown as a RemoteException that carries it as the
     * cause, so callers deal with a single checked type.
     */
    public BatteryStatsProxy(int uidNum) throws RemoteException
    {
        Parcel parcel = null;
        statsObject = null;
        try {

            uid = uidNum;
            if (batteryServiceName == null ) {
                // API level 19 is the boundary: below it the service is looked up as batteryinfo,
                // and from 19 on as batterystats.
                batteryServiceName = AndroidUtils.getSdkVersion() < 19 ? "batteryinfo" : "batterystats";
                CollectorUtils.logDebug("battery service name is " + batteryServiceName);
            }
            IBinder ibinder = ServiceManagerProxy.getService(batteryServiceName);

            byte[] data;
            data=fetchStatsBytes(ibinder);
            parcel = Parcel.obtain();
            // unmarshall leaves the read position at the end of the data, so the rewind to 0 is
            // needed before createFromParcel can read anything.
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);

            statsObject = parcelCreator.createFromParcel(parcel);
        } catch (RuntimeException runtimeexception) {
            RemoteException remoteexception = new RemoteException();
            remoteexception.initCause(runtimeexception);
            throw remoteexception;
        }
        finally {
            // Only the parcel created in this constructor is recycled here; the two transaction
            // parcels are recycled inside fetchStatsBytes.
            if(parcel != null){
                parcel.recycle();
            }
        }
    }

    /**
     * Wraps one value from the uid array and exposes its counters and its per-process, per-sensor
     * and per-wakelock maps through handles resolved from android.os.BatteryStats$Uid.
     */
    public static final class UidProxy
    {
        private static final String TAG = "UidProxy";

        private static Class<?> uidClass = null;
        public UidProxy(Object obj)
        {
            uidObject = null;
            uidObject = obj;
        }

        private static Method getUidMethod = null;
        private static Method getSensorStatsMethod = null;
        public static Method getProcessStatsMethod = null;
        private static Method getTcpBytesReceivedMethod = null;
        private static Method getTcpBytesSentMethod = null;
        private static Method getWifiRunningTimeMethod = null;
        private static Method getFullWifiLockTimeMethod = null;
        private static Method getScanWifiLockTimeMethod = null;
        private static Method getWifiMulticastTimeMethod = null;
        private static Method getAudioTurnedOnTimeMethod = null;
        private static Method getVideoTurnedOnTimeMethod = null;
        private static Method getWakelockStatsMethod = null;


        static {
            // Runs once, on first use of UidProxy; if the Uid class is missing, every handle stays
            // null and each getter returns 0 or an empty map.
            try
            {
                uidClass = Class.forName("android.os.BatteryStats$Uid");
                getUidMethod = ReflectionUtil.getMethodOrNull(uidClass, "getUid");
                getSensorStatsMethod = ReflectionUtil.getMethodOrNull(uidClass, "getSensorStats");
                getProcessStatsMethod = ReflectionUtil.getMethodOrNull(uidClass, "getProcessStats");
                getTcpBytesReceivedMethod = ReflectionUtil.getMethodOrNull(uidClass, "getTcpBytesReceived", int.class);
                getTcpBytesSentMethod = ReflectionUtil.getMethodOrNull(uidClass, "getTcpBytesSent", int.class);
                getWifiRunningTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getWifiRunningTime", long.class, int.class);
                getFullWifiLockTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getFullWifiLockTime", long.class, int.class);
                getScanWifiLockTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getScanWifiLockTime", int.class);
                getWifiMulticastTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getWifiMulticastTime", int.class);
                getAudioTurnedOnTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getAudioTurnedOnTime", long.class, int.class);
                getVideoTurnedOnTimeMethod = ReflectionUtil.getMethodOrNull(uidClass, "getVideoTurnedOnTime", long.class, int.class);
                getWakelockStatsMethod = ReflectionUtil.getMethodOrNull(uidClass, "getWakelockStats");
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxyInit", (new StringBuilder()).append("Load internal class fail").toString(), throwable);
            }
        }

        /**
         * Returns 0 both for a null wrapped object and for any failure, so a genuine uid of 0
         * cannot be told apart from an error.
         */
        public final int getUid()
        {
            try
            {
                if(uidObject == null) {
                    return 0;
                }
                int i = ((Integer)getUidMethod.invoke(uidObject)).intValue();
                return i;
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getUid() fail").toString(), throwable);
            }
            return 0;
        }


        /**
         * There is no explicit handle check: a missing handle throws NullPointerException inside
         * the try, and that is logged. getWifiRunningTime() below instead returns 0 silently.
         */
        public final long getTcpBytesReceived(int i)
        {
            try
            {
                if(uidObject == null) {
                    return 0L;
                }
                long l = ((Long)getTcpBytesReceivedMethod.invoke(uidObject, i)).longValue();
                return l;
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getTcpBytesReceived() fail").toString(), throwable);
            }
            return 0L;

        }

        /**
         * Checks the handle before invoking, so on a platform without this method the result is 0
         * and nothing is logged.
         */
        public final long getWifiRunningTime(long l, int i)
        {
            try
            {
                if(uidObject == null) {
                    return 0L;
                }
                if (getWifiRunningTimeMethod == null) {
                    return 0;
                }
                 return  ((Long)getWifiRunningTimeMethod.invoke(uidObject, l, i)).longValue();
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getWifiRunningTime() fail").toString(), throwable);
            }
            return 0L;
        }

        public final long getTcpBytesSent(int i)
        {
            try
            {
                if(uidObject == null) {
                    return 0L;
                }

                return   ((Long)getTcpBytesSentMethod.invoke(uidObject, i)).longValue();
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getTcpBytesSent() fail").toString(), throwable);
            }
            return 0L;
        }

        /**
         * A null handle skips the invoke and falls through to the final return of 0 without
         * logging.
         */
        public final long getFullWifiLockTime(long l, int i)
        {
            try {
                if (uidObject == null) {
                    return 0L;
                }
                if (getFullWifiLockTimeMethod != null) {
                    return ((Long) getFullWifiLockTimeMethod.invoke(uidObject,l,i)).longValue();
                }
            } catch (Throwable throwable) {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("mGetFullWifiLockTime() fail").toString(), throwable);
            }
            return 0L;
        }

        /**
         * Rebuilds the sensor map in a Hashtable with Integer keys and SensorProxy values.
         * Hashtable rejects null keys, and a key that is not an Integer fails the cast; either
         * case stops the copy, and the entries added so far are returned.
         */
        public final Map<Integer, SensorProxy> getSensorStats() {
            Map<Integer, SensorProxy> map = new Hashtable();

            if (uidObject == null) {
                return map;
            }

            try {
                Map<?, ?> sensors = (Map)getSensorStatsMethod.invoke(uidObject);
                if (sensors != null) {
                    Iterator<?> iterator = sensors.keySet().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object obj1 = iterator.next();
                        map.put((Integer)obj1, new SensorProxy(sensors.get(obj1)));
                    } while(true);
                }
            } catch (Throwable throwable) {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getSensorStats() fail").toString(), throwable);
            }

            return map;
        }

        /**
         * Both null checks sit outside the try, so only the invocation itself is guarded and
         * logged.
         */
        public final long getAudioTurnedOnTime(long l, int i)
        {
            if(uidObject == null)  {
                return 0L;
            }
            if(getAudioTurnedOnTimeMethod == null)  {
                return 0L;
            }
            try {
                return ((Long)getAudioTurnedOnTimeMethod.invoke(uidObject, l, i)).longValue();
            } catch (Throwable e) {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("mGetAudioTurnedOnTime() fail").toString(), e);
                return 0L;
            }
        }


        /**
         * Copies the map the same way as getSensorStats(), but keyed by String; a null or
         * non-String key ends the copy and leaves a partial map.
         */
        public final Map<String, WakelockProxy> getWakelockStats() {
            Map<String, WakelockProxy> wakelocks = new Hashtable<String, WakelockProxy>();

            if (uidObject == null) {
                return wakelocks;
            }

            try {
                Map<?, ?> wakelockMap = (Map<?, ?>) getWakelockStatsMethod.invoke(uidObject);

                if (wakelockMap != null) {
                    for (Object key : wakelockMap.keySet()) {
                        WakelockProxy pw = new WakelockProxy(wakelockMap.get(key));
                        wakelocks.put((String)key, pw);
                    }
                }
            } catch (Throwable th ) {
                CollectorUtils.logInfo(TAG, "getWakelockStats() fail", th);
            }
            return wakelocks;
        }

        /**
         * Returns 0 without logging when the handle is absent; only errors from the invocation are
         * logged.
         */
        public final long getVideoTurnedOnTime(long l, int i)
        {
            if(uidObject == null) {
                return 0L;
            }
            else if(getVideoTurnedOnTimeMethod == null) {
                return 0L;
            }
            try {
                return ((Long)getVideoTurnedOnTimeMethod.invoke(uidObject, l, i)).longValue();
            } catch (Throwable e) {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getVideoTurnedOnTime() fail").toString(), e);
                return 0L;
            }
         }

        /**
         * Built as a raw Hashtable, so the declared String-to-ProcProxy type is enforced only by
         * the cast on each key; a bad key stops the copy with a partial map.
         */
        public final Map<String, ProcProxy> getProcessStats()
        {
            Map map = new Hashtable();

            if(uidObject == null) {
                return map;
            }
            try
            {
                Map<?, ?> procs = (Map)getProcessStatsMethod.invoke(uidObject);
                if(procs != null) {
                    Iterator<?> iterator = procs.keySet().iterator();
                    do {
                        if(!iterator.hasNext()) {
                            break;
                        }
                        Object obj1 = iterator.next();
                        map.put((String)obj1, new ProcProxy(procs.get(obj1)));
                    } while(true);
                }
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("UidProxy", (new StringBuilder()).append("getProcessStats() fail").toString(), throwable);
            }


            return map;
        }

        /**
         * The platform Uid object; every getter checks it for null before use.
         */
        public Object uidObject;

        /**
         * Wraps one android.os.BatteryStats$Uid$Proc object; each getter forwards its int
         * arguments and turns a null object or any failure into 0.
         */
        public static final class ProcProxy
        {
            public final long getUserTime(int i)
            {
                if(procObject == null) {
                    return 0L;
                }
                try {
                    return ((Long)getUserTimeMethod.invoke(procObject, i)).longValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("getUserTime() fail").toString(), throwable);
                    return 0L;
                }
            }

            /**
             * Passes both ints in order to the handle resolved with two int parameters.
             */
            public final long getTimeAtCpuSpeedStep(int i, int j)
            {
                if(procObject == null) {
                    return 0L;
                }

                try {
                    return ((Long)getTimeAtCpuSpeedStepMethod.invoke(procObject, i, j)).longValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("getTimeAtCpuSpeedStep() fail").toString(), throwable);
                    return 0L;
                }
            }

            public final long getSystemTime(int i)
            {
                if(procObject == null) {
                    return 0L;
                }
                try {
                    return ((Long)getSystemTimeMethod.invoke(procObject, i)).longValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("getSystemTime() fail").toString(), throwable);
                    return 0L;
                }
            }

            /**
             * Unboxes an Integer, so the count comes back as an int, with 0 on failure.
             */
            public final int getStarts(int i)
            {
                if(procObject == null) {
                    return 0;
                }
                try {
                    return ((Integer)getStartsMethod.invoke(procObject, i)).intValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("getStarts() fail").toString(), throwable);
                    return 0;
                }
            }

            public final long getForegroundTime(int i)
            {
                if(procObject == null) {
                    return 0L;
                }
                try {
                    return   ((Long)getForegroundTimeMethod.invoke(procObject, i)).longValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("getForegroundTime() fail").toString(), throwable);
                    return 0L;
                }
            }

            /**
             * Private, so only the constructor assigns it.
             */
            private Object procObject;

            private static Class<?> procClass;
            private static Method getUserTimeMethod, getSystemTimeMethod, getForegroundTimeMethod,
            getStartsMethod, getTimeAtCpuSpeedStepMethod ;


            public ProcProxy(Object obj)
            {
                procObject = null;

                procObject = obj;
                return;
            }


            static {
                // Loaded on first use of ProcProxy, separately from the outer classes, so a
                // missing Proc class affects only these getters.
                try
                {
                    procClass = Class.forName("android.os.BatteryStats$Uid$Proc");
                    getUserTimeMethod = ReflectionUtil.getMethodOrNull(procClass, "getUserTime", int.class);
                    getSystemTimeMethod= ReflectionUtil.getMethodOrNull(procClass, "getSystemTime", int.class);
                    getForegroundTimeMethod = ReflectionUtil.getMethodOrNull(procClass, "getForegroundTime", int.class);
                    getStartsMethod = ReflectionUtil.getMethodOrNull(procClass, "getStarts", int.class);
                    getTimeAtCpuSpeedStepMethod = ReflectionUtil.getMethodOrNull(procClass, "getTimeAtCpuSpeedStep", int.class, int.class);
                }
                catch(Throwable throwable)
                {
                    CollectorUtils.logInfo("ProcProxy", (new StringBuilder()).append("Load internal class fail").toString(), throwable);
                }
            }

        }

        /**
         * Wraps one android.os.BatteryStats$Uid$Wakelock object, which getWakelockStats() stores
         * under its String key.
         */
        public static final class WakelockProxy
        {
            public WakelockProxy(Object obj)
            {
                wakelockObject = null;

                wakelockObject = obj;
            }

            /**
             * Returns null rather than 0 when the object is null or the call fails, so callers
             * must check before using the TimerProxy. If the platform returns a null timer, a
             * wrapper is still built, and its getTotalTimeLocked() then yields 0.
             */
            public final TimerProxy getWakeTime(int i)
            {
                if(wakelockObject == null)  {
                    return null;
                }
                try {
                    return  new TimerProxy(getWakeTimeMethod.invoke(wakelockObject, i));
                }
                catch (Throwable exc) {

                    CollectorUtils.logInfo(TAG, (new StringBuilder()).append("getWakeTime() fail").toString(), exc);
                    return null;
                }

            }

            private Object wakelockObject;
            private static Class<?> wakelockClass;
            private static Method getWakeTimeMethod;
            private static final String TAG = "WakelockProxy";
            static {
                // Only one handle is resolved; if the lookup fails, getWakeTime() always takes its
                // catch path and returns null.
                try {
                    wakelockClass = Class.forName("android.os.BatteryStats$Uid$Wakelock");
                    getWakeTimeMethod = ReflectionUtil.getMethodOrNull(wakelockClass, "getWakeTime", int.class);
                } catch (Throwable th) {
                    CollectorUtils.logInfo(TAG, (new StringBuilder()).append("Load internal class fail").toString(), th);
                }

            }
        }

        /**
         * Wraps one android.os.BatteryStats$Uid$Sensor object taken from the Integer-keyed map of
         * getSensorStats().
         */
        public static final class SensorProxy
        {
            public SensorProxy(Object obj)
            {
                sensorObject = null;
                sensorObject = obj;
            }

            /**
             * Has the same null contract as WakelockProxy.getWakeTime(): null for a missing object
             * or a failure, and a wrapper around null if the platform returns none.
             */
            public final TimerProxy getSensorTime()
            {
                if(sensorObject == null) {
                    return null;
                }
                try {
                    return new TimerProxy(getSensorTimeMethod.invoke(sensorObject));
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("TimerProxy", (new StringBuilder()).append("getSensorTime() fail").toString(), throwable);
                    return null;
                }
            }

            /**
             * Returns 0 on failure; gpsSensorHandle also stays 0 when its own lookup fails, so in
             * that case the two values can match.
             */
            public final int getHandle()
            {
                if(sensorObject == null) {
                    return 0;
                }

                try {
                    return  ((Integer)getHandleMethod.invoke(sensorObject)).intValue();
                } catch (Throwable throwable) {
                    CollectorUtils.logInfo("TimerProxy", (new StringBuilder()).append("getHandle() fail").toString(), throwable);
                    return 0;
                }
            }


            // sensor handle the platform uses for GPS
             public static int gpsSensorHandle;

            private Object sensorObject = null;

            private static Class<?> sensorClass = null;
            private static Method getSensorTimeMethod, getHandleMethod;

            static {
                try
                {
                    // The GPS field is read after both handles, so if only that lookup fails, the
                    // handles stay usable and gpsSensorHandle keeps 0.
                    sensorClass = Class.forName("android.os.BatteryStats$Uid$Sensor");
                    getSensorTimeMethod = ReflectionUtil.getMethodOrNull(sensorClass, "getSensorTime");
                    getHandleMethod = ReflectionUtil.getMethodOrNull(sensorClass, "getHandle");
                    gpsSensorHandle = (Integer)sensorClass.getField("GPS").get(null);
                }
                catch(Throwable throwable)
                {
                    CollectorUtils.logInfo("SensorProxy", (new StringBuilder()).append("Load internal class fail").toString(), throwable);
                }
            }

        }

    }

    /**
     * Wraps an android.os.BatteryStats$Timer returned by getWakeTime() or getSensorTime(); its
     * single query forwards (long, int) to getTotalTimeLocked.
     */
    public static final class TimerProxy
    {
        private static Class<?> timerClass;
        private static Method getTotalTimeLockedMethod;
        private Object timerObject = null;

        static {
            try
            {
                timerClass = Class.forName("android.os.BatteryStats$Timer");
                getTotalTimeLockedMethod = ReflectionUtil.getMethodOrNull(timerClass, "getTotalTimeLocked", long.class, int.class);
            }
            catch(Throwable throwable)
            {
                CollectorUtils.logInfo("TimerProxy", "Load internal class fail", throwable);
            }
        }

        /**
         * Accepts null, in which case getTotalTimeLocked() returns 0 without calling the platform.
         */
        public TimerProxy(Object obj)
        {
            timerObject = obj;
        }

        /**
         * The log message includes both arguments: for example, l = 5000 and i = 0 produce
         * "getTotalTimeLocked(5000,0) fail", and the method returns 0.
         */
        public final long getTotalTimeLocked(long l, int i)
        {
            Object obj = timerObject;
            if(obj == null) {
                return 0L;
            }
            try {
                return ((Long)getTotalTimeLockedMethod.invoke(obj, l, i)).longValue();
            } catch (Throwable throwable) {
                CollectorUtils.logInfo("TimerProxy",
                        "getTotalTimeLocked(" + l + "," + String.valueOf(i) + ") fail", throwable);
                return 0L;
            }
        }
    }
}
