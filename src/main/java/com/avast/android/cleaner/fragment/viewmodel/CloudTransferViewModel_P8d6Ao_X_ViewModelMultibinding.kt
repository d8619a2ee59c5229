/*
 * Declares two empty interfaces for the Metro AppScope graph, tied to CloudTransferViewModel only
 * through their annotations.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(AppScope::class)
public interface CloudTransferViewModel_P8d6Ao_X_ViewModelMultibinding {
}
