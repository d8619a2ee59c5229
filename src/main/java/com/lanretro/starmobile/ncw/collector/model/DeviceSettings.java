package com.lanretro.starmobile.ncw.collector.model;

/**
 * Device settings read by DeviceSettingsHandler (volumes and brightness in percent); null where not read.
 */
public final class DeviceSettings {
    public Integer ringVolume = null;
    public Integer screenBrightness = null;
    public Integer mediaVolume = null;
    public Integer screenOffTimeout = null;
    public Boolean autoBrightness = null;
    public Boolean wifiEnabled = null;
    public Boolean mobileDataEnabled = null;
    public Boolean bluetoothEnabled = null;
    public Boolean notificationVibrate = null;
    public Boolean vibrateEnabled = null;
    public Boolean airplaneMode = null;
    public Boolean hapticFeedback = null;
    public Boolean ringerNotNormal = null;
    public Boolean locationEnabled = null;
    public Boolean autoRotation = null;
    public Integer ringerVolume = null;
    public Boolean screenBrightnessAuto = null;
    public Boolean firstToggle = null;
    public Boolean secondToggle = null;
    public Boolean thirdToggle = null;
    public Boolean fourthToggle = null;
    public Boolean fifthToggle = null;
    public Boolean sixthToggle = null;
    public Boolean seventhToggle = null;
    public Boolean eighthToggle = null;
    public Boolean ninthToggle = null;
    public Boolean tenthToggle = null;
}
