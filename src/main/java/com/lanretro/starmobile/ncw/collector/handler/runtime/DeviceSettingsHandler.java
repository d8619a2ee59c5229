/*
 * Reads ring and media volume, screen brightness and a set of device toggles into a DeviceSettings
 * object and stores it under "shared_data_device_settings_info", where BatteryDrainHandler
 * attaches it to battery drop snapshots. Volumes and brightness are scaled to 0..100 through
 * clampPercent. Mobile data and Bluetooth are read only when their checks pass; otherwise the
 * DeviceSettings defaults stay. The vibration state comes from the VIBRATE_IN_SILENT setting when
 * the platform has that field, and from the ringer mode otherwise.
 */
package com.lanretro.starmobile.ncw.collector.handler.runtime;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.device.MobileDataUtils;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.DeviceSettings;
import com.lanretro.starmobile.ncw.collector.util.SystemSettings;

/**
 * Responsible for getting device related setting values
 *
 */
public final class DeviceSettingsHandler extends CollectorHandler {

    public DeviceSettingsHandler(final Intent intent) {
        super(intent);
    }

    /**
     * Clamps to 0..100 and narrows to int; e.g. 130 gives 100, -12 gives 0 and 45 stays 45.
     */
    private static int clampPercent(long val) {
        if (val > 100)
            val = 100;

        if (val < 0)
            val = 0;

        return (int)val;
    }

    @Override
    protected final void collect(DataStore dataStore) throws Exception {
        DeviceSettings info = new DeviceSettings();
        Context context = Collector.getContext();

        final int streamType = AudioManager.STREAM_RING;
        // Percent of the stream maximum with integer division: level 5 of 7 gives 500 / 7 = 71. A
        // maximum of 0 makes the long division throw ArithmeticException.
        info.ringVolume = clampPercent(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(streamType) * 100L / ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(streamType));

        long screenBrightness = SystemSettings.BrightnessSettings.getScreenBrightness(context);
        long screenDimBrightness = SystemSettings.BrightnessSettings.getBrightnessDim();
        long screenOnBrightness = SystemSettings.BrightnessSettings.getBrightnessOn();
        // Places the brightness between the dim and on levels: 128 with dim 20 and on 255 gives
        // 10800 / 235 = 45, and a value below dim clamps to 0. Equal dim and on levels make the
        // division throw ArithmeticException.
        info.screenBrightness = clampPercent((screenBrightness - screenDimBrightness) * 100L / (screenOnBrightness - screenDimBrightness));

        final int streamVolumeType = AudioManager.STREAM_MUSIC;
        info.mediaVolume = clampPercent(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(streamVolumeType) * 100L / ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(streamVolumeType));

        info.screenOffTimeout = SystemSettings.BrightnessSettings.getScreenOffTimeout(context);
        info.autoBrightness = SystemSettings.BrightnessSettings.isAutoBrightnessEnabled(context);
        info.wifiEnabled = SystemSettings.WifiSettings.isWifiEnabled(context);

        TelephonyManager mTelephonyManager = DeviceUtils.getTelephonyManager();
        // Read only when a telephony manager exists and reports a device id. Otherwise the
        // DeviceSettings default remains, as it does where the platform refuses the device id
        // (Android 10 and newer throw SecurityException to ordinary apps).
        try {
            if(mTelephonyManager!= null && mTelephonyManager.getDeviceId() != null) {
                 info.mobileDataEnabled = MobileDataUtils.isMobileDataEnabled(context);
            }
        } catch (SecurityException e) {
            // the default remains
        }

        // Without the BLUETOOTH permission bluetoothEnabled keeps its default.
        if (PermissionChecker.hasPermission("android.permission.BLUETOOTH")) {
            info.bluetoothEnabled = SystemSettings.BluetoothSettings.isBluetoothEnabled(context);
        }

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True only for VIBRATE_SETTING_ON; the only-in-silent setting counts as false here.
        info.notificationVibrate = (am.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_ON);

        int mode;

        // Fall back to the ringer mode if the VIBRATE_IN_SILENT setting is not available
        String vibrateInSilentName = (String) SystemSettings.getStaticFieldOrNull(
                Settings.System.class, new String[]{"VIBRATE_IN_SILENT"});
        // The setting name is found by reflection; when the field exists its value is read with a
        // default of 1, so a missing row counts as vibrate-in-silent on.
        if (vibrateInSilentName != null) {
            boolean vibrateInSilent = Settings.System.getInt(
                    context.getContentResolver(), vibrateInSilentName,
                    1) == 1;
            int vibrateMode = am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);

            // mode encodes the pair: with silent vibration off it is 3 when ringer vibration is on
            // and 1 otherwise; with it on it is 0 when ringer vibration is on and 2 otherwise.
            if (vibrateInSilent == false) {
                if (vibrateMode == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
                    am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                            AudioManager.VIBRATE_SETTING_OFF);
                }
                if (vibrateMode == AudioManager.VIBRATE_SETTING_ON) {
                    mode = 3;
                } else {
                    mode = 1;
                }
            } else {
                if (vibrateMode == AudioManager.VIBRATE_SETTING_OFF) {
                    am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                            AudioManager.VIBRATE_SETTING_ONLY_SILENT);
                }
                if (vibrateMode == AudioManager.VIBRATE_SETTING_ON) {
                    mode = 0;
                } else {
                    mode = 2;
                }
            }
        } else {
            // The fallback yields only 0 or 1: a non-normal ringer counts as vibrating only in
            // vibrate mode, a normal ringer only when ringer vibration is set on.
            int mRingerMode = am.getRingerMode();
            boolean muteOrVibrate = mRingerMode != AudioManager.RINGER_MODE_NORMAL ? mRingerMode == AudioManager.RINGER_MODE_VIBRATE :
                    am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON;
            mode = muteOrVibrate ? 0 : 1;
        }

        // True when the ringer is not normal and mode is 2, or normal and mode is 3; in every
        // other case true only for mode 0. E.g. a normal ringer with mode 1 gives false, with mode
        // 3 gives true.
        info.vibrateEnabled = (SystemSettings.RingerSettings.isRingerNotNormal(context) ? mode != 2 : mode != 3) ? mode == 0 : true;
        info.airplaneMode = SystemSettings.AirplaneModeSettings.isAirplaneModeOn(context);
        info.hapticFeedback = SystemSettings.HapticSettings.isHapticFeedbackEnabled(context);
        info.ringerNotNormal = SystemSettings.RingerSettings.isRingerNotNormal(context);
        info.locationEnabled = SystemSettings.LocationSettings.isLocationEnabled(context);

        // auto rotation
        info.autoRotation = SystemSettings.AutoRotationSettings.isAutoRotationEnabled(context);

        // Each run replaces the previous entry under this key.
        dataStore.put("shared_data_device_settings_info", info);
    }
}
