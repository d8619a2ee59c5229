/*
 * Builds and caches a profile id from the uppercase hex SHA-1 of the hardware id followed by that
 * of the device id, 80 characters in total.
 */
package com.avast.android.utils.common.hardware;

import android.content.Context;

import com.avast.android.utils.device.DeviceUtils;
import com.avast.android.utils.common.Utils;

import java.security.NoSuchAlgorithmException;

public final class ProfileIdProvider {

    private static String profileId;

    public static String getProfileId(Context context) {
        // Once set, the cached value is returned without recomputing, including the fallback
        // string.
        if (profileId == null) {
            try {
                StringBuilder id = new StringBuilder();
                id.append(Utils.toHex(Utils.sha1(DeviceUtils.getHardwareId())));
                id.append(Utils.toHex(Utils.sha1(DeviceUtils.getDeviceId(context))));
                profileId = id.toString();
            } catch (NoSuchAlgorithmException e) {
                // This should never happen
                profileId = "id_not_available";
            }
        }

        return profileId;
    }
}
