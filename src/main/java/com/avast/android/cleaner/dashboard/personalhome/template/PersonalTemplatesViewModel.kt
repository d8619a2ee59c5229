/*
 * Keeps one Boolean flag per template source in SavedStateHandle-backed LiveData, so the flags
 * survive process recreation. Views observe templateStates and call setTemplateEnabled to change
 * the flag of a single source.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class PersonalTemplatesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The initial value maps every PersonalHomeTemplateSource entry to false, and the
     * LinkedHashMap keeps the entries in declaration order when iterated.
     */
    private val templateStatesLiveData: MutableLiveData<MutableMap<PersonalHomeTemplateSource, Boolean>> =
        savedStateHandle.getLiveData(
            "state_template_view",
            PersonalHomeTemplateSource.entries.associateWithTo(LinkedHashMap<PersonalHomeTemplateSource, Boolean>()) { false }
        )

    // Returns a map of template sources to their individual view states, all false initially.
    val templateStates: LiveData<MutableMap<PersonalHomeTemplateSource, Boolean>>
        get() = templateStatesLiveData

    fun setTemplateEnabled(
        enabled: Boolean,
        templateSource: PersonalHomeTemplateSource
    ) {
        // Update the current map in place and publish it again;
        // a missing map is published as null.
        templateStatesLiveData.setValue(
            templateStatesLiveData.value?.apply {
                // apply returns the same map instance, so observers receive the mutated object
                // rather than a fresh copy.
                this[templateSource] = enabled
            }
        )
    }

    companion object
}
