/*
 * Stores and reads the app's persistent settings through the preferences supplied by
 * BaseSecuredSettingsService. Each typed getter and setter maps to one fixed key, and each getter
 * has a default for when that key is absent. init captures whether this process started on a first
 * launch and then records launch data. migrateSettings turns legacy keys into current ones, and
 * clearObsoleteSettings later deletes many of those legacy keys, so the migrations have to run
 * before the cleanup. Some defaults come from other services: several notification toggles follow
 * the PremiumService trial state or usage-access checks. Linked cloud storages are kept as a
 * string set of encoded keys that are parsed back into connectors when read.
 */
package com.avast.android.cleaner.service.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.cleaner.accessibility.InterstitialAccessibilityActivity;
import com.avast.android.cleaner.appInfo.AppInfo;
import com.avast.android.cleaner.core.Flavor;
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment;
import com.avast.android.cleaner.notifications.notification.scheduled.applications.BaseUnusedAppsNotification;
import com.avast.android.cleaner.notifications.notification.scheduled.applications.LeastUsedAppNotification;
import com.avast.android.cleaner.storage.util.StorageSettings;
import com.avast.android.cleaner.subscription.premiumService.PremiumService;
import com.avast.android.cleaner.themes.ThemePackage;
import com.avast.android.cleaner.util.TimeUtil;
import com.avast.android.cleanercore.adviser.advices.Advice;
import com.avast.android.cleanercore.cloud.enums.CloudStorage;
import com.avast.android.cleanercore.cloud.service.CloudConnectorProvider;
import com.avast.android.lib.cloud.ICloudConnector;

import dev.zacsweers.metro.Provider;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.services.BaseSecuredSettingsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lint is told to accept editors that do not end in commit() or apply(), because most writes in
 * this class end with the editor's save() instead, which the CommitPrefEdits check does not
 * recognise.
 */
@SuppressLint("CommitPrefEdits")
public final class AppSettingsService extends BaseSecuredSettingsService {

    /**
     * Supplies the running app's version code and name. recordLaunchInfo stores them as the first
     * version, and saveInstalledVersionInfo stores them as the last launched version.
     */
    private final AppInfo appInfo;

    private final QuickCleanSettingsMigration quickCleanMigration;
    private final OnboardingSettingsMigration onboardingMigration;
    private final TrackingSettingsMigration trackingMigration;
    private final StorageSettings storageSettings;
    /**
     * Held as an untyped provider and only invoked inside isNotPremium, where the result is cast
     * to PremiumService. The premium service is therefore looked up each time a default is
     * computed, not once at construction.
     */
    private final Provider premiumServiceProvider;

    /**
     * Snapshot of isFirstLaunch taken by init before recordLaunchInfo writes FIRST_LAUNCH_TIME. It
     * stays false if init has not run yet.
     */
    private boolean firstLaunchHandled = false;

    public AppSettingsService(Context context, AppInfo appInfo,
                               QuickCleanSettingsMigration quickCleanMigration,
                               OnboardingSettingsMigration onboardingMigration,
                               TrackingSettingsMigration trackingMigration,
                               StorageSettings storageSettings,
                               Provider premiumServiceProvider) {
        // The base class receives the context, and getEncryptKeyPassword later reads the inherited
        // context field to get the package name.
        super(context);
        this.appInfo = appInfo;
        this.quickCleanMigration = quickCleanMigration;
        this.onboardingMigration = onboardingMigration;
        this.trackingMigration = trackingMigration;
        this.storageSettings = storageSettings;
        this.premiumServiceProvider = premiumServiceProvider;
    }

    @Override
    protected String getEncryptKeyPassword() {
        // The result joins three parts: a fixed prefix, the application's package name and a fixed
        // suffix. The same code installed under a different package name therefore yields a
        // different password.
        return "ENCRYPT_KEY_PASSWORD_PLACEHOLDER" + context.getApplicationContext().getPackageName() + "eu.inmite.android.fw.services.BaseSecuredSettingsService";
    }

    public boolean alwaysAllowed() {
        return true;
    }

    /**
     * The order of these two steps matters. isFirstLaunch is read while FIRST_LAUNCH_TIME is still
     * 0, and recordLaunchInfo then stores a real time. Reversing them would make wasFirstLaunch
     * return false even on a genuine first launch.
     */
    public void init() {
        firstLaunchHandled = isFirstLaunch();
        recordLaunchInfo();
    }

    /**
     * Runs the injected migrations and the local legacy conversions in a fixed order. The
     * notification and secondary-storage migrations read legacy keys that clearObsoleteSettings
     * deletes, so calling clearObsoleteSettings first would leave those migrations with nothing to
     * convert.
     */
    public void migrateSettings() {
        onboardingMigration.migrate();
        trackingMigration.migrate();
        migrateAutoCleanFrequency();
        migrateAutoCleanNotificationSize();
        migrateNotificationPrefs();
        migrateSecondaryStorageScan();
        quickCleanMigration.migrate();
    }

    /**
     * The secured preferences these settings are stored in; migrations read and remove keys there.
     */
    public SharedPreferences getSecurePreferences() {
        return getPreferences();
    }

    /**
     * The listener is attached to the same preferences object every getter and setter here uses,
     * so it sees changes to any key of this class. The same instance must be passed to
     * unregisterOnChangeListener to detach it.
     */
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Only recordLaunchInfo calls this, and only for installs that have a first launch time but no
     * recorded first version.
     */
    private void setLegacyUserUpdateTime(long time) {
        getPreferences().edit().putLong("LEGACY_USER_UPDATE_TIME", time).save();
    }

    /**
     * Returns the value captured in init, not the current stored state. It therefore stays true
     * for the rest of the process that handled the first launch, even after FIRST_LAUNCH_TIME has
     * been written.
     */
    public boolean wasFirstLaunch() {
        return firstLaunchHandled;
    }

    /**
     * A stored first launch time of 0, or no stored value at all, counts as never launched.
     * setFirstLaunchTime(0) would therefore make the next init treat the app as freshly installed.
     */
    private boolean isFirstLaunch() {
        return getPreferences().getLong("FIRST_LAUNCH_TIME", 0) == 0;
    }

    public void setFirstLaunchTime(long time) {
        getPreferences().edit().putLong("FIRST_LAUNCH_TIME", time).save();
    }

    public void setLastLicenseActivationTime(long time) {
        getPreferences().edit().putLong("PREF_LAST_LICENSE_ACTIVATION_TIME", time).save();
    }

    public long getLastLicenseActivationTime() {
        return getPreferences().getLong("PREF_LAST_LICENSE_ACTIVATION_TIME", 0);
    }

    public void setLicenseId(String licenseId) {
        getPreferences().edit().putString("PREF_LICENSE_ID", licenseId).save();
    }

    public String getLicenseId() {
        return getPreferences().getString("PREF_LICENSE_ID", null);
    }

    public void setWalletKey(String walletKey) {
        getPreferences().edit().putString("PREF_WALLET_KEY", walletKey).save();
    }

    public String getWalletKey() {
        return getPreferences().getString("PREF_WALLET_KEY", null);
    }

    public void setInstallReferrer(String installReferrer) {
        getPreferences().edit().putString("PREF_INSTALL_REFERRER", installReferrer).save();
    }

    public String getInstallReferrer() {
        // When no referrer was ever stored, this fixed marker string is returned instead of null,
        // so callers can always parse the result.
        return getPreferences().getString("PREF_INSTALL_REFERRER", "utm_source=failed");
    }

    public long getLastDisplayedInterstitialTime() {
        return getPreferences().getLong("PREF_LAST_DISPLAYED_INTERSTIAIL_TIME", 0L);
    }

    public void setLastDisplayedInterstitialTime(long time) {
        getPreferences().edit().putLong("PREF_LAST_DISPLAYED_INTERSTIAIL_TIME", time).save();
    }

    public long getAppOpenInterstitialLastShownDate() {
        return getPreferences().getLong("APP_OPEN_INTERSTITIAL_LAST_SHOWN_DATE", 0L);
    }

    public void setAppOpenInterstitialLastShownDate(long date) {
        getPreferences().edit().putLong("APP_OPEN_INTERSTITIAL_LAST_SHOWN_DATE", date).save();
    }

    // The stored flag is the passed value.
    public void setShowAnalysisPreferencesFirstUseHint(boolean showAnalysisPreferencesFirstUseHint) {
        getPreferences().edit().putBoolean("PREF_SHOW_ANALYSIS_PREFERENCES_FIRST_USE_HINT", showAnalysisPreferencesFirstUseHint).save();
    }

    public boolean isShowAnalysisPreferencesFirstUseHint() {
        return getPreferences().getBoolean("PREF_SHOW_ANALYSIS_PREFERENCES_FIRST_USE_HINT", true);
    }

    public boolean isNpsSurveyShown() {
        return getPreferences().getBoolean("PREF_NPS_SURVEY_SHOWN", false);
    }

    public void setNpsSurveyShown(boolean npsSurveyShown) {
        // The date is written in a separate edit and is always the current date. It is updated
        // even when the flag is set to false.
        getPreferences().edit().putBoolean("PREF_NPS_SURVEY_SHOWN", npsSurveyShown).save();
        getPreferences().edit().putLong("NPS_SURVEY_SHOWN_DATE", TimeUtil.getCurrentDate()).save();
    }

    public boolean isDrawerOpened() {
        return getPreferences().getBoolean("PREF_DRAWER_OPENED", false);
    }

    public void setDrawerOpened(boolean drawerOpened) {
        getPreferences().edit().putBoolean("PREF_DRAWER_OPENED", drawerOpened).save();
    }

    /**
     * Stores that the user ticked the checkbox of the confirmation dialog (DialogHelper).
     */
    public void setCheckboxDialogChecked() {
        getPreferences().edit().putBoolean("PREF_CHECKBOX_DIALOG_CHECKED", true).save();
    }

    public int getAnalysisPreferencePosition(SettingsAnalysisPreferencesFragment.AnalysisPreferences setting) {
        // The key is "PREF_" plus the enum constant's name, so renaming a constant orphans its
        // stored position and the setting falls back to getDefaultPosition().
        return getPreferences().getInt("PREF_" + setting.name(), setting.getDefaultPosition());
    }

    public void setAnalysisPreferencePosition(SettingsAnalysisPreferencesFragment.AnalysisPreferences setting, int position) {
        getPreferences().edit().putInt("PREF_" + setting.name(), position).save();
    }

    public void setAutoCleanAppData(Set data) {
        getPreferences().edit().putStringSet("PREF_AUTO_CLEAN_APP_DATA", data).save();
    }

    public Set getAutoCleanAppData() {
        // A new empty set is returned when nothing is stored, so callers never receive null for an
        // absent key.
        return getPreferences().getStringSet("PREF_AUTO_CLEAN_APP_DATA", new HashSet());
    }

    public String getAutoCleanDownloadsAge() {
        return getPreferences().getString("PREF_AUTO_CLEAN_DOWNLOADS_AGE", "1M");
    }

    public void setAutoCleanDownloadsAge(String age) {
        getPreferences().edit().putString("PREF_AUTO_CLEAN_DOWNLOADS_AGE", age).save();
    }

    public Set getAutoCleanDownloads() {
        return getPreferences().getStringSet("PREF_AUTO_CLEAN_DOWNLOADS", new HashSet());
    }

    public void setAutoCleanDownloads(Set items) {
        getPreferences().edit().putStringSet("PREF_AUTO_CLEAN_DOWNLOADS", items).save();
    }

    public Map getAllSettings() {
        return getPreferences().getAll();
    }

    public void setAutoCleanImages(Set items) {
        getPreferences().edit().putStringSet("PREF_AUTO_CLEAN_IMAGES", items).save();
    }

    public Set getAutoCleanImages() {
        return getPreferences().getStringSet("PREF_AUTO_CLEAN_IMAGES", new HashSet());
    }

    public String getAutoCleanImagesPhotosAge() {
        return getPreferences().getString("PREF_AUTO_CLEAN_IMAGES_PHOTOS_AGE", "1M");
    }

    public void setAutoCleanImagesPhotosAge(String age) {
        getPreferences().edit().putString("PREF_AUTO_CLEAN_IMAGES_PHOTOS_AGE", age).save();
    }

    public String getAutoCleanImagesScreenshotsAge() {
        return getPreferences().getString("PREF_AUTO_CLEAN_IMAGES_SCREENSHOTS_AGE", "1M");
    }

    public void setAutoCleanImagesScreenshotsAge(String age) {
        getPreferences().edit().putString("PREF_AUTO_CLEAN_IMAGES_SCREENSHOTS_AGE", age).save();
    }

    // Converts the legacy index-based auto clean time into a frequency code.
    private void migrateAutoCleanFrequency() {
        String frequency;
        // Legacy index mapping, with -1 meaning the key is missing: 0 becomes "1D", 1 or 2 becomes
        // "3D", and 3 becomes "1W". Any other value, including the missing case, leaves frequency
        // null. For example, a stored 2 ends up as "3D" under PREF_AUTO_CLEAN_FREQUENCY.
        int legacyValue = getPreferences().getInt("PREF_AUTOMATIC_SAFE_CLEAN_TIME", -1);
        if (legacyValue != 0) {
            if (legacyValue == 1 || legacyValue == 2) {
                frequency = "3D";
            } else if (legacyValue != 3) {
                frequency = null;
            } else {
                frequency = "1W";
            }
        } else {
            frequency = "1D";
        }
        // The legacy key is removed only when a mapping was found. A later call then reads -1 and
        // does nothing, so repeated migrations are harmless. An unmapped stored value such as 7 is
        // left in place untouched.
        if (frequency != null) {
            getPreferences().edit().remove("PREF_AUTOMATIC_SAFE_CLEAN_TIME").save();
            setAutoCleanFrequency(frequency);
        }
    }

    public String getAutoCleanFrequency() {
        // An empty string means no frequency has been stored, either by the user or by
        // migrateAutoCleanFrequency.
        return getPreferences().getString("PREF_AUTO_CLEAN_FREQUENCY", "");
    }

    public void setAutoCleanFrequency(String autoCleanFrequency) {
        getPreferences().edit().putString("PREF_AUTO_CLEAN_FREQUENCY", autoCleanFrequency).save();
    }

    private void migrateAutoCleanNotificationSize() {
        // The legacy key is removed below in the same edit, so this guard makes the conversion
        // happen at most once.
        if (!getPreferences().contains("PREF_AUTOMATIC_SAFE_CLEAN_NOTIFICATION_ENABLED")) {
            return;
        }
        // An enabled legacy toggle becomes the size threshold 50, matching the default of
        // getAutoCleanSizeNotification. A disabled one becomes -1.
        int size = getPreferences().getBoolean("PREF_AUTOMATIC_SAFE_CLEAN_NOTIFICATION_ENABLED", true) ? 50 : -1;
        getPreferences().edit().remove("PREF_AUTOMATIC_SAFE_CLEAN_NOTIFICATION_ENABLED").putInt("PREF_AUTO_CLEAN_SIZE_NOTIFICATION", size).save();
    }

    public long getAutoCleanNextScheduleTime() {
        // -1 means no next run has been scheduled yet.
        return getPreferences().getLong("PREF_AUTO_CLEAN_NEXT_SCHEDULE_TIME", -1L);
    }

    public void setAutoCleanNextScheduleTime(long millis) {
        getPreferences().edit().putLong("PREF_AUTO_CLEAN_NEXT_SCHEDULE_TIME", millis).save();
    }

    public int getAutoCleanSizeNotification() {
        return getPreferences().getInt("PREF_AUTO_CLEAN_SIZE_NOTIFICATION", 50);
    }

    public void setAutoCleanSizeNotification(int size) {
        getPreferences().edit().putInt("PREF_AUTO_CLEAN_SIZE_NOTIFICATION", size).save();
    }

    public int getPhotoOptimizerSetting() {
        return getPreferences().getInt("PHOTO_OPTIMIZER_SETTING", 1);
    }

    public void setPhotoOptimizerSetting(int setting) {
        getPreferences().edit().putInt("PHOTO_OPTIMIZER_SETTING", setting).save();
    }

    public String getOptimizerActionWithOriginals() {
        return getPreferences().getString("PREF_OPTIMIZER_ACTION_WITH_ORIGINALS", null);
    }

    public void setOptimizerActionWithOriginals(String data) {
        getPreferences().edit().putString("PREF_OPTIMIZER_ACTION_WITH_ORIGINALS", data).save();
    }

    public boolean isCloudBackupWifiOnly() {
        return getPreferences().getBoolean("CLOUD_BACKUP_WIFI_ONLY", true);
    }

    public void setCloudBackupWifiOnly(boolean cloudBackupWifiOnly) {
        getPreferences().edit().putBoolean("CLOUD_BACKUP_WIFI_ONLY", cloudBackupWifiOnly).save();
    }

    public boolean isUploadOnlyWhenCharging() {
        return getPreferences().getBoolean("CLOUD_UPLOAD_ONLY_WHEN_CHARGING", false);
    }

    public boolean isCloudEnabled() {
        return getPreferences().getBoolean("CLOUD_ENABLED", false);
    }

    public void setCloudEnabled(boolean cloudEnabled) {
        getPreferences().edit().putBoolean("CLOUD_ENABLED", cloudEnabled).save();
    }

    public boolean isUploadDialogDeclined() {
        return getPreferences().getBoolean("CLOUD_UPLOAD_DIALOG_DECLINED", false);
    }

    public void setUploadDialogDeclined(boolean declined) {
        getPreferences().edit().putBoolean("CLOUD_UPLOAD_DIALOG_DECLINED", declined).save();
    }

    public boolean isCloudUploadRunning() {
        return getPreferences().getBoolean("CLOUD_UPLOAD_RUNNING", false);
    }

    public void setUploadRunning(boolean running) {
        getPreferences().edit().putBoolean("CLOUD_UPLOAD_RUNNING", running).save();
    }

    public boolean isIgnoreInfoNeeded() {
        return getPreferences().getBoolean("IGNORE_INFO_NEEDED", true);
    }

    public void setIgnoreInfoShown() {
        getPreferences().edit().putBoolean("IGNORE_INFO_NEEDED", false).save();
    }

    public void setBatteryNotificationsEnabled(boolean enabled) {
        setBatteryMonitoringNotificationEnabled(enabled);
    }

    public boolean isUsefulCacheDialogShown() {
        return getPreferences().getBoolean("USEFUL_CACHE_DIALOG_SHOWN", false);
    }

    public boolean isOnboardingFinished() {
        return getPreferences().getBoolean("PREF_ONBOARDING_FINISHED", false);
    }

    public void setOnboardingFinished(boolean onboardingFinished) {
        getPreferences().edit().putBoolean("PREF_ONBOARDING_FINISHED", onboardingFinished).save();
    }

    public ICloudConnector getOptimizerSelectedCloud() {
        // Returns null both when nothing is stored and when the stored key cannot be parsed into a
        // connector.
        String string = getPreferences().getString("PREF_OPTIMIZER_SELECTED_CLOUD", null);
        if (string == null) {
            return null;
        }
        return parseCloudConnector(string);
    }

    public void setOptimizerSelectedCloud(ICloudConnector connector) {
        // The connector is stored in the same encoded form as the linked-storage entries. Passing
        // null writes a null string, and getOptimizerSelectedCloud then reads that back as null.
        String string = connector != null ? buildCloudKey(CloudStorage.getByConnector(connector), connector.getTag()) : null;
        getPreferences().edit().putString("PREF_OPTIMIZER_SELECTED_CLOUD", string).save();
    }

    public boolean isDeleteFilesAfterMovingToCloud() {
        return getPreferences().getBoolean("delete_files_after_moving_to_cloud", true);
    }

    public void setDeleteFilesAfterMovingToCloud(boolean deleteFiles) {
        getPreferences().edit().putBoolean("delete_files_after_moving_to_cloud", deleteFiles).save();
    }

    public int getPhotoOptimizerExportFormat() {
        return getPreferences().getInt("PHOTO_OPTIMIZER_EXPORT_FORMAT", 0);
    }

    public void setPhotoOptimizerExportFormat(int format) {
        getPreferences().edit().putInt("PHOTO_OPTIMIZER_EXPORT_FORMAT", format).save();
    }

    // Merges a legacy toggle and its variant toggle into the new notification key.
    private void migrateNotificationPref(String oldKey, boolean isBooleanPref, String variantKey, String newKey) {
        // The migration runs if either legacy key exists. A missing counterpart is treated as
        // enabled, so a lone disabled key is enough to switch the new notification off.
        if (getPreferences().contains(oldKey) || getPreferences().contains(variantKey)) {
            boolean variantEnabled;
            // Int-based legacy toggles count as enabled when positive, and a missing int defaults
            // to 1 (enabled). For example, a stored 0 gives false and a stored 2 gives true.
            boolean oldEnabled = isBooleanPref ? getPreferences().getBoolean(oldKey, true) : isPositive(getPreferences().getInt(oldKey, 1));
            // Variant keys may have been stored as booleans or as ints. The boolean read is tried
            // first, and on a type mismatch the same key is re-read as an int and judged with
            // isPositive.
            try {
                variantEnabled = getPreferences().getBoolean(variantKey, true);
            } catch (ClassCastException e) {
                variantEnabled = isPositive(getPreferences().getInt(variantKey, boolToInt(true)));
            }
            // The new key is enabled only when both legacy values are enabled. For example, old
            // enabled with variant 0 gives false. The legacy keys are not removed here, so each
            // call rewrites the new key for as long as they exist.
            getPreferences().edit().putBoolean(newKey, oldEnabled && variantEnabled).save();
        }
    }

    /**
     * One legacy pair can feed several new keys; for example, HIBERNATION_WARNING contributes to
     * both battery and data notifications. Every legacy key read here also appears in
     * clearObsoleteSettings.
     */
    private void migrateNotificationPrefs() {
        migrateNotificationPref("LOW_STORAGE_WARNING", false, "LOW_STORAGE_WARNING_VARIANT_low-storage-technical", "LOW_STORAGE_NOTIFICATION");
        migrateNotificationPref("DISPOSABLE_DATA_WARNING", false, "UNNECESSARY_DATA_WARNING_VARIANT_unnecessary-data-technical", "UNNECESSARY_DATA_NOTIFICATION");
        migrateNotificationPref("UNUSED_APPS_WARNING", false, "UNUSED_APPS_WARNING_VARIANT_unused-apps-alerting", "UNUSED_APPS_NOTIFICATION");
        migrateNotificationPref("HIBERNATION_WARNING", true, "HIBERNATION_WARNING_VARIANT_battery-impact", "BATTERY_DRAINERS_NOTIFICATION");
        migrateNotificationPref("HIBERNATION_WARNING", true, "HIBERNATION_WARNING_VARIANT_data-impact", "DATA_CONSUMERS_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_large-apps", "LARGE_APPS_NOTIFICATION");
        migrateNotificationPref("UNUSED_APPS_WARNING", false, "UNUSED_APPS_WARNING_VARIANT_unused-apps-alerting", "UNUSED_SYSTEM_APPS_NOTIFICATION");
        migrateNotificationPref("SINGLE_APP", true, "SINGLE_APP_VARIANT_PREFIXapp-not-opened", "LEAST_USED_APP_NOTIFICATION");
        migrateNotificationPref("SINGLE_APP", true, "SINGLE_APP_VARIANT_PREFIXapp-disk-space", "BIGGEST_APP_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_screenshots", "SCREENSHOTS_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_old-photos", "OLD_PHOTOS_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_downloads", "DOWNLOADS_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_big-files", "LARGE_FILES_NOTIFICATION");
        migrateNotificationPref("PREF_LAST_RESORT_NOTIFICATION", false, "PREF_LAST_RESORT_NOTIFICATION_VARIANT_large-video", "LARGE_VIDEOS_NOTIFICATION");
        migrateNotificationPref("WEEKEND_CLEANING", false, "WEEKEND_CLEANUP_WARNING_VARIANT_weekend-cleanup-default", "CLEANING_TIPS_NOTIFICATION");
    }

    private void migrateSecondaryStorageScan() {
        // Only an enabled legacy flag is carried over. A false or missing flag leaves the value in
        // StorageSettings as it is, and the legacy key itself is removed only by
        // clearObsoleteSettings.
        if (getPreferences().getBoolean("SECONDARY_STORAGE_SCAN_ENABLED", false)) {
            storageSettings.getSecondaryStorageScanEnabled().setBlocking(true);
        }
    }

    public boolean isAutomaticSafeCleanEnabled() {
        return getPreferences().getBoolean("PREF_AUTOMATIC_SAFE_CLEAN_ENABLED", false);
    }

    public void setAutomaticSafeCleanEnabled(boolean autoCleanEnabled) {
        getPreferences().edit().putBoolean("PREF_AUTOMATIC_SAFE_CLEAN_ENABLED", autoCleanEnabled).save();
    }

    public boolean isPhotoOptimizerWarningEnabled() {
        // The warning flag is stored as an int. Without a stored value the default follows
        // isNotPremium, so during an active trial the default is 0 and the method returns false.
        return isPositive(getPreferences().getInt("PHOTO_OPTIMIZER_WARNING", boolToInt(isNotPremium())));
    }

    public void setPhotoOptimizerWarning(boolean enabled) {
        getPreferences().edit().putInt("PHOTO_OPTIMIZER_WARNING", boolToInt(enabled)).save();
    }

    public boolean canShowHeicWarning() {
        return getPreferences().getBoolean("PHOTO_OPTIMIZER_CAN_SHOW_HEIC_WARNING", true);
    }

    public void setPhotoOptimizerCanShowHeicWarning(boolean canShow) {
        getPreferences().edit().putBoolean("PHOTO_OPTIMIZER_CAN_SHOW_HEIC_WARNING", canShow).save();
    }

    public boolean isDuplicatePhotosWarningEnabled() {
        return isPositive(getPreferences().getInt("PREF_DUPLICATE_PHOTOS_WARNING", boolToInt(isNotPremium())));
    }

    public void setDuplicatePhotosWarning(boolean enabled) {
        getPreferences().edit().putInt("PREF_DUPLICATE_PHOTOS_WARNING", boolToInt(enabled)).save();
    }

    public boolean isBadPhotosWarningEnabled() {
        return isPositive(getPreferences().getInt("PREF_BAD_PHOTOS_WARNING", boolToInt(isNotPremium())));
    }

    public void setBadPhotosWarning(boolean enabled) {
        getPreferences().edit().putInt("PREF_BAD_PHOTOS_WARNING", boolToInt(enabled)).save();
    }

    public boolean isPhotoAnalysisEnabled() {
        return getPreferences().getBoolean("PHOTO_ANALYSIS_ENABLED", true);
    }

    public void setPhotoAnalysisEnabled(boolean photoAnalysisEnabled) {
        getPreferences().edit().putBoolean("PHOTO_ANALYSIS_ENABLED", photoAnalysisEnabled).save();
    }

    public boolean isPhotoAnalysisNotificationSent() {
        return getPreferences().getBoolean("PHOTO_ANALYSIS_NOTIFICATION_SENT", false);
    }

    public void markPhotoAnalysisNotificationSent() {
        getPreferences().edit().putBoolean("PHOTO_ANALYSIS_NOTIFICATION_SENT", true).save();
    }

    public void setGroupState(String key, boolean state) {
        // Group states live under keys that share one prefix, built by groupStateKey, and
        // getGroupState reads them back with a caller-supplied default.
        getPreferences().edit().putBoolean(groupStateKey(key), state).save();
    }

    private static String groupStateKey(String key) {
        return "group_state_auto_clean_" + key;
    }

    public boolean isOldPhotosNotificationEnabled() {
        // This and the following result-type notification toggles default to on only when no trial
        // is active, as decided by isNotPremium. An explicit stored value always wins over that
        // default.
        return getPreferences().getBoolean("OLD_PHOTOS_NOTIFICATION", isNotPremium());
    }

    public void setOldPhotosNotification(boolean enabled) {
        getPreferences().edit().putBoolean("OLD_PHOTOS_NOTIFICATION", enabled).save();
    }

    public boolean isScreenshotsNotificationEnabled() {
        return getPreferences().getBoolean("SCREENSHOTS_NOTIFICATION", isNotPremium());
    }

    public void setScreenshotsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("SCREENSHOTS_NOTIFICATION", enabled).save();
    }

    public boolean isDownloadsNotificationEnabled() {
        return getPreferences().getBoolean("DOWNLOADS_NOTIFICATION", isNotPremium());
    }

    public void setDownloadsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("DOWNLOADS_NOTIFICATION", enabled).save();
    }

    public boolean isLargeFilesNotificationEnabled() {
        return getPreferences().getBoolean("LARGE_FILES_NOTIFICATION", isNotPremium());
    }

    public void setLargeFilesNotification(boolean enabled) {
        getPreferences().edit().putBoolean("LARGE_FILES_NOTIFICATION", enabled).save();
    }

    public boolean isLargeVideosNotificationEnabled() {
        return getPreferences().getBoolean("LARGE_VIDEOS_NOTIFICATION", isNotPremium());
    }

    public void setLargeVideosNotification(boolean enabled) {
        getPreferences().edit().putBoolean("LARGE_VIDEOS_NOTIFICATION", enabled).save();
    }

    public boolean isLargeAppsNotificationEnabled() {
        return getPreferences().getBoolean("LARGE_APPS_NOTIFICATION", isNotPremium());
    }

    public void setLargeAppsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("LARGE_APPS_NOTIFICATION", enabled).save();
    }

    public boolean isCleaningTipsNotificationEnabled() {
        return getPreferences().getBoolean("CLEANING_TIPS_NOTIFICATION", isNotPremium());
    }

    public void setCleaningTipsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("CLEANING_TIPS_NOTIFICATION", enabled).save();
    }

    public boolean isLowStorageNotificationEnabled() {
        // The low-storage, unnecessary-data, battery-drainer, data-consumer and biggest-app
        // toggles default to on regardless of premium state.
        return getPreferences().getBoolean("LOW_STORAGE_NOTIFICATION", true);
    }

    public void setLowStorageNotification(boolean enabled) {
        getPreferences().edit().putBoolean("LOW_STORAGE_NOTIFICATION", enabled).save();
    }

    public boolean isUnnecessaryDataNotificationEnabled() {
        return getPreferences().getBoolean("UNNECESSARY_DATA_NOTIFICATION", true);
    }

    public void setUnnecessaryDataNotification(boolean enabled) {
        getPreferences().edit().putBoolean("UNNECESSARY_DATA_NOTIFICATION", enabled).save();
    }

    public long getUnnecessaryDataSize() {
        return getPreferences().getLong("UNNECESSARY_DATA_SIZE", 0);
    }

    public boolean getUnnecessaryDataIgnored() {
        return getPreferences().getBoolean("UNNECESSARY_DATA_IGNORED", false);
    }

    public boolean isUnusedAppsNotificationEnabled() {
        // Without a stored choice, the unused-apps toggles follow whether usage access is
        // currently granted, so the effective value can change when the user grants or revokes
        // that access.
        return getPreferences().getBoolean("UNUSED_APPS_NOTIFICATION", BaseUnusedAppsNotification.isUsageAccessGranted());
    }

    public void setUnusedAppsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("UNUSED_APPS_NOTIFICATION", enabled).save();
    }

    public boolean isUnusedSystemAppsNotificationEnabled() {
        return getPreferences().getBoolean("UNUSED_SYSTEM_APPS_NOTIFICATION", BaseUnusedAppsNotification.isUsageAccessGranted());
    }

    public void setUnusedSystemAppsNotification(boolean enabled) {
        getPreferences().edit().putBoolean("UNUSED_SYSTEM_APPS_NOTIFICATION", enabled).save();
    }

    public boolean isBatteryDrainersNotificationEnabled() {
        return getPreferences().getBoolean("BATTERY_DRAINERS_NOTIFICATION", true);
    }

    public void setBatteryDrainersNotification(boolean enabled) {
        getPreferences().edit().putBoolean("BATTERY_DRAINERS_NOTIFICATION", enabled).save();
    }

    public boolean isDataConsumersNotificationEnabled() {
        return getPreferences().getBoolean("DATA_CONSUMERS_NOTIFICATION", true);
    }

    public void setDataConsumersNotification(boolean enabled) {
        getPreferences().edit().putBoolean("DATA_CONSUMERS_NOTIFICATION", enabled).save();
    }

    public boolean isBiggestAppNotificationEnabled() {
        return getPreferences().getBoolean("BIGGEST_APP_NOTIFICATION", true);
    }

    public void setBiggestAppNotification(boolean biggestAppNotification) {
        getPreferences().edit().putBoolean("BIGGEST_APP_NOTIFICATION", biggestAppNotification).save();
    }

    public boolean isLeastUsedAppNotificationEnabled() {
        // Like the unused-apps toggles, this default follows current usage access until the user
        // stores an explicit value.
        return getPreferences().getBoolean("LEAST_USED_APP_NOTIFICATION", LeastUsedAppNotification.checkUsageAccess());
    }

    public void setLeastUsedAppNotification(boolean leastUsedAppNotification) {
        getPreferences().edit().putBoolean("LEAST_USED_APP_NOTIFICATION", leastUsedAppNotification).save();
    }

    public int getDrawerNotifiedVersion() {
        return getPreferences().getInt("PREF_DRAWER_NOTIFIED_VERSION", 0);
    }

    public void setDrawerNotifiedVersion(int drawerNotifiedVersion) {
        getPreferences().edit().putInt("PREF_DRAWER_NOTIFIED_VERSION", drawerNotifiedVersion).save();
    }

    public String getScheduledNotificationFrequency(String defaultValue) {
        return getPreferences().getString("SCHEDULED_NOTIFICATION_FREQUENCY", defaultValue);
    }

    public void setScheduledNotificationFrequency(String frequency) {
        getPreferences().edit().putString("SCHEDULED_NOTIFICATION_FREQUENCY", frequency).save();
    }

    public int getNewInstallsNotificationFrequency(int defaultValue) {
        return getPreferences().getInt("NEW_INSTALLS_NOTIFICATION_FREQUENCY", defaultValue);
    }

    public void setNewInstallsNotificationFrequency(int newInstallsNotificationFrequency) {
        getPreferences().edit().putInt("NEW_INSTALLS_NOTIFICATION_FREQUENCY", newInstallsNotificationFrequency).save();
    }

    public long getNextNewInstallsNotificationTimestamp() {
        return getPreferences().getLong("NEXT_NEW_INSTALLS_NOTIFICATION_TIMESTAMP", 0L);
    }

    public void setNextNewInstallsNotificationTimestamp(long timestamp) {
        getPreferences().edit().putLong("NEXT_NEW_INSTALLS_NOTIFICATION_TIMESTAMP", timestamp).save();
    }

    public boolean isScheduledNotificationsEnabled() {
        return getPreferences().getBoolean("SCHEDULED_NOTIFICATIONS_ENABLED", true);
    }

    public void setScheduledNotificationsEnabled(boolean scheduledNotificationsEnabled) {
        getPreferences().edit().putBoolean("SCHEDULED_NOTIFICATIONS_ENABLED", scheduledNotificationsEnabled).save();
    }

    public int getPersistedNotificationValue(String key, int defaultValue) {
        // Each caller-supplied key is namespaced with a fixed prefix, so arbitrary notification
        // identifiers cannot collide with the other settings here.
        return getPreferences().getInt("PERSISTED_NOTIFICATION_VALUE_" + key, defaultValue);
    }

    public void setPersistedNotificationValue(String key, int value) {
        getPreferences().edit().putInt("PERSISTED_NOTIFICATION_VALUE_" + key, value).save();
    }

    public long getNextScheduledNotificationTime() {
        return getPreferences().getLong("NEXT_SCHEDULED_NOTIFICATION_TIME", 0L);
    }

    public void setNextScheduledNotificationTime(long nextScheduledNotificationTime) {
        getPreferences().edit().putLong("NEXT_SCHEDULED_NOTIFICATION_TIME", nextScheduledNotificationTime).save();
    }

    public long getNextWeeklyReportNotificationTimestamp() {
        return getPreferences().getLong("NEXT_WEEKLY_REPORT_NOTIFICATION_TIMESTAMP", 0L);
    }

    public void setNextWeeklyReportNotificationTimestamp(long timestamp) {
        getPreferences().edit().putLong("NEXT_WEEKLY_REPORT_NOTIFICATION_TIMESTAMP", timestamp).save();
    }

    public int getWeeklyReportNotificationFrequency(int defaultValue) {
        return getPreferences().getInt("WEEKLY_REPORT_NOTIFICATION_FREQUENCY", defaultValue);
    }

    public void setWeeklyReportNotificationFrequency(int weeklyReportNotificationFrequency) {
        getPreferences().edit().putInt("WEEKLY_REPORT_NOTIFICATION_FREQUENCY", weeklyReportNotificationFrequency).save();
    }

    public boolean isQuickCleanRatingFeedbackSent() {
        return getPreferences().getBoolean("PREF_QUICK_CLEAN_RATING_FEEDBACK_SENT", false);
    }

    public void markQuickCleanRatingFeedbackSent() {
        getPreferences().edit().putBoolean("PREF_QUICK_CLEAN_RATING_FEEDBACK_SENT", true).save();
    }

    public long getQuickCleanRatingFeedbackLastShownTime() {
        return getPreferences().getLong("PREF_QUICK_CLEAN_RATING_FEEDBACK_LAST_SHOWN_TIME", 0L);
    }

    public void setQuickCleanRatingFeedbackLastShownTime(long currentTimeMillis) {
        getPreferences().edit().putLong("PREF_QUICK_CLEAN_RATING_FEEDBACK_LAST_SHOWN_TIME", currentTimeMillis).save();
    }

    public boolean isEulaReminderEnabled() {
        return getPreferences().getBoolean("EULA_REMINDER", true);
    }

    public void setEulaReminder(boolean eulaReminder) {
        getPreferences().edit().putBoolean("EULA_REMINDER", eulaReminder).commit();
    }

    public boolean isAdConsentReminderEnabled() {
        return getPreferences().getBoolean("AD_CONSENT_REMINDER", true);
    }

    public void setAdConsentReminder(boolean enabled) {
        getPreferences().edit().putBoolean("AD_CONSENT_REMINDER", enabled).commit();
    }

    public long getDuplicatePhotosNotif() {
        return getPreferences().getLong("DUPLICATE_PHOTOS_NOTIF", 0);
    }

    public void setDuplicatePhotosNotif(long time) {
        getPreferences().edit().putLong("DUPLICATE_PHOTOS_NOTIF", time).save();
    }

    public long getBadPhotosNotifTime() {
        return getPreferences().getLong("BAD_PHOTOS_NOTIF", 0L);
    }

    public void setBadPhotosNotifTime(long time) {
        getPreferences().edit().putLong("BAD_PHOTOS_NOTIF", time).save();
    }

    private void putOptionalBoolean(String key, Boolean value) {
        // A null value deletes the key, which returns the setting to its "never decided" state
        // rather than storing false.
        if (value == null) {
            getPreferences().edit().remove(key).save();
        } else {
            getPreferences().edit().putBoolean(key, value).save();
        }
    }

    private Boolean getOptionalBoolean(String key) {
        // This gives a three-state read: null when the key is absent, and otherwise the stored
        // boolean. The default passed to getBoolean is never used because contains was checked
        // first.
        if (getPreferences().contains(key)) {
            return getPreferences().getBoolean(key, true);
        }
        return null;
    }

    private boolean isPositive(int value) {
        // Only values above zero count as enabled, so both 0 and -1 read as disabled.
        return value > 0;
    }

    private int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

    public void setGdprFirstPartyAnalyticsConsent(Boolean consent) {
        putOptionalBoolean("PREF_GDPR_CONSENT_FIRST_PARTY_ANALYTICS", consent);
    }

    public Boolean getGdprFirstPartyAnalyticsConsent() {
        return getOptionalBoolean("PREF_GDPR_CONSENT_FIRST_PARTY_ANALYTICS");
    }

    public boolean hasGdprFirstPartyAnalyticsConsent() {
        Boolean consent = getGdprFirstPartyAnalyticsConsent();
        // A missing choice counts as consent; only an explicitly stored false returns false.
        return consent == null || consent;
    }

    public void setGdprProductMarketingConsent(Boolean consent) {
        putOptionalBoolean("PREF_GDPR_CONSENT_PRODUCT_MARKETING", consent);
    }

    public Boolean getGdprProductMarketingConsent() {
        return getOptionalBoolean("PREF_GDPR_CONSENT_PRODUCT_MARKETING");
    }

    public void setAnonymousAnalyticsConsent(Boolean consent) {
        putOptionalBoolean("PREF_ANONYMOUS_ANALYTICS", consent);
    }

    public Boolean getAnonymousAnalyticsConsent() {
        return getOptionalBoolean("PREF_ANONYMOUS_ANALYTICS");
    }

    public boolean isAnonymousAnalyticsAllowed() {
        Boolean anonymousAnalyticsAllowed = getAnonymousAnalyticsConsent();
        // As with first-party consent, an absent choice allows anonymous analytics, and only a
        // stored false denies it.
        return anonymousAnalyticsAllowed == null || anonymousAnalyticsAllowed;
    }

    public boolean isGdprConsentsUpdatedAtLeastOnce() {
        return getPreferences().getBoolean("PREF_GDPR_CONSENTS_UPDATED_AT_LEAST_ONCE", false);
    }

    public void markGdprConsentsUpdated() {
        getPreferences().edit().putBoolean("PREF_GDPR_CONSENTS_UPDATED_AT_LEAST_ONCE", true).save();
    }

    public void markGdprAdConsent() {
        getPreferences().edit().putBoolean("PREF_GDPR_AD_CONSENT", true).save();
    }

    public String getAccountUuid() {
        return getPreferences().getString("ACCOUNT_UUID", null);
    }

    public void setAccountUuid(String accountUuid) {
        getPreferences().edit().putString("ACCOUNT_UUID", accountUuid).save();
    }

    public Set getNotificationShownHistory() {
        Set history = new HashSet();
        // The three most recent notification ids are gathered into a set. Duplicates collapse, and
        // until three notifications have been pushed the empty-string default is also a member.
        history.add(getPreferences().getString("PREF_NOTIFICATION_SHOWN_LAST", ""));
        history.add(getPreferences().getString("PREF_NOTIFICATION_SHOWN_BEFORE_LAST", ""));
        history.add(getPreferences().getString("PREF_NOTIFICATION_SHOWN_BEFORE_BEFORE_LAST", ""));
        return history;
    }

    public void pushNotificationShown(String notificationId) {
        // Works as a three-slot shift register. The new id goes to the LAST slot, the old LAST
        // moves to BEFORE_LAST, and the old BEFORE_LAST moves to BEFORE_BEFORE_LAST, so the oldest
        // entry is dropped. For example, history A,B,C followed by a push of D gives D,A,B.
        String notif1 = getPreferences().getString("PREF_NOTIFICATION_SHOWN_LAST", "");
        String notif2 = getPreferences().getString("PREF_NOTIFICATION_SHOWN_BEFORE_LAST", "");
        getPreferences().edit()
                .putString("PREF_NOTIFICATION_SHOWN_LAST", notificationId)
                .putString("PREF_NOTIFICATION_SHOWN_BEFORE_LAST", notif1)
                .putString("PREF_NOTIFICATION_SHOWN_BEFORE_BEFORE_LAST", notif2)
                .save();
    }

    public boolean isThemeUnlocked(ThemePackage themePackage) {
        // Membership is checked against the theme's id string, so a theme keeps its unlocked state
        // only while its id stays the same.
        Set unlocked = new HashSet(getPreferences().getStringSet("PREF_UNLOCKED_THEMES", new HashSet()));
        return unlocked.contains(themePackage.getId());
    }

    public void unlockTheme(ThemePackage themePackage) {
        // The stored set is copied, the copy is extended, and the copy is written back, so the set
        // returned by getStringSet is never modified.
        Set unlocked = new HashSet(getPreferences().getStringSet("PREF_UNLOCKED_THEMES", new HashSet()));
        unlocked.add(themePackage.getId());
        getPreferences().edit().putStringSet("PREF_UNLOCKED_THEMES", unlocked).save();
    }

    public ThemePackage getSelectedThemePackage() {
        String id = getPreferences().getString("THEMES_OMNI", null);
        if (id != null) {
            // Looks for the entry whose id equals the stored string. A stored id that matches no
            // entry falls through to the flavor default, just as a missing one does.
            for (ThemePackage tp : ThemePackage.getEntries()) {
                if (tp.getId().equals(id)) {
                    return tp;
                }
            }
        }
        // Without a valid stored selection, internal and release flavors get LIGHT and every other
        // flavor gets DARK.
        if (Flavor.isInternal() || Flavor.isRelease()) {
            return ThemePackage.LIGHT;
        } else {
            return ThemePackage.DARK;
        }
    }

    public void setThemesOmni(String id) {
        getPreferences().edit().putString("THEMES_OMNI", id).save();
    }

    public void setThemeChanged(boolean themeChanged) {
        getPreferences().edit().putBoolean("THEME_CHANGED", themeChanged).save();
    }

    public void setHardcodedTestVariant(String audienceId, String variantTag) {
        getPreferences().edit().putString("HARDCODED_TEST_VARIANT_" + audienceId, variantTag).save();
    }

    public String getHardcodedTestVariant(String audienceId) {
        // Returns an empty string both when nothing is stored and when an empty tag was stored.
        // hasHardcodedTestVariant is the method that tells these two cases apart.
        return getPreferences().getString("HARDCODED_TEST_VARIANT_" + audienceId, "");
    }

    public boolean hasHardcodedTestVariant(String audienceId) {
        return getPreferences().contains("HARDCODED_TEST_VARIANT_" + audienceId);
    }

    public void setLastSeenWhatsNewVersion(String versionName) {
        getPreferences().edit().putString("LAST_SEEN_WHATS_NEW_VERSION", versionName).save();
    }

    public String getLastSeenWhatsNewVersion() {
        return getPreferences().getString("LAST_SEEN_WHATS_NEW_VERSION", "");
    }

    public void setLastShownWhatsNewNotificationVersion(String versionName) {
        getPreferences().edit().putString("LAST_SHOWN_WHATS_NEW_NOTIFICATION_VERSION", versionName).save();
    }

    public String getLastShownWhatsNewNotificationVersion() {
        return getPreferences().getString("LAST_SHOWN_WHATS_NEW_NOTIFICATION_VERSION", "");
    }

    public long getFirstLaunchTime() {
        return getPreferences().getLong("FIRST_LAUNCH_TIME", 0);
    }

    public void setLastPrivacyPolicyVersionSeen(String ppVersion) {
        getPreferences().edit().putString("LAST_PRIVACY_POLICY_VERSION_SEEN", ppVersion).save();
    }

    public String getLastPrivacyPolicyVersionSeen() {
        return getPreferences().getString("LAST_PRIVACY_POLICY_VERSION_SEEN", "");
    }

    public void setShownNotificationsCount(int count) {
        getPreferences().edit().putInt("PREF_SHOWN_NOTIFICATIONS_COUNT", count).save();
    }

    public int getShownNotificationsCount() {
        return getPreferences().getInt("PREF_SHOWN_NOTIFICATIONS_COUNT", 0);
    }

    public void setShownNotificationsDate(long date) {
        getPreferences().edit().putLong("PREF_SHOWN_NOTIFICATIONS_DATE", date).save();
    }

    public long getShownNotificationsDate() {
        return getPreferences().getLong("PREF_SHOWN_NOTIFICATIONS_DATE", 0L);
    }

    public boolean isLeftoversPopupEnabled(boolean defaultValue) {
        return isPositive(getPreferences().getInt("PREF_LEFTOVERS_POPUP", boolToInt(defaultValue)));
    }

    public void setLeftoversPopupEnabled(boolean enabled) {
        getPreferences().edit().putInt("PREF_LEFTOVERS_POPUP", boolToInt(enabled)).save();
    }

    public void setDontShowBackupWifiOnlyDialog(boolean dontShow) {
        getPreferences().edit().putBoolean("DONT_SHOW_BACKUP_WIFI_ONLY_DIALOG", dontShow).save();
    }

    public boolean isDontShowBackupWifiOnlyDialog() {
        return getPreferences().getBoolean("DONT_SHOW_BACKUP_WIFI_ONLY_DIALOG", false);
    }

    public boolean isBackupPausedByUser() {
        return getPreferences().getBoolean("BACKUP_PAUSED_BY_USER", false);
    }

    public void setBackupPausedByUser(boolean pause) {
        getPreferences().edit().putBoolean("BACKUP_PAUSED_BY_USER", pause).save();
    }

    public boolean isKeySingularDeviceIdSent() {
        return getPreferences().getBoolean("KEY_SINGULAR_DEVICE_ID_SENT", false);
    }

    public void markSingularDeviceIdSent() {
        getPreferences().edit().putBoolean("KEY_SINGULAR_DEVICE_ID_SENT", true).save();
    }

    public String getSingularUid() {
        return getPreferences().getString("KEY_SINGULAR_UID", null);
    }

    public void setSingularUid(String uid) {
        getPreferences().edit().putString("KEY_SINGULAR_UID", uid).save();
    }

    public boolean isCcaMultiDeviceDashboardCardConsumed() {
        return getPreferences().getBoolean("CCA_MULTI_DEVICE_DASHBOARD_CARD_CONSUMED", false);
    }

    public void setCcaMultiDeviceDashboardCardConsumed() {
        getPreferences().edit().putBoolean("CCA_MULTI_DEVICE_DASHBOARD_CARD_CONSUMED", true).save();
    }

    public int getDashboardLastDismissedUpdateVersionCode() {
        return getPreferences().getInt("DASHBOARD_LAST_DISMISSED_UPDATE_VERSION_CODE", 0);
    }

    public void setDashboardLastDismissedUpdateVersionCode(int versionCode) {
        getPreferences().edit().putInt("DASHBOARD_LAST_DISMISSED_UPDATE_VERSION_CODE", versionCode).save();
    }

    public long getLastDismissedDashboardNotificationsDisabledMessage() {
        return getPreferences().getLong("LAST_DISMISSED_DASHBOARD_NOTIFICATIONS_DISABLED_MESSAGE", 0L);
    }

    public void setLastDismissedDashboardNotificationsDisabledMessage(long time) {
        getPreferences().edit().putLong("LAST_DISMISSED_DASHBOARD_NOTIFICATIONS_DISABLED_MESSAGE", time).save();
    }

    public void clearDashboardDismissals() {
        // All three dashboard dismissal markers are removed in one edit, so their getters fall
        // back to 0 and false again.
        getPreferences().edit()
                .remove("DASHBOARD_LAST_DISMISSED_UPDATE_VERSION_CODE")
                .remove("LAST_DISMISSED_DASHBOARD_NOTIFICATIONS_DISABLED_MESSAGE")
                .remove("CCA_MULTI_DEVICE_DASHBOARD_CARD_CONSUMED")
                .save();
        // Clearing dismissals also marks the security tool as voided, so callers resetting the
        // dashboard get that side effect as well.
        setSecurityToolVoided(true);
    }

    public long getLastDismissedResultNotificationsDisabledMessage() {
        // Unlike the dashboard counterpart, which defaults to 0, this getter returns -1 when the
        // message was never dismissed.
        return getPreferences().getLong("LAST_DISMISSED_RESULT_NOTIFICATIONS_DISABLED_MESSAGE", -1L);
    }

    public void setLastDismissedResultNotificationsDisabledMessage(long time) {
        getPreferences().edit().putLong("LAST_DISMISSED_RESULT_NOTIFICATIONS_DISABLED_MESSAGE", time).save();
    }

    public int getFirstVersionLaunched() {
        return getPreferences().getInt("FIRST_VERSION_LAUNCHED", 0);
    }

    public void setFirstVersionLaunched(int versionCode) {
        getPreferences().edit().putInt("FIRST_VERSION_LAUNCHED", versionCode).save();
    }

    public long getLastQuickCleanSize() {
        return getPreferences().getLong("PREF_LAST_QUICK_CLEAN_SIZE", 0L);
    }

    public void setLastSafeCleanTime(Long quickCleanSize) {
        // The parameter is the cleaned size, not a time; the timestamp comes from the clock at
        // call time. Both values are written in one edit. The Long is unboxed, so it must not be
        // null.
        getPreferences().edit()
                .putLong("PREF_LAST_SAFE_CLEAN_TIME", System.currentTimeMillis())
                .putLong("PREF_LAST_QUICK_CLEAN_SIZE", quickCleanSize)
                .save();
    }

    public void resetPremiumAdviceSessions() {
        getPreferences().edit().putInt("PREF_PREMIUM_ADVICE_SESSIONS_SINCE_DISMISSAL", 0).save();
    }

    public void incrementPremiumAdviceSessions() {
        // Reads through the getter, so the first increment on a fresh install goes from the
        // default 0 to 1.
        int sessions = getPremiumAdviceSessionsSinceDismissal() + 1;
        getPreferences().edit().putInt("PREF_PREMIUM_ADVICE_SESSIONS_SINCE_DISMISSAL", sessions).save();
    }

    public int getPremiumAdviceSessionsSinceDismissal() {
        return getPreferences().getInt("PREF_PREMIUM_ADVICE_SESSIONS_SINCE_DISMISSAL", 0);
    }

    public boolean isPremiumAdviceDismissedForever() {
        return getPreferences().getBoolean("PREF_PREMIUM_ADVICE_DISMISSED_FOREVER", false);
    }

    public boolean isPremiumAdviceDismissedOnce() {
        return getPreferences().getBoolean("PREF_PREMIUM_ADVICE_DISMISSED_ONCE", false);
    }

    public void setPremiumAdviceDismissedForever(boolean premiumAdviceDismissedForever) {
        getPreferences().edit().putBoolean("PREF_PREMIUM_ADVICE_DISMISSED_FOREVER", premiumAdviceDismissedForever).save();
    }

    public void setPremiumAdviceDismissedOnce(boolean premiumAdviceDismissedOnce) {
        getPreferences().edit().putBoolean("PREF_PREMIUM_ADVICE_DISMISSED_ONCE", premiumAdviceDismissedOnce).save();
    }

    public int getCrashCount() {
        return getPreferences().getInt("crashCount", 0);
    }

    public long getCrashLastTimestamp() {
        return getPreferences().getLong("crashLastTimestamp", 0);
    }

    public void incrementCrashCount() {
        int crashCount = getCrashCount();
        // The count and the timestamp are written in the same edit, so the last crash time always
        // belongs to the latest increment. incrementAnrCount follows the same pattern.
        getPreferences().edit().putInt("crashCount", crashCount + 1).putLong("crashLastTimestamp", System.currentTimeMillis()).apply();
    }

    public int getAnrCount() {
        return getPreferences().getInt("anrCount", 0);
    }

    public long getAnrLastTimestamp() {
        return getPreferences().getLong("anrLastTimestamp", 0);
    }

    public void incrementAnrCount() {
        int anrCount = getAnrCount();
        getPreferences().edit().putInt("anrCount", anrCount + 1).putLong("anrLastTimestamp", System.currentTimeMillis()).apply();
    }

    public boolean isAppDataDeleteObbDialogShown() {
        return getPreferences().getBoolean("APP_DATA_DELETE_OBB_DIALOG", false);
    }

    public void markAppDataDeleteObbDialogShown() {
        getPreferences().edit().putBoolean("APP_DATA_DELETE_OBB_DIALOG", true).save();
    }

    public boolean isAppCacheInitialized() {
        return getPreferences().getBoolean("APPCACHE_INITIALIZED", false);
    }

    public void setAppCacheInitialized(boolean appCacheInitialized) {
        getPreferences().edit().putBoolean("APPCACHE_INITIALIZED", appCacheInitialized).commit();
    }

    public long getAppCacheCleanupTimestamp() {
        return getPreferences().getLong("APPCACHE_CLEANUP_TIMESTAMP", 0L);
    }

    public void setAppCacheCleanupTimestamp(long appCacheCleanupTimestamp) {
        getPreferences().edit().putLong("APPCACHE_CLEANUP_TIMESTAMP", appCacheCleanupTimestamp).commit();
    }

    public long getSecurityToolLastTime() {
        // -1 marks that the security tool has never run, so callers can tell it apart from any
        // real timestamp.
        return getPreferences().getLong("SECURITY_TOOL_LAST_TIME", -1L);
    }

    public void setSecurityToolLastTime(long time) {
        getPreferences().edit().putLong("SECURITY_TOOL_LAST_TIME", time).save();
    }

    public boolean isSecurityToolVoided() {
        return getPreferences().getBoolean("SECURITY_TOOL_VOIDED", false);
    }

    public void setSecurityToolVoided(boolean securityToolVoided) {
        getPreferences().edit().putBoolean("SECURITY_TOOL_VOIDED", securityToolVoided).save();
    }

    public void clearSecurityToolIgnored() {
        getPreferences().edit().putStringSet("SECURITY_TOOL_IGNORED", new HashSet()).save();
    }

    public void addSecurityToolIgnored(String pkg) {
        Set ignored = getPreferences().getStringSet("SECURITY_TOOL_IGNORED", new HashSet());
        ignored.add(pkg);
        getPreferences().edit().putStringSet("SECURITY_TOOL_IGNORED", ignored).save();
    }

    public boolean isSecurityToolIgnored(String pkg) {
        return getPreferences().getStringSet("SECURITY_TOOL_IGNORED", new HashSet()).contains(pkg);
    }

    public boolean isSecurityToolIgnoredEmpty() {
        // An absent set defaults to empty, so this is true both before anything was ignored and
        // after clearSecurityToolIgnored.
        return getPreferences().getStringSet("SECURITY_TOOL_IGNORED", new HashSet()).isEmpty();
    }

    public int getSecurityToolSession() {
        return getPreferences().getInt("SECURITY_TOOL_SESSION", 0);
    }

    public void incrementSecurityToolSession() {
        // The default is 0, so the first increment stores 1.
        int session = getPreferences().getInt("SECURITY_TOOL_SESSION", 0);
        getPreferences().edit().putInt("SECURITY_TOOL_SESSION", session + 1).save();
    }

    public long getLastAppForegroundUsageDbUpdateTime() {
        return getPreferences().getLong("PREF_LAST_APP_FOREGROUND_USAGE_DB_UPDATE_TIME", -1L);
    }

    public void setLastAppForegroundUsageDbUpdateTime(long time) {
        getPreferences().edit().putLong("PREF_LAST_APP_FOREGROUND_USAGE_DB_UPDATE_TIME", time).save();
    }

    public boolean isShowIgnoredAppsDialog() {
        return getPreferences().getBoolean("SHOW_IGNORED_APPS_DIALOG", true);
    }

    public void disableIgnoredAppsDialog() {
        getPreferences().edit().putBoolean("SHOW_IGNORED_APPS_DIALOG", false).save();
    }

    public long getLastDisplayedAdvancedIssuesScreenTime() {
        return getPreferences().getLong("LAST_DISPLAYED_ADVANCED_ISSUES_SCREEN_TIME", 0L);
    }

    public void setLastDisplayedAdvancedIssuesScreenTime(long time) {
        getPreferences().edit().putLong("LAST_DISPLAYED_ADVANCED_ISSUES_SCREEN_TIME", time).save();
    }

    public boolean isSkipInterstitial(InterstitialAccessibilityActivity.AccessibilityType type) {
        // Only the CLEAN type uses the hidden-cache keys; every other accessibility type shares
        // the deep-clean keys. The same split applies in markSkipInterstitial,
        // isInterstitialFirstUsage and markInterstitialSeen.
        if (type == InterstitialAccessibilityActivity.AccessibilityType.CLEAN) {
            return getPreferences().getBoolean("SKIP_HIDDEN_CACHE_INTERSTITIAL", false);
        }
        return getPreferences().getBoolean("SKIP_DEEP_CLEAN_INTERSTITIAL", false);
    }

    public void markSkipInterstitial(InterstitialAccessibilityActivity.AccessibilityType type) {
        if (type == InterstitialAccessibilityActivity.AccessibilityType.CLEAN) {
            getPreferences().edit().putBoolean("SKIP_HIDDEN_CACHE_INTERSTITIAL", true).save();
        } else {
            getPreferences().edit().putBoolean("SKIP_DEEP_CLEAN_INTERSTITIAL", true).save();
        }
    }

    public boolean isInterstitialFirstUsage(InterstitialAccessibilityActivity.AccessibilityType type) {
        // A type counts as first use until markInterstitialSeen stores false for it.
        if (type == InterstitialAccessibilityActivity.AccessibilityType.CLEAN) {
            return getPreferences().getBoolean("INTERSTITIAL_HIDDEN_CACHE_FIRST_USAGE", true);
        }
        return getPreferences().getBoolean("INTERSTITIAL_DEEP_CLEAN_FIRST_USAGE", true);
    }

    public void markInterstitialSeen(InterstitialAccessibilityActivity.AccessibilityType type) {
        if (type == InterstitialAccessibilityActivity.AccessibilityType.CLEAN) {
            getPreferences().edit().putBoolean("INTERSTITIAL_HIDDEN_CACHE_FIRST_USAGE", false).save();
        } else {
            getPreferences().edit().putBoolean("INTERSTITIAL_DEEP_CLEAN_FIRST_USAGE", false).save();
        }
    }

    public long getBatteryDrainResultUpdateTime() {
        return getPreferences().getLong("PREF_BATTERY_DRAIN_RESULT_UPDATE_TIME", 0L);
    }

    public void setBatteryDrainResultUpdateTime(long time) {
        getPreferences().edit().putLong("PREF_BATTERY_DRAIN_RESULT_UPDATE_TIME", time).save();
    }

    public long getStorageStatsLastTrackedTime() {
        return getPreferences().getLong("STORAGE_STATS_LAST_TRACKED_TIME", 0L);
    }

    public void setAppCacheInitializedTime(long time) {
        // Despite its name, this writes the same key that getStorageStatsLastTrackedTime reads.
        getPreferences().edit().putLong("STORAGE_STATS_LAST_TRACKED_TIME", time).save();
    }

    public boolean isFirstDashboardShown() {
        return getPreferences().getBoolean("PREF_FIRST_DASHBOARD_SHOWN", false);
    }

    public void markFirstDashboardShown() {
        getPreferences().edit().putBoolean("PREF_FIRST_DASHBOARD_SHOWN", true).save();
    }

    public boolean isShowWelcomeScreenPro() {
        return getPreferences().getBoolean("PREF_SHOW_WELCOME_SCREEN_PRO", false);
    }

    public void markShowWelcomeScreenPro() {
        getPreferences().edit().putBoolean("PREF_SHOW_WELCOME_SCREEN_PRO", true).save();
    }

    public void setRatingBoosterLastShownDate(long timestamp) {
        getPreferences().edit().putLong("RATING_BOOSTER_LAST_SHOWN_DATE", timestamp).save();
    }

    public long getRatingBoosterLastShownDate() {
        return getPreferences().getLong("RATING_BOOSTER_LAST_SHOWN_DATE", 0L);
    }

    public boolean isBatteryMonitoringNotificationEnabled() {
        return getPreferences().getBoolean("PREF_BATTERY_MONITORING_NOTIFICATION_ENABLED", false);
    }

    public void setBatteryMonitoringNotificationEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("PREF_BATTERY_MONITORING_NOTIFICATION_ENABLED", enabled).save();
    }

    public long getDrainTrackingStartTime() {
        return getPreferences().getLong("PREF_BATTERY_DRAIN_TRACKING_START_TIME", 0L);
    }

    public void setDrainTrackingStartTime(long time) {
        getPreferences().edit().putLong("PREF_BATTERY_DRAIN_TRACKING_START_TIME", time).save();
    }

    public long getNextScheduleTime() {
        return getPreferences().getLong("PREF_BATTERY_DRAIN_NEXT_SCHEDULE_TIME", 0L);
    }

    public void setNextScheduleTime(long time) {
        getPreferences().edit().putLong("PREF_BATTERY_DRAIN_NEXT_SCHEDULE_TIME", time).save();
    }

    public long getBatteryDrainReadyTime() {
        return getPreferences().getLong("PREF_BATTERY_DRAIN_READY_TIME", 0L);
    }

    public void setBatteryDrainReadyTime(long timestamp) {
        getPreferences().edit().putLong("PREF_BATTERY_DRAIN_READY_TIME", timestamp).save();
    }

    public int getLastBatteryLevel() {
        // -1 means no battery level has been recorded yet.
        return getPreferences().getInt("PREF_LAST_BATTERY_LEVEL", -1);
    }

    public void setLastBatteryLevel(int level) {
        getPreferences().edit().putInt("PREF_LAST_BATTERY_LEVEL", level).save();
    }

    public boolean getLastChargingStatus() {
        return getPreferences().getBoolean("PREF_LAST_CHARGING_STATUS", false);
    }

    public void setLastChargingStatus(boolean charging) {
        getPreferences().edit().putBoolean("PREF_LAST_CHARGING_STATUS", charging).save();
    }

    public boolean isShowBatteryDrainerAnalysisEntryAnimation() {
        return getPreferences().getBoolean("SHOW_BATTERY_DRAINER_ANALYSIS_ENTRY_ANIMATION", false);
    }

    public void setShowBatteryDrainerAnalysisEntryAnimation(boolean show) {
        getPreferences().edit().putBoolean("SHOW_BATTERY_DRAINER_ANALYSIS_ENTRY_ANIMATION", show).save();
    }

    public boolean isShowDataDrainerAnalysisEntryAnimation() {
        return getPreferences().getBoolean("SHOW_DATA_DRAINER_ANALYSIS_ENTRY_ANIMATION", false);
    }

    public void setShowDataDrainerAnalysisEntryAnimation(boolean show) {
        getPreferences().edit().putBoolean("SHOW_DATA_DRAINER_ANALYSIS_ENTRY_ANIMATION", show).save();
    }

    public void setOnlyManualHibernationAllowed(boolean onlyManual) {
        getPreferences().edit().putBoolean("PREF_ONLY_MANUAL_HIBERNATION_ALLOWED", onlyManual).save();
    }

    public boolean isOnlyManualHibernationAllowed() {
        return getPreferences().getBoolean("PREF_ONLY_MANUAL_HIBERNATION_ALLOWED", false);
    }

    public String getLastDismissedWhatsNewCardVersion() {
        return getPreferences().getString("LAST_DISMISSED_WHATS_NEW_CARD_VERSION", "");
    }

    public void setLastDismissedWhatsNewCardVersion(String version) {
        getPreferences().edit().putString("LAST_DISMISSED_WHATS_NEW_CARD_VERSION", version).save();
    }

    public long getOrInitFirstProgressCardsDisplayTime() {
        long time = getPreferences().getLong("FIRST_PROGRESS_CARDS_DISPLAY_TIME", 0L);
        // The display time is set lazily on the first call and then returned unchanged by later
        // calls. A stored value of 0 or less is treated as unset and replaced with the current
        // time.
        if (time <= 0) {
            time = System.currentTimeMillis();
            getPreferences().edit().putLong("FIRST_PROGRESS_CARDS_DISPLAY_TIME", time).apply();
        }
        return time;
    }

    public int getAdviceScore(Advice advice) {
        // The key is built from the advice's analytics id. setAdviceScore and putAdviceScore write
        // under the same prefix, so a score stored through the string form can be read here.
        return getPreferences().getInt("PREF_ADVICE_SCORE_" + advice.getAnalyticsId(), 0);
    }

    public void setAdviceScore(Advice advice, int score) {
        putAdviceScore(advice.getAnalyticsId(), score);
    }

    public void putAdviceScore(String prefs, int score) {
        getPreferences().edit().putInt("PREF_ADVICE_SCORE_" + prefs, score).save();
    }

    public long getAdviceScoreLastPriorityIncrease() {
        return getPreferences().getLong("PREF_ADVICE_SCORE_LAST_PRIORITY_INCREASE", 0L);
    }

    public void setAdviceScoreLastPriorityIncreaseNow() {
        getPreferences().edit().putLong("PREF_ADVICE_SCORE_LAST_PRIORITY_INCREASE", System.currentTimeMillis()).save();
    }

    public boolean isAnnouncementShown() {
        return getPreferences().getBoolean("PREF_ANNOUNCEMENT_SHOWN", false);
    }

    public long getLastPromoShownTime() {
        return getPreferences().getLong("PREF_LAST_PROMO_SHOWN_TIME", 0L);
    }

    public long getLastUpdateTimestamp() {
        return getPreferences().getLong("PREF_LAST_UPDATE_TIMESTAMP", 0L);
    }

    public void saveInstalledVersionInfo() {
        // The previous-version values are read from the current LAST_VERSION_* keys before the
        // same edit overwrites those keys. For example, last launched 100 with app version 105
        // gives previous 100 and last 105. Calling it twice within one version makes previous
        // equal to the current version.
        getPreferences().edit()
                .putInt("PREF_PREVIOUS_INSTALLED_VERSION", getLastVersionLaunched())
                .putString("PREF_PREVIOUS_INSTALLED_VERSION_NAME", getLastVersionNameLaunched())
                .putInt("LAST_VERSION_LAUNCHED", appInfo.appVersionCode())
                .putString("LAST_VERSION_NAME_LAUNCHED", appInfo.appVersionName())
                .putLong("PREF_LAST_UPDATE_TIMESTAMP", System.currentTimeMillis())
                .save();
    }

    public int getPreviousInstalledVersion() {
        return getPreferences().getInt("PREF_PREVIOUS_INSTALLED_VERSION", 0);
    }

    public String getPreviousInstalledVersionName() {
        return getPreferences().getString("PREF_PREVIOUS_INSTALLED_VERSION_NAME", "");
    }

    public int getLastVersionLaunched() {
        return getPreferences().getInt("LAST_VERSION_LAUNCHED", 0);
    }

    public String getLastVersionNameLaunched() {
        return getPreferences().getString("LAST_VERSION_NAME_LAUNCHED", "");
    }

    public boolean isBatchForceStopDialogDisabled() {
        return getPreferences().getBoolean("PREF_BATCH_FORCE_STOP_DIALOG_DISABLED", false);
    }

    public void setBatchForceStopDialogDisabled(boolean disabled) {
        getPreferences().edit().putBoolean("PREF_BATCH_FORCE_STOP_DIALOG_DISABLED", disabled).save();
    }

    public void clearObsoleteSettings() {
        // Removes all obsolete keys in a single edit, and keys that are already absent are
        // ignored. The list includes the legacy notification keys and
        // SECONDARY_STORAGE_SCAN_ENABLED, which migrateSettings still reads, so this must run
        // after the migrations.
        getPreferences().edit()
                .remove("CLOUD_BACKUP_NOTIFICATION_INTERVAL")
                .remove("DISPOSABLE_DATA_NOTIFICATION_INTERVAL")
                .remove("UNUSED_APPS_NOTIFICATION_INTERVAL")
                .remove("FREE_SPACE_NOTIFICATION_INTERVAL")
                .remove("DONT_DETECT_LEFTOVERS")
                .remove("DONT_DETECT_OBSOLETE_APK")
                .remove("PREF_GAUGE_ROTATED_TRACKED")
                .remove("PREF_AUTOMATIC_SAFE_CLEAN_PLANNED_TIME")
                .remove("force_niab")
                .remove("PREF_GDPR_NEW_USER")
                .remove("PREF_FIRST_LAUNCH_OF_AVG_FLAVOR")
                .remove("PREF_SHOW_PROMO_ON_NEXT_OPPORTUNITY")
                .remove("HARDCODED_TEST_VARIANT_fr")
                .remove("PREF_LAST_MAIN_INTERSTITIAL_POPUP_SEEN_TIME")
                .remove("postponed_onboarding_start")
                .remove("PREF_APPS_DASHBOARD_ONBOARDING_SHOWN")
                .remove("photo_telemetry_reported_timestamp")
                .remove("KEY_SINGULAR_UID_SENT")
                .remove("PREF_LAST_NOTIF_WINDOW_PLAN_DATE_PREFIX_MORNING")
                .remove("PREF_LAST_NOTIF_WINDOW_PLAN_DATE_PREFIX_AFTERNOON")
                .remove("PREF_LAST_NOTIF_FIRED_TIME")
                .remove("PREF_SHOW_RED_DOT_UPGRADE_BUTTON")
                .remove("PREF_PHOTO_OPTIMIZER_SIZE")
                .remove("PREF_PHOTO_OPTIMIZER_COMPRESSION")
                .remove("PREF_IMAGE_OPTIMIZE_REVIEW_SHOW_HINT")
                .remove("PREF_INTERSTITIAL_AD_LAST_LOAD_ATTEMPT_TIME")
                .remove("PREF_INTERSTITIAL_AD_ATTEMPTS_IN_LAST_HOUR")
                .remove("LAST_IN_APP_ACTIVITY")
                .remove("PREF_LAST_SEEN_PROMO_END_DATE")
                .remove("PREF_DRAWER_LAST_VERSION_UPDATE_NOTIFIED")
                .remove("PREF_LAST_VERSION_NOTIFIED")
                .remove("FIRST_RUN_QUICK_CLEAN")
                .remove("PREF_LAST_OPEN_UI_EVENT_TRACKED_TIME")
                .remove("PREF_FORCE_UPDATE_DIALOG_SHOWN_IN_THE_SESSION")
                .remove("PREF_SHORTCUT_SAFE_CLEAN_ACTIVATED")
                .remove("PREF_SHORTCUT_BOOST_ACTIVATED")
                .remove("PREF_SHORTCUT_ANALYSIS_ACTIVATED")
                .remove("ACCESSIBILITY_ENABLED")
                .remove("PREF_LAST_FAKE_ANALYSIS_TIME")
                .remove("PREF_LAST_INTERSTITIAL_SEEN_TIME")
                .remove("PREF_CHARGING_SCREEN_KILLING_ENABLED")
                .remove("PREF_BATTERY_PROFILE_ACTIVATED")
                .remove("PREF_CHARGING_NOTIFICATION")
                .remove("PREF_HIDDEN_CACHE_DIALOG")
                .remove("photo_analysis_done")
                .remove("PREF_PHOTOS_FOR_REVIEW_WARNING")
                .remove("PREF_THEME_CHANGED")
                .remove("WELCOME_SCREEN_SHOWN")
                .remove("PREF_SHOW_BATTERY_PROFILES_DIALOG")
                .remove("PREF_BATTERY_SAVER_ONBOARDING_SHOWN")
                .remove("SHOULD_SHOW_BATTERY_ONBOARDING_SCREEN_KEY")
                .remove("PREF_BATTERY_PROFILE_ACTIVATION_NOTIFICATION")
                .remove("PREF_MEDIA_DASHBOARD_ONBOARDING_SHOWN")
                .remove("PREF_DASHBOARD_ONBOARDING_SHOWN")
                .remove("PREF_LAST_SHOWN_NOTIFICATIONS")
                .remove("THEMES")
                .remove("partnerId")
                .remove("PREF_OREO_ONBOARDING_DIALOG")
                .remove("PREF_FIRST_TIME_READ_PHONE_STATE")
                .remove("PREF_DATA_AND_BATTERY_DRAINERS_DISPLAY_TIME")
                .remove("PREF_PROMO_NIAB_COUNTDOWN_EXPIRATION_TIME")
                .remove("PREF_OMNI_WELCOME_DIALOG_SHOWN")
                .remove("ADVICE_CARD_CONSUMED")
                .remove("TOTAL_SAVED_RAM_BY_FORCE_STOPPED_APPS")
                .remove("LAST_FORCED_STOPPED_APP_UID")
                .remove("NUMBER_OF_RUNNING_APPS")
                .remove("NUMBER_OF_FORCED_STOPPED_APPS_IN_RECENT_BATCH")
                .remove("FORCED_STOPPED_CANDIDATES")
                .remove("FORCED_STOPPED_APPS_LIST")
                .remove("PREF_DRAINER_ANALYSIS_ENTRY_ANIMATION")
                .remove("PREF_AUTOMATIC_SAFE_CLEAN_SIZE")
                .remove("LOW_STORAGE_WARNING")
                .remove("LOW_STORAGE_WARNING_VARIANT_low-storage-alerting")
                .remove("LOW_STORAGE_WARNING_VARIANT_low-storage-friendly")
                .remove("LOW_STORAGE_WARNING_VARIANT_low-storage-technical")
                .remove("DISPOSABLE_DATA_WARNING")
                .remove("UNNECESSARY_DATA_WARNING_VARIANT_unnecessary-data-alerting")
                .remove("UNNECESSARY_DATA_WARNING_VARIANT_unnecessary-data-friendly")
                .remove("UNNECESSARY_DATA_WARNING_VARIANT_unnecessary-data-technical")
                .remove("UNUSED_APPS_WARNING")
                .remove("UNUSED_APPS_WARNING_VARIANT_unused-apps-alerting")
                .remove("UNUSED_APPS_WARNING_VARIANT_unused-apps-descriptive")
                .remove("UNUSED_APPS_WARNING_VARIANT_unused-apps-technical")
                .remove("HIBERNATION_WARNING")
                .remove("HIBERNATION_WARNING_VARIANT_battery-impact")
                .remove("HIBERNATION_WARNING_VARIANT_data-impact")
                .remove("PREF_LAST_RESORT_NOTIFICATION")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_large-apps")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_downloads")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_screenshots")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_old-photos")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_large-video")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_big-files")
                .remove("PREF_LAST_RESORT_NOTIFICATION_VARIANT_app-diary")
                .remove("SINGLE_APP")
                .remove("SINGLE_APP_VARIANT_PREFIXapp-disk-space")
                .remove("SINGLE_APP_VARIANT_PREFIXapp-impact-overall")
                .remove("SINGLE_APP_VARIANT_PREFIXapp-not-opened")
                .remove("SINGLE_APP_VARIANT_PREFIXapp-usage-time")
                .remove("WEEKEND_CLEANING")
                .remove("WEEKEND_CLEANUP_WARNING_VARIANT_weekend-cleanup-default")
                .remove("WEEKEND_CLEANUP_WARNING_VARIANT_weekend-cleanup-alerting")
                .remove("WEEKEND_CLEANUP_WARNING_VARIANT_weekend-cleanup-technical")
                .remove("PERSONAL_HOME_NEW_FEATURE_NOTIFICATION_SHOWN")
                .remove("PREF_LAST_NOTIF_WINDOW_DATE_PREFIXMORNING")
                .remove("PREF_LAST_NOTIF_WINDOW_DATE_PREFIXAFTERNOON")
                .remove("PREF_CHANGED_NOTIFICATION_SETTINGS")
                .remove("PREF_SEEN_NOTIFICATION_SETTINGS")
                .remove("PREF_OBSOLETE_APK_POPUP")
                .remove("PREF_CAMPAIGN_EVENT_LOW_BATTERY_REPORTED")
                .remove("PREF_PRO_FOR_FREE_VIDEO_AD_LAST_SHOWN_TIME")
                .remove("A11_UPDATING_USER_ALL_FILES_ACCESS_GRANTED")
                .remove("WIZARD_POPUP_SHOWN")
                .remove("BACKGROUND_LOCATION_REQUESTED_BEFORE")
                .remove("FINE_LOCATION_REQUESTED_BEFORE")
                .remove("XIAOMI_DISPLAY_POPUP_PERMISSION_GRANTED")
                .remove("ACCESSIBILITY_DISCLOSURE")
                .remove("STORAGE_PERMISSION_STATE_ORDINAL")
                .remove("PREF_NEW_TERMINOLOGY_DIALOG_SHOWN")
                .remove("PREF_LONG_TERM_BOOST")
                .remove("LICENSE_DETECTED_INTERSTITIAL_SHOWN")
                .remove("PREF_PREMIUM_TEST_VARIANT")
                .remove("LICENCE_MODE_KEY")
                .remove("PREF_LICENSE_SCHEMA")
                .remove("PREF_SKUS")
                .remove("PREF_ORDER_IDS")
                .remove("forced_premium")
                .remove("PREF_UPSELL_ANNOUNCEMENT_CONSUME_TIME")
                .remove("NEW_LOGO_ANNOUNCEMENT_SESSION_COUNTDOWN")
                .remove("RESULT_NOTIFICATIONS_DISABLED_MESSAGE_AUDIENCE_VALIDITY_START_TIME")
                .remove("SECONDARY_STORAGE_SCAN_ENABLED")
                .remove("PREF_PREMIUM_ENABLED")
                .remove("VALUABLE_ENGAGEMENT_SENT_TIMESTAMP")
                .remove("VALUABLE_SCREEN_SHOWN_TIMESTAMP")
                .remove("PREF_RESULT_SCREEN_SHOWN_COUNT")
                .remove("PREF_POST_PURCHASE_SCREEN_TYPE_SHOWN")
                .remove("PREF_PRO_FOR_FREE_ACTIVE")
                .remove("PREF_PRO_FOR_FREE_ANNOUNCEMENT_SHOWN_TIME")
                .remove("DASHBOARD_NEW_FEATURE_DIALOG_SHOWN")
                .remove("appsflyer_id_sent")
                .remove("PREF_TRIAL_ELIGIBLE_START")
                .remove("PREF_TRIAL_ACTIVATED")
                .remove("PREF_WELCOME_SCREEN_TRIAL_SHOWN")
                .remove("PREF_TRIAL_ANNOUNCEMENT_SHOWN_TIME")
                .remove("PREF_PRO_FOR_FREE_NOTIFICATION_SHOWN_TIME")
                .remove("PRO_FOR_FREE_QC_ANNOUNCEMENT_SHOWN")
                .remove("scannerStuckLastTimestamp")
                .remove("AUTOMATIC_PROFILES_USER")
                .remove("AUTOMATIC_PROFILES_USER_EVALUATED")
                .remove("PREF_BATTERY_SAVER_MIGRATION_DONE")
                .remove("PREF_BATTERY_SAVER_ACTION_CHECK_DONE")
                .remove("BATTERY_PROFILES_PRIORITIZATION_DIALOG_SHOWN")
                .remove("BATTERY_PROFILES_MASTER_SWITCH_ENABLED")
                .remove("EULA_ACCEPTED")
                .remove("PREF_SHOW_NEW_EULA")
                .remove("PREF_PROMO_NIAB_DISMISSED")
                .remove("NEXT_UNFINISHED_NORTON_ONBOARDING_NOTIFICATION_TIMESTAMP")
                .remove("PREF_EVENTS_TRACKED")
                .save();
    }

    // Stores first launch data, or backfills it for users from versions that did not track it.
    private void recordLaunchInfo() {
        // On a real first launch, time, version code and version name are all recorded, and the
        // method returns, so the legacy backfill below is skipped.
        if (isFirstLaunch()) {
            setFirstLaunchTime(System.currentTimeMillis());
            setFirstVersionLaunched(appInfo.appVersionCode());
            setFirstVersionName(appInfo.appVersionName());
            return;
        }

        // A stored first launch time with no first version means the install predates version
        // tracking. Such installs get the current version as their first version plus a
        // LEGACY_USER_UPDATE_TIME, and later calls skip this block because the version is no
        // longer 0.
        if (getFirstVersionLaunched() == 0) {
            setLegacyUserUpdateTime(System.currentTimeMillis());
            setFirstVersionLaunched(appInfo.appVersionCode());
            setFirstVersionName(appInfo.appVersionName());
        }
    }

    public void setFirstVersionName(String name) {
        getPreferences().edit().putString("FIRST_VERSION_NAME_LAUNCHED", name).save();
    }

    private boolean isNotPremium() {
        // This is true whenever PremiumService reports no active trial; only the trial state is
        // consulted here. The provider is invoked anew on every call.
        return !((PremiumService) premiumServiceProvider.invoke()).isTrialActive();
    }

    private ICloudConnector parseCloudConnector(String cloudKey) {
        try {
            // Follows the format from buildCloudKey. The first segment is parsed as the storage id
            // and the second, if present, as the tag. For example, "2_acc" gives id 2 with tag
            // "acc", and "2" gives id 2 with no tag. Any exception from parsing or lookup is
            // logged and turned into null.
            String[] parts = cloudKey.split("_", 2);
            int cloudId = Integer.parseInt(parts[0]);
            String tag = parts.length > 1 ? parts[1] : null;
            CloudStorage cloudStorage = CloudStorage.getById(cloudId);
            return CloudConnectorProvider.getConnector(cloudStorage, tag);
        } catch (Exception e) {
            DebugLog.warn("AppSettingsService.parseCloudConnector() - failed when parsing '" + cloudKey + "'", e);
            return null;
        }
    }

    public void linkCloudStorage(CloudStorage cloudStorage, String authTag) {
        // Linking is idempotent. An existing key is left alone, and otherwise a copy of the set is
        // extended and written back.
        if (!isCloudStorageLinked(cloudStorage, authTag)) {
            Set set = new HashSet(getPreferences().getStringSet("LINKED_CLOUD_STORAGES", new HashSet<>()));
            set.add(buildCloudKey(cloudStorage, authTag));
            getPreferences().edit().putStringSet("LINKED_CLOUD_STORAGES", set).save();
        }
    }

    public void unlinkCloudStorage(CloudStorage cloudStorage, String tag) {
        // Unlinking is a no-op when the key is not present, and it follows the same copy-and-write
        // pattern as linking.
        if (isCloudStorageLinked(cloudStorage, tag)) {
            Set set = new HashSet(getPreferences().getStringSet("LINKED_CLOUD_STORAGES", new HashSet<>()));
            set.remove(buildCloudKey(cloudStorage, tag));
            getPreferences().edit().putStringSet("LINKED_CLOUD_STORAGES", set).save();
        }
    }

    public int getLinkedCloudStorageCount() {
        // Counts the stored keys without parsing them, so entries that no longer resolve to a
        // connector are still included.
        return new HashSet(getPreferences().getStringSet("LINKED_CLOUD_STORAGES", new HashSet<>())).size();
    }

    public boolean hasLinkedCloudStorages() {
        return getLinkedCloudStorageCount() > 0;
    }

    public List<ICloudConnector> getLinkedCloudConnectors() {
        ArrayList keys = new ArrayList(getPreferences().getStringSet("LINKED_CLOUD_STORAGES", new HashSet<>()));
        // Keys are sorted as strings to give a stable order, which means "10" sorts before "2".
        Collections.sort(keys);
        List<ICloudConnector> result = new ArrayList<>();
        for (Object key : keys) {
            ICloudConnector connector = parseCloudConnector((String) key);
            // Keys that fail to parse are skipped silently but stay in the stored set.
            if (connector != null) {
                result.add(connector);
            }
        }
        return result;
    }

    public boolean isCloudStorageLinked(CloudStorage cloudStorage, String tag) {
        // The lookup uses the same encoding as linking, so an empty and a null tag both map to the
        // bare storage id.
        return new HashSet(getPreferences().getStringSet("LINKED_CLOUD_STORAGES", new HashSet<>())).contains(buildCloudKey(cloudStorage, tag));
    }

    // Key format: "<storage id>" or "<storage id>_<tag>".
    private String buildCloudKey(CloudStorage cloudStorage, String tag) {
        // For example, a storage with id 2 and tag "acc" gives "2_acc", and the same storage with
        // a null or empty tag gives "2".
        return cloudStorage.getId() + (TextUtils.isEmpty(tag) ? "" : "_" + tag);
    }

    public boolean getGroupState(String key, boolean defaultValue) {
        // The key is built with the same helper setGroupState uses. The caller's default applies
        // until a state has been stored.
        return getPreferences().getBoolean(groupStateKey(key), defaultValue);
    }
}
