package com.lanretro.starmobile.ncw.collector.util;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SystemSettings {

    /**
     * Get the static field value of given class.
     *
     * @param clazz          The class to access.
     * @param names          the field names; only the first one is read
     * @return The field value, or null if failed.
     */
    public static Object getStaticFieldOrNull(final Class<?> clazz,
            final String[] names) {
        // Only names[0] is used. An empty array throws outside the try.
        String name = names[0];
        try {
            Field field = clazz.getField(name);
            return field.get((Object) null);
        } catch (Throwable e) {
            /* ignore */
        }
        return null;
    }

    public static final class AutoRotationSettings {

        /**
         * Get auto rotation settings via the
         * android.provider.Settings methods.
         */
        public static boolean isAutoRotationEnabled(final Context context) {
            try {
                // A setting that is missing gives false. Only the value 1 counts as enabled.
                return Settings.System.getInt(context.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION) == 1;
            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }
            return false;
        }

    }

    public static final class LocationSettings {

        /**
         * Getters for user location settings.
         *
         * @param context for getting the content resolver.
         *
         * @return boolean whether GPS location is enabled or not.
         */
        public static boolean isLocationEnabled(final Context context) {
            // Calls the static method reflectively, so the receiver passed to invoke is ignored. A
            // missing class or method, or a throwing call, gives false.
            try {
                Class<?> settings = Class
                        .forName("android.provider.Settings$Secure");
                Method method = settings.getMethod(
                    "isLocationProviderEnabled",
                    ContentResolver.class,
                    String.class);
                return  (Boolean) method.invoke(
                    settings,
                    context.getContentResolver(),
                    LocationManager.GPS_PROVIDER);
            } catch (ClassNotFoundException ex) {
                CollectorUtils.logInfoThrowable("Get ClassNotFoundException exception:", ex);
            } catch (NoSuchMethodException ex) {
                CollectorUtils.logInfoThrowable("Get NoSuchMethodException exception:", ex);
            } catch (InvocationTargetException ex) {
                CollectorUtils.logInfoThrowable("Get InvocationTargetException exception:", ex);
            } catch (IllegalAccessException ex) {
                CollectorUtils.logInfoThrowable("Get IllegalAccessException exception:", ex);
            }
            return false;
        }
    }

    public static final class RingerSettings {

        /**
         * Getter for ringer settings.
         *
         * @param context for getting the system service for audio mode.
         *
         * @return boolean whether the ringer mode is other than normal.
         */
        public static boolean isRingerNotNormal(final Context context) {
            AudioManager audioManager = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);
            // Silent and vibrate modes both count as not normal.
            return audioManager.getRingerMode()
                != AudioManager.RINGER_MODE_NORMAL;
        }

    }

    public static final class HapticSettings {

        /**
         * Getter for Haptic settings.
         *
         * @param context for getting the system settings value.
         * @return boolean whether haptic is enabled or not.
         */
        public static boolean isHapticFeedbackEnabled(final Context context) {
            try {
                return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.HAPTIC_FEEDBACK_ENABLED) == 1;
            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }
            return false;
        }

    }

    public static final class AirplaneModeSettings {

        /**
         * Getters for Airplane Mode settings.
         *
         * @param context for getting the content resolver.
         *
         * @return boolean whether Airplane Mode is on or not.
         */
        public static boolean isAirplaneModeOn(final Context context) {
            try {
                return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON) == 1;
            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }
            return false;
        }

    }

    public static final class BluetoothSettings {

        /**
         * Getter for Bluetooth enabled. When Airplane Mode is off, the
         * bluetooth setting is read; otherwise the adapter state is checked,
         * and turning on counts as enabled.
         *
         * @param context for getting the content resolver.
         *
         * @return boolean whether bluetooth is enabled or not.
         */
        public static boolean isBluetoothEnabled(final Context context) {
            final ContentResolver contentResolver =
                context.getContentResolver();
            // With airplane mode off, the stored setting decides, and a missing setting gives
            // false.
            if (!AirplaneModeSettings.isAirplaneModeOn(context)) {

                try {
                    return Settings.System.getInt(contentResolver,
                        Settings.System.BLUETOOTH_ON) == 1;
                } catch (Settings.SettingNotFoundException e) {
                    CollectorUtils.logInfoThrowable("Get settings exception:", e);
                }

            } else {
                // With airplane mode on, only the turning-on and on adapter states count as
                // enabled. Every other state returns false. The state is read anew for each
                // comparison.
                if ((BluetoothAdapter.getDefaultAdapter().getState()
                    == BluetoothAdapter.STATE_TURNING_ON)
                    || (BluetoothAdapter.getDefaultAdapter().getState()
                    == BluetoothAdapter.STATE_ON)) {
                    return true;
                } else if (BluetoothAdapter.getDefaultAdapter().getState()
                    != BluetoothAdapter.STATE_TURNING_OFF) {
                    BluetoothAdapter.getDefaultAdapter().getState();
                }
            }
            return false;
        }

    }

    public static final class WifiSettings {

        /**
         * Getter for WIFI enabled. When Airplane Mode is off, the wifi setting
         * is read; otherwise the wifi state is checked, and enabling counts
         * as enabled.
         *
         * @param context for getting the content resolver.
         * @return boolean whether WIFI is enabled or not.
         */
        public static boolean isWifiEnabled(final Context context) {
            boolean res = false;
            final ContentResolver cr = context.getContentResolver();

            try {

                // With airplane mode off, the stored setting decides, and a missing setting leaves
                // false.
                if (!AirplaneModeSettings.isAirplaneModeOn(context)) {
                    res = Settings.System.getInt(
                        cr, Settings.System.WIFI_ON) == 1;
                } else {
                    WifiManager wifiManager = (WifiManager)
                        context.getSystemService(Context.WIFI_SERVICE);
                    // With airplane mode on, only the enabling and enabled states return true. The
                    // state is read anew for each comparison.
                    if ((wifiManager.getWifiState()
                        == WifiManager.WIFI_STATE_ENABLING)
                        || (wifiManager.getWifiState()
                        == WifiManager.WIFI_STATE_ENABLED)) {
                        return true;
                    } else if (wifiManager.getWifiState()
                        != WifiManager.WIFI_STATE_DISABLING) {
                        wifiManager.getWifiState();
                    }
                }

            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);

            }

            return res;
        }

    }

    public static final class BrightnessSettings {

        /**
         * Screen brightness value read from android.os.Power.BRIGHTNESS_DIM
         * using reflection, plus 10. The default 30 is used if the class
         * cannot be found.
         *
         * @return brightness value
         */
        public static int getBrightnessDim() {
            // The default of 30 is used when the class or field is missing.
            int res = 30;
            try {

                String[] fieldNames = {"BRIGHTNESS_DIM"};
                Class<?> clazz = Class.forName("android.os.Power");
                Object value = getStaticFieldOrNull(clazz, fieldNames);
                if (value != null) {
                    res = (Integer) value;
                }

            } catch (ClassNotFoundException e) {
                // Returns default value
                CollectorUtils.logWarn(
                    "Class Not Found : android.os.Power");
            }

            // Added to both the read value and the default, so the default result is 40.
            res = res + 10;

            return res;
        }

        /**
         * Screen brightness value read from android.os.Power.BRIGHTNESS_ON
         * using reflection. The default 255 is used if the class cannot be
         * found.
         *
         * @return brightness value from 0 to 255
         */
        public static int getBrightnessOn() {
            // The default of 255 is used when the class or field is missing.
            int res = 255;
            try {

                String[] fieldNames = {"BRIGHTNESS_ON"};
                Class<?> clazz = Class.forName("android.os.Power");
                Object value = getStaticFieldOrNull(clazz, fieldNames);
                if (value != null) {
                    res = (Integer) value;
                }

            } catch (ClassNotFoundException e) {
                // Returns default value
                CollectorUtils.logWarn(
                    "Class Not Found : android.os.Power");
            }

            return res;
        }

        /**
         * possible screen timeout options in milliseconds.
         */
        public static int[] timeoutOptions = {15000, 30000, 60000,
            2 * 60000, 10 * 60000};

        /**
         * Screen brightness level between 0 and 255.
         *
         * @param context for getting content resolver.
         *
         * @return brightness level.
         */
        public static int getScreenBrightness(final Context context) {
            ContentResolver cr = context.getContentResolver();

            try {

                // A missing setting gives 0.
                return Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS);

            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }

            return 0;
        }

        /**
         * Auto brightness setting with {@link android.content.ContentResolver}.
         *
         * @param context for getting the content resolver.
         *
         * @return true means auto-mode on; false means auto-mode off.
         */
        public static boolean isAutoBrightnessEnabled(final Context context) {
            boolean res = false;
            ContentResolver cr = context.getContentResolver();
            try {
                // Mode 1 is automatic. Any other mode, or a missing setting, gives false.
                res = Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == 1;
            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }
            return res;
        }

        /**
         * screen timeout value.
         *
         * @param context for getting the content resolver.
         *
         * @return screen timeout value.
         */
        public static int getScreenOffTimeout(final Context context) {
            ContentResolver cr = context.getContentResolver();
            int res = 0;
            try {
                // A missing setting gives 0.
                res = Settings.System.getInt(cr,
                    Settings.System.SCREEN_OFF_TIMEOUT);
            } catch (Settings.SettingNotFoundException e) {
                CollectorUtils.logInfoThrowable("Get settings exception:", e);
            }
            return res;
        }

    }

}
