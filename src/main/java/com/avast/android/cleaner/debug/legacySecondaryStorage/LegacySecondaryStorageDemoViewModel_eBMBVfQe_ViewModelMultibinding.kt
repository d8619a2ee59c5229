/*
 * Contributes LegacySecondaryStorageDemoViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import androidx.compose.runtime.internal.StabilityInferred
import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.internal.MetroContribution
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.IntoMap

@Suppress(names = ["CLASS_NAME_INCORRECT", "CONTEXT_RECEIVERS_DEPRECATED", "DEPRECATION", "DEPRECATION_ERROR", "ERROR_SUPPRESSION", "NON_FINAL_MEMBER_IN_FINAL_CLASS", "NON_FINAL_MEMBER_IN_OBJECT", "UNNECESSARY_NOT_NULL_ASSERTION", "RETURN_TYPE_MISMATCH_ON_INHERITANCE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "OVERRIDING_FINAL_MEMBER", "REDUNDANT_OVERRIDE", "RETURN_TYPE_MISMATCH", "MISSING_DEPENDENCY_CLASS", "REDECLARATION", "REDUNDANT_CALL_OF_CONVERSION_METHOD", "WRONG_IMPORT_FOR_CALLABLE_REFERENCE_RESOLVED", "PARAMETER_NAME_CHANGED_ON_OVERRIDE"])
@ContributesTo(ViewModelScope::class)
internal interface LegacySecondaryStorageDemoViewModel_eBMBVfQe_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(LegacySecondaryStorageDemoViewModel::class)
    fun bindLegacySecondaryStorageDemoViewModelIntoMap(instance: LegacySecondaryStorageDemoViewModel): ViewModel


}
