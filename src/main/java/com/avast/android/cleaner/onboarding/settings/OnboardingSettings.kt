/*
 * The onboarding's stored flags: whether the EULA is accepted (the gate every screen checks), whether
 * the new EULA is to be shown again, and whether the onboarding story and the onboarding are done.
 */
package com.avast.android.cleaner.onboarding.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.avast.android.cleaner.datastore.DataStorePreferencesProperty
import com.avast.android.cleaner.datastore.DataStoreSettings
import com.avast.android.cleaner.util.DataStoreUtils
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

private val Context.onboardingDataStore: DataStore<Preferences> by DataStoreUtils.preferencesDataStore("onboarding-settings")

@Inject
@SingleIn(AppScope::class)
class OnboardingSettings(context: Context) : DataStoreSettings {

    override val dataStore: DataStore<Preferences> = context.onboardingDataStore

    val eulaAccepted: DataStorePreferencesProperty<Boolean> = booleanProperty("EULA_ACCEPTED", false)

    val shouldForceShowNewEula: DataStorePreferencesProperty<Boolean> = booleanProperty("SHOW_NEW_EULA", false)

    val onboardingStoryCompleted: DataStorePreferencesProperty<Boolean> = booleanProperty("ONBOARDING_STORY_COMPLETED", false)
}
