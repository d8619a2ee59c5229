/*
 * Supplies the device's radio serial number as one entry of collected device information. It reads
 * the number by reflection on the hidden android.os.SystemProperties class. A non-empty value is
 * stored under its plain key. An empty or unreadable value is stored under the same key with an /e
 * suffix and the text "null" as its value.
 */
package com.lanretro.sysinfo;

import com.lanretro.symlog.SymLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SerialNumberSource extends DeviceMonitor {

    public SerialNumberSource(String[] packages, String[] keys) {
        super(packages, keys);
    }

    private static void putSerialNumber(Map<String, String> info) {
        addSerialNumbers(info);
    }

    private static void addSerialNumbers(Map<String, String> info) {
        String description = "null";
        // The empty-string default doubles as the failure marker: every reflection error returns
        // it, so failures and an unset property both produce the /e entry.
        String serialNumber = getSystemProperty("ril.serialnumber", "");
        if ("".equals(serialNumber)) {
            info.put("maf.si.android.os.SystemProperties.ril.serialnumber/e", description);
        } else {
            info.put("maf.si.android.os.SystemProperties.ril.serialnumber", serialNumber);
        }
    }

    // always reads ril.serialnumber, whatever name is passed
    private static String getSystemProperty(String name, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the object passed to invoke is ignored; if a
            // reflection step throws, the default passed in is returned unchanged.
            defaultValue = String.valueOf(method.invoke(systemPropertiesClass, "ril.serialnumber", defaultValue));
        } catch (ClassNotFoundException ex) {
            SymLog.logError("SystemInfo", ex.getMessage(), ex);
        } catch (NoSuchMethodException ex) {
            SymLog.logError("SystemInfo", ex.getMessage(), ex);
        } catch (InvocationTargetException ex) {
            SymLog.logError("SystemInfo", ex.getMessage(), ex);
        } catch (IllegalAccessException ex) {
            SymLog.logError("SystemInfo", ex.getMessage(), ex);
        }

        return defaultValue;
    }

    @Override
    public Map<String, String> collectValuesFor(InfoCallback callback, List<String> monitoredInfo) {
        // The callback is not stored here, so this source answers only at request time.
        return collectValues(monitoredInfo);
    }

    @Override
    Map<String, String> collectValues(List<String> monitoredInfo) {
        Map<String, String> info = new HashMap<>();

        boolean done = false;
        // At the first key that matchesKey accepts, one entry is written and the loop stops; if no
        // key matches, the returned map is empty.
        for (String key : monitoredInfo) {
            if (matchesKey(key)) {
                done = true;
            }

            if (done) {
                putSerialNumber(info);
                break;
            }
        }

        return info;
    }
}
