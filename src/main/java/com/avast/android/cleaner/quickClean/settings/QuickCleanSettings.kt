/*
 * Wraps the quick clean DataStore as typed boolean properties: a files-to-review dialog flag,
 * category visibility, and group selection. Keys are built from string templates, so
 * position-based and id-based visibility keys share the CATEGORY_VISIBLE_ prefix. Class-based and
 * raw group keys share GROUP_SELECTED_. The settings config is consulted on each category
 * visibility request.
 */
package com.avast.android.cleaner.quickClean.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.datastore.ConstantPreferencesProperty
import com.avast.android.cleaner.datastore.DataStoreSettings
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleanercore.scanner.util.GroupPreferenceUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.Lazy

@Inject
@SingleIn(AppScope::class)
class QuickCleanSettings(private val context: Context, private val settingsConfigProvider: Lazy<QuickCleanSettingsConfig>) :
    DataStoreSettings {
    override val dataStore: DataStore<Preferences> = context.quickCleanDataStore

    val shouldShowFilesToReviewDialog = booleanProperty("SHOULD_SHOW_FILES_TO_REVIEW_DIALOG", true)

    /**
     * Read through Lazy on every access, so the config is only created once a visibility lookup
     * first needs it.
     */
    private val config
        get() = settingsConfigProvider.value

    /**
     * Gives the same key as getGroupSelectedProperty for the key GroupPreferenceUtil derives from
     * the class, but with the caller's default instead of false.
     */
    suspend fun groupSelected(clazz: Class<*>, default: Boolean): PreferencesProperty<Boolean> {
        val groupKey = GroupPreferenceUtil.getGroupKey(clazz)
        return booleanProperty("GROUP_SELECTED_$groupKey", default)
    }

    fun getCategoryVisibleAt(position: Int): PreferencesProperty<Boolean> =
        booleanProperty("CATEGORY_VISIBLE_$position", false)

    /**
     * When the config disables settings, every category reports visible through a constant
     * property and the stored value is ignored.
     */
    fun getCategoryVisibility(category: QuickCleanCategory): PreferencesProperty<Boolean> {
        if (!config.isSettingsEnabled()) {
            return ConstantPreferencesProperty(true)
        }
        return booleanProperty("CATEGORY_VISIBLE_${category.id}", category.isVisibleByDefault)
    }

    fun getGroupSelectedProperty(groupPreferenceKey: String): PreferencesProperty<Boolean> =
        booleanProperty("GROUP_SELECTED_$groupPreferenceKey", false)

    companion object
}
