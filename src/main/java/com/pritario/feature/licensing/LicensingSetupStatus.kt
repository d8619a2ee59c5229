/*
 * Supplies a Feature with a LiveData of its setup status, used as a property delegate. It merges
 * the license flow's setup-required flag with the user setup state and emits a status only when it
 * changes. Collection starts when the LiveData becomes active.
 */
package com.pritario.feature.licensing

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.pritario.appsdk.Feature
import com.pritario.appsdk.FeatureStatus
import com.pritario.feature.licensing.paywall.UserSetup
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class LicensingSetupStatus(
    private val userSetupStateFlow: StateFlow<UserSetup>,
) {

    /**
     * Last decision across emissions: null before any, true once the license required setup, false
     * once DONE was emitted.
     */
    private var lastSetupRequired: Boolean? = null

    operator fun getValue(
        thisRef: Feature,
        property: KProperty<*>,
    ) = setupRequiredLiveData

    /**
     * LiveData which indicates that the licensing feature requires setup.
     * Built on first use only.
     */
    private val setupRequiredLiveData: LiveData<FeatureStatus.Setup> by lazy {
        val stateFlow = Provider.getLicense()
        combine(
            stateFlow.map { it.isSetupRequired() }.distinctUntilChanged(),
            userSetupStateFlow.onEach { delay(1) },
        ) { cur, setup ->
            LH.logger.logDebug("${this@LicensingSetupStatus}.combine: last=$lastSetupRequired cur=$cur $setup")
            when {
                cur -> {
                    lastSetupRequired = true
                    FeatureStatus.Setup.REQUIRED
                }
                // A pending user setup keeps REQUIRED unless DONE was already reached; for
                // example, cur=false with PENDING gives REQUIRED at first, but DONE after a
                // non-pending setup has set lastSetupRequired to false.
                lastSetupRequired != false && setup == UserSetup.PENDING -> {
                    FeatureStatus.Setup.REQUIRED
                }
                else -> {
                    lastSetupRequired = false
                    FeatureStatus.Setup.DONE
                }
            }
        }.distinctUntilChanged().asLiveData()
    }
}
