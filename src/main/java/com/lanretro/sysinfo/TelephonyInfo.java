/*
 * Collects carrier and phone-identity values from the TelephonyManager and reports later network
 * operator changes to callbacks. Each value is written through putTelephonyValue, which records a
 * failure under an /e-suffixed key instead of the value. When a request yields values and no
 * listener is attached, a PhoneStateListener is started. lastInfo holds the operator values last
 * seen, and a service-state change that alters them goes to notifyCallbacks. unregister detaches
 * the listener once no callbacks remain.
 */
package com.lanretro.sysinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"MissingPermission", "InlinedApi"})
class TelephonyInfo extends DeviceMonitor {

    // Operator values from the last state seen; replaced as a whole on each change and compared by
    // map equality, so repeated states are not reported.
    HashMap<String, String> lastInfo = new HashMap<>();

    private final Context context;
    // Non-null while a listener is attached; collectValuesFor uses it as the already-started flag.
    private PhoneStateListener stateListener;

    public TelephonyInfo(Context context, String[] packages, String[] keys) {
        super(packages, keys);
        this.context = context;
    }

    // Returns true only when a non-empty value was stored under key. A null or empty value is
    // recorded as key plus "/e" mapped to "null". A missing manager records "null", and any
    // exception records "permission", both under the shared TelephonyService/e key, so a later
    // failure in the same map overwrites an earlier one.
    private boolean putTelephonyValue(Map<String, String> info, final String key, TelephonyGetter getter) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String value = getter.read(manager);
                if (!TextUtils.isEmpty(value)) {
                    info.put(key, value);
                } else {
                    info.put(key + "/e", "null");
                    return false;
                }
            } else {
                info.put("maf.si.Context.SystemService.TelephonyService/e", "null");
                return false;
            }
        } catch (Exception se) {
            info.put("maf.si.Context.SystemService.TelephonyService/e", "permission");
            return false;
        }

        return true;
    }

    private boolean putNetworkOperator(Map<String, String> info) {
        return putTelephonyValue(info, "maf.si.Context.SystemService.TelephonyService.NetworkOperator", new TelephonyGetter() {
            @Override
            public String read(TelephonyManager manager) {
                return manager.getNetworkOperator();
            }
        });
    }

    private boolean putNetworkOperatorName(Map<String, String> info) {
        return putTelephonyValue(info, "maf.si.Context.SystemService.TelephonyService.NetworkOperatorName", new TelephonyGetter() {
            @Override
            public String read(TelephonyManager manager) {
                return manager.getNetworkOperatorName();
            }
        });
    }

    private boolean putSimSerialNumber(Map<String, String> info) {
        return putTelephonyValue(info, "maf.si.Context.SystemService.TelephonyService.SimSerialNumber", new TelephonyGetter() {
            @Override
            public String read(TelephonyManager manager) {
                return manager.getSimSerialNumber();
            }
        });
    }

    private boolean putDeviceId(Map<String, String> info) {
        return putTelephonyValue(info, "maf.si.Context.SystemService.TelephonyService.DeviceId", new TelephonyGetter() {
            @Override
            public String read(TelephonyManager manager) {
                return manager.getDeviceId();
            }
        });
    }

    private boolean putPhoneType(Map<String, String> info) {
        return putTelephonyValue(info, "maf.si.Context.SystemService.TelephonyService.PhoneType", new TelephonyGetter() {
            @Override
            public String read(TelephonyManager manager) {
                // getPhoneType returns an int, and its text form is never empty, so the
                // key-specific /e entry is not written for this value.
                return Integer.toString(manager.getPhoneType());
            }
        });
    }

    @Override
    public Map<String, String> collectValuesFor(InfoCallback callback, List<String> monitoredInfo) {
        Map<String, String> info = collectValues(monitoredInfo);
        // Only a callback that asked for telephony values is told of later changes.
        if (!info.isEmpty()) {
            addCallback(callback);
        }

        // A request that produced no telephony values does not attach the listener.
        if (stateListener == null && !info.isEmpty()) {

            // lastInfo is also empty after an out-of-service event replaced it; in that case it is
            // seeded again here. The collected values are topped up with both operator entries,
            // the only keys a service-state event produces.
            if (lastInfo.isEmpty()) {
                lastInfo.putAll(info);

                if (!lastInfo.containsKey("maf.si.Context.SystemService.TelephonyService.NetworkOperator")) {
                    putNetworkOperator(lastInfo);
                }

                if (!lastInfo.containsKey("maf.si.Context.SystemService.TelephonyService.NetworkOperatorName")) {
                    putNetworkOperatorName(lastInfo);
                }
            }

            startListening();
        }

        return info;
    }

    private void startListening() {
        stateListener = new PhoneStateListener() {

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {

                HashMap<String, String> info = new HashMap<String, String>();
                // Only STATE_IN_SERVICE reads operator values; any other state yields an empty
                // map.
                switch (serviceState.getState()) {
                    case ServiceState.STATE_IN_SERVICE:
                        putNetworkOperator(info);
                        putNetworkOperatorName(info);
                        break;
                    default:
                        break;
                }

                // Callbacks are told only when the values differ from the last ones. For example,
                // losing service turns {NetworkOperator, NetworkOperatorName} into {}, and the
                // empty map is sent.
                if (!lastInfo.equals(info)) {
                    start();
                    notifyCallbacks(info);
                    lastInfo = info;
                }
            }
        };

        // stateListener stays set even when no manager is available, so collectValuesFor will not
        // try to attach again.
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
        }
    }

    @Override
    protected void unregister(InfoCallback callback) {
        super.unregister(callback);

        // The listener is detached only after the last callback is gone.
        if (getCallbacks().isEmpty()) {
            stopListening();
        }
    }

    private void stopListening() {
        if (stateListener != null) {
            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
                // Clearing the field lets the next collectValuesFor that finds values attach a
                // fresh listener; with no manager the field stays set.
                stateListener = null;
            }
        }
    }

    @Override
    Map<String, String> collectValues(List<String> monitoredInfo) {
        Map<String, String> info = new HashMap<>();

        // Keys are handled in order. Exact keys before the first package match are read one at a
        // time. That match then reads all five values, overwriting any earlier entries, and ends
        // the loop, so keys after it are ignored. Keys that match nothing add no entry.
        for (String key : monitoredInfo) {
            if (matchesPackage(key)) {
                putNetworkOperator(info);
                putNetworkOperatorName(info);
                putSimSerialNumber(info);
                putDeviceId(info);
                putPhoneType(info);
                break;
            }

            if (TextUtils.equals(key, "maf.si.Context.SystemService.TelephonyService.NetworkOperator")) {
                putNetworkOperator(info);
            } else if (TextUtils.equals(key, "maf.si.Context.SystemService.TelephonyService.NetworkOperatorName")) {
                putNetworkOperatorName(info);
            } else if (TextUtils.equals(key, "maf.si.Context.SystemService.TelephonyService.SimSerialNumber")) {
                putSimSerialNumber(info);
            } else if (TextUtils.equals(key, "maf.si.Context.SystemService.TelephonyService.DeviceId")) {
                putDeviceId(info);
            } else if (TextUtils.equals(key, "maf.si.Context.SystemService.TelephonyService.PhoneType")) {
                putPhoneType(info);
            }
        }

        return info;
    }
}
