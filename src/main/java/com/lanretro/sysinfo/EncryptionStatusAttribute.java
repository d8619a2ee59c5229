/*
 * Reports the device storage encryption status from DevicePolicyManager under
 * "maf.si.device.encryption.status". collectValuesFor ignores its callback and delegates to
 * collectValues. collectValues writes the entry once if any key passes matchesKey.
 */
package com.lanretro.sysinfo;

import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EncryptionStatusAttribute extends DeviceMonitor {
    private final Context context;

    public EncryptionStatusAttribute(Context ctx, String[] packageKeys,
            String[] coreKeys) {
        super(packageKeys, coreKeys);
        context = ctx;
    }

    @TargetApi(11)
    private String getEncryptionStatus() {
        // Stays null when the policy service is unavailable, so the map then holds a null value
        // for the key.
        String value = null;
        if (Build.VERSION.SDK_INT >= 11) {
            DevicePolicyManager dpm = (DevicePolicyManager) context
                    .getSystemService(Context.DEVICE_POLICY_SERVICE);
            if (dpm != null) {
                // The integer status constant is stored as its decimal string.
                value = String.valueOf(dpm.getStorageEncryptionStatus());
            }
        } else {
            // Below level 11 the literal "API" replaces the status.
            value = "API";
        }
        return value;

    }

    @Override
    Map<String, String> collectValuesFor(InfoCallback cb, List<String> keys) {
        return collectValues(keys);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        Map<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            map.put("maf.si.device.encryption.status", getEncryptionStatus());
            break;
        }
        return map;
    }

}
