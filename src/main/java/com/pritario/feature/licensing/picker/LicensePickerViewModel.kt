/*
 * Builds the picker's request from a license list kept in the saved state and from the active
 * license streamed by Provider. The active license is collected eagerly into a StateFlow as soon
 * as the ViewModel is created, so prepareRequest sees whatever value has arrived by then, which is
 * null before the first emission. Nothing is published until prepareRequest is called; until then
 * requestFlow holds null.
 */
package com.pritario.feature.licensing.picker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritario.feature.licensing.Provider
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.RegisteredLicense
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel responsible for managing the UI state and business logic for the picker.
 * Reads the licenses to pick from via [SavedStateHandle].
 */
internal class LicensePickerViewModel(private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    /**
     * Reactive state of the currently active license from the [Provider].
     */
    private val licenseState: StateFlow<License?> =
        Provider.getLicense().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds the finalized request parameters to hand off to the View.
     */
    private val requestState = MutableStateFlow<LicensePickerRequest?>(null)

    /**
     * Read-only flow of the prepared request; null when there is nothing to pick.
     */
    val requestFlow: Flow<LicensePickerRequest?>
        get() = requestState.asStateFlow()

    /**
     * DTO representing a fully prepared request for the picker UI.
     */
    data class LicensePickerRequest(
        val current: RegisteredLicense?,
        val licenses: List<RegisteredLicense>
    )

    /**
     * Prepares the picker request by resolving the selection state against the
     * provided license list. Publishes null when the list is missing or empty.
     */
    fun prepareRequest() {
        // A missing key and a stored empty list are handled the same way.
        val list: List<RegisteredLicense> =
            savedStateHandle["arg_license_picker"] ?: emptyList()

        if (list.isEmpty()) {
            requestState.value = null
            return
        }

        // current is the list entry whose id is the active license's PSN; it is null when no
        // license has been emitted yet or none matches, and the list is published either way.
        requestState.value = LicensePickerRequest(
            current = list.find { it.id == licenseState.value?.subscription?.psn },
            licenses = list
        )
    }
}
