/*
 * Moves quick-clean settings from the old secure shared preferences into the DataStore-backed
 * QuickCleanSettings, removing each old key once its value is copied. migrate starts one coroutine
 * on the app scope, and that coroutine runs five steps in a fixed order. Each step first checks
 * for its old keys, so running it again after it finishes does nothing. Most steps use
 * bulkMigrateBoolean, which finds keys by prefix and passes the rest of each key to a factory for
 * the target property. The last step moves auto-clean group flags back from DataStore into secure
 * preferences.
 */
package com.avast.android.cleaner.service.settings

import androidx.core.content.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.avast.android.cleaner.autoclean.settings.AutoCleanJunkCategoryItem
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.datastore.DataStorePreferencesProperty
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.VisibleCacheGroup
import com.avast.android.cleanercore.scanner.util.GroupPreferenceUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.launch

@SingleIn(AppScope::class)
@Inject
class QuickCleanSettingsMigration(
    private val oldSettingsProvider: Lazy<AppSettingsService>,
    private val newSettings: QuickCleanSettings,
) {

    /**
     * The old settings service is not created until a step first reads this getter.
     */
    private val oldSettings: AppSettingsService
        get() = oldSettingsProvider.value

    fun migrate() {
        // migrate returns before any step runs; inside the coroutine the steps run one after
        // another in this order.
        AppCoroutineScope.scope.launch {
            migrateShouldShowFilesToReviewDialog()
            migrateCategoryConfig()
            migrateLegacyGroupAllowedGroups()
            migrateGroupState()
            fixIncorrectAutoCleanMigration()
        }
    }

    private suspend fun fixIncorrectAutoCleanMigration() {
        // Builds one DataStore property per auto-clean junk category, keyed by group key, with a
        // null default so a missing entry reads as null.
        val groupResetProperties = AutoCleanJunkCategoryItem.entries.associate {
            val key = GroupPreferenceUtil.getGroupKey(it.groupClass)
            key to DataStorePreferencesProperty(
                dataStore = newSettings.dataStore,
                key = booleanPreferencesKey("GROUP_SELECTED_auto_clean_$key"),
                defaultValue = null,
            )
        }

        groupResetProperties.forEach { (key, property) ->
            val alreadyChecked = property.getOrNull()

            // A stored false for group X is copied to group_state_auto_clean_X unless that secure
            // key already exists, and an existing secure value wins. The DataStore entry is then
            // cleared, so a second run skips it.
            if (alreadyChecked != null) {
                val securePrefsKey = "group_state_auto_clean_$key"
                if (!oldSettings.securePreferences.contains(securePrefsKey)) {
                    oldSettings.securePreferences.edit().putBoolean(securePrefsKey, alreadyChecked).apply()
                }
                // The key's type is Boolean; set(null) removes the key (see DataStorePreferencesProperty.set).
                @Suppress("UNCHECKED_CAST")
                (property as DataStorePreferencesProperty<Boolean?>).set(null)
            }
        }
    }

    private suspend fun migrateLegacyGroupAllowedGroups() {
        val key = "group_clean_JunkCacheGroup"
        if (!oldSettings.securePreferences.contains(key)) return

        // If the legacy key exists, both cache groups are switched on, whatever value it holds.
        newSettings.groupSelected(HiddenCacheGroup::class.java, true).set(true)
        newSettings.groupSelected(VisibleCacheGroup::class.java, true).set(true)

        oldSettings.securePreferences.edit { remove(key) }
    }

    private suspend fun migrateCategoryConfig() {
        bulkMigrateBoolean(CATEGORY_CONFIG_PREFIX) { suffix ->
            createCategoryConfigProperty(suffix)
        }
    }

    private fun createCategoryConfigProperty(suffix: String): PreferencesProperty<Boolean>? {
        // A suffix such as "abc" yields null and is skipped, while "3" maps to category visibility
        // index 3.
        val index = suffix.toIntOrNull() ?: return null
        return newSettings.getCategoryVisibleAt(index)
    }

    private suspend fun migrateGroupState() {
        // Auto-clean group keys share the group_state_ prefix, so they are excluded here and stay
        // in secure preferences.
        bulkMigrateBoolean(GROUP_STATE_PREFIX, excludePrefix = GROUP_STATE_AUTO_CLEAN_PREFIX) { suffix ->
            createGroupStateProperty(suffix)
        }
    }

    private fun createGroupStateProperty(suffix: String): PreferencesProperty<Boolean> {
        return newSettings.getGroupSelectedProperty(suffix)
    }

    /**
     * Bulk migrates all SecurePreferences keys that start with the specified prefix.
     *
     * @param preferencesPrefix The prefix for SecurePreferences keys to migrate (e.g., "QUICK_CLEAN_CATEGORY_CONFIG_")
     * @param excludePrefix Keys starting with this prefix are skipped
     * @param keySuffixTransform Function that takes the key suffix (after removing prefix) and returns the PreferencesProperty, or null to skip it
     */
    private suspend fun bulkMigrateBoolean(
        preferencesPrefix: String,
        excludePrefix: String? = null,
        keySuffixTransform: (String) -> PreferencesProperty<Boolean>?,
    ) {
        val allSecurePrefs = oldSettings.securePreferences.all
        val relevantEntries = allSecurePrefs.filterKeys { key ->
            key.startsWith(preferencesPrefix) && (excludePrefix == null || !key.startsWith(excludePrefix))
        }
        if (relevantEntries.isEmpty()) return

        val editor = oldSettings.securePreferences.edit()
        relevantEntries.forEach { (key, value) ->
            val suffix = key.substringAfter(preferencesPrefix)
            // Values under a matching key that are not Boolean are neither copied nor removed. A
            // Boolean whose transform returns null is removed without being copied.
            if (value is Boolean) {
                keySuffixTransform(suffix)?.set(value)
                editor.remove(key)
            }
        }
        // All removals are committed together in one apply, after every value has been copied.
        editor.apply()
    }

    private suspend fun migrateShouldShowFilesToReviewDialog() {
        @Suppress("SpellCheckingInspection")
        val key = "PREF_SHOW_FOR_YOUR_CONSIDERATION_DIALOGUE"
        if (oldSettings.securePreferences.contains(key)) {
            newSettings.shouldShowFilesToReviewDialog.set(
                oldSettings.securePreferences.getBoolean(key, true),
            )
            // The old key is removed only after its value has been written to the new setting.
            oldSettings.securePreferences.edit { remove(key) }
        }
    }
}

private const val CATEGORY_CONFIG_PREFIX = "QUICK_CLEAN_CATEGORY_CONFIG_"
private const val GROUP_STATE_PREFIX = "group_state_"
private const val GROUP_STATE_AUTO_CLEAN_PREFIX = "group_state_auto_clean_"
