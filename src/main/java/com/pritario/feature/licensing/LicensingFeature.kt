/*
 * The appsdk Feature that stands for licensing itself. Its managed settings arrive as the Gson
 * object the feature config sets on Feature.managedSettings; managedSettingsSharedFlow parses each
 * into ManagedSettings and replays the latest. updateUserSetup records where the user is in the
 * paywall (PENDING while onboarding runs, COMPLETE once done).
 */
package com.pritario.feature.licensing

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pritario.appsdk.Feature
import com.pritario.appsdk.FeatureMetadata
import com.pritario.appsdk.FeatureStatus
import com.pritario.feature.licensing.paywall.UserSetup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class LicensingFeature(context: Context, metadata: FeatureMetadata) : Feature(context, metadata) {
    /** Licensing is what shows the paywall, so it is always available. */
    override val entitlement by FeatureStatus.AlwaysEnabledEntitlement()

    init {
        // No configuration in this app hands the feature managed settings: it keeps the defaults.
        managedSettings.postValue(JsonObject())
    }

    private val userSetupFlow = MutableStateFlow(UserSetup.READY)

    internal val userSetupStateFlow: StateFlow<UserSetup> get() = userSetupFlow.asStateFlow()

    /** Setup is required while the licence asks for it (none, expired, update pending) or the paywall runs. */
    override val setup by LicensingSetupStatus(userSetupStateFlow)

    val managedSettingsSharedFlow: SharedFlow<ManagedSettings> by lazy {
        val gson = Gson()
        managedSettings.asFlow()
            .map { gson.fromJson(it, ManagedSettings::class.java) }
            .shareIn(lifecycleScope, SharingStarted.Eagerly, replay = 1)
    }

    /** The licensing screens, with the paywall host opened by the internal://licensing links. */
    override fun onCreateNavGraph(navInflater: NavInflater): NavGraph = navInflater.inflate(R.xml.license_nav_graph)

    internal fun updateUserSetup(userSetup: UserSetup) {
        userSetupFlow.value = userSetup
    }
}
