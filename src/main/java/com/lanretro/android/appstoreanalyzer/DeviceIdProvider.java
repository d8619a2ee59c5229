/*
 * Returns a 72-character alphanumeric device id, reusing the one kept in private shared
 * preferences when it still passes isValidId. Otherwise it builds an id from a hash of the
 * telephony device id, then from a hash of ANDROID_ID, then from random UUIDs, storing the first
 * id that passes validation. Each candidate is the hash part, an 8-character type marker and one
 * 24-character random suffix.
 */
package com.lanretro.android.appstoreanalyzer;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdProvider
{
    public static String getDeviceId(Context context)
    {
        //SMC DeviceId is 72 chars: <id><type><random suffix>
        // type: 8 characters. 00000000=PhoneId. 11111111=AndroidId. 99999999=UUID
        // random suffix: 24 characters


        String deviceId = readStoredId(context);
        // Once an id is stored it is returned on every later call, so the id stays stable until
        // the preferences are cleared.
        if (isValidId(deviceId))
        {
            return deviceId;
        }

        //make random DeviceId
        String uuid =
            UUID.randomUUID().toString().replaceAll("[^0-9a-zA-Z]", "");
        String suffix = uuid.substring(8);

        //phone id from the telephony device id
        deviceId = getPhoneBasedId(context, suffix);
        if (isValidId(deviceId))
        {
            storeId(context, deviceId);
            return deviceId;
        }

        //Android ID if DeviceId is not found
        deviceId = getAndroidIdBasedId(context, suffix);
        if (isValidId(deviceId))
        {
            storeId(context, deviceId);
            return deviceId;
        }

        //UUID if AndroidId is not found
        uuid =
            (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replaceAll("[^0-9a-zA-Z]", "");
        deviceId = uuid.substring(0, 40) + "99999999" + suffix;

        storeId(context, deviceId);
        return deviceId;
    }

    /**
     * Returns null when ANDROID_ID is empty or its hash is empty, so getDeviceId falls back to the
     * UUID id.
     */
    private static String getAndroidIdBasedId(Context context, String suffix)
    {
        String deviceId =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId))
        {
            return null;
        }
        deviceId = AppStoreUtils.sha1Hex(deviceId);
        if (TextUtils.isEmpty(deviceId))
        {
            return null;
        }
        deviceId = deviceId + "11111111" + suffix;
        return deviceId;
    }

    /**
     * Returns null without the READ_PHONE_STATE permission, without a telephony service, when
     * getDeviceId throws SecurityException, or when the id or its hash is empty.
     */
    private static String getPhoneBasedId(Context context, String suffix)
    {
        String deviceId = null;

        if (context.checkCallingOrSelfPermission(
            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            TelephonyManager tm =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (tm == null)
            {
                return null;
            }
            try
            {
                deviceId = tm.getDeviceId();
            }
            catch (SecurityException e)
            {
                return null;
            }
            if (TextUtils.isEmpty(deviceId))
            {
                return null;
            }
            deviceId = AppStoreUtils.sha1Hex(deviceId);
            if (TextUtils.isEmpty(deviceId))
            {
                return null;
            }
            deviceId = deviceId + "00000000" + suffix;
        }
        return deviceId;
    }

    /**
     * Returns null when no id has been stored, which isValidId rejects.
     */
    private static String readStoredId(Context context)
    {
        SharedPreferences preferences =
            context.getSharedPreferences("smc_preference", Context.MODE_PRIVATE);
        return preferences.getString("SMC_DEVICEID", null);
    }

    private static boolean storeId(Context context, String id)
    {
        SharedPreferences preferences =
            context.getSharedPreferences("smc_preference", Context.MODE_PRIVATE);
        return preferences.edit().putString("SMC_DEVICEID", id).commit();
    }

    /**
     * The whole string must match, so a stored id of the wrong length or with other characters is
     * replaced with a new one.
     */
    private static boolean isValidId(String id)
    {
        return (id != null && id.matches("[0-9a-zA-Z]{72}"));
    }
}
