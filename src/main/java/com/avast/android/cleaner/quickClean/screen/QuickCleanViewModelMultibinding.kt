/*
 * Declares an empty contributed interface for quick clean ViewModel bindings.
 */
package com.avast.android.cleaner.quickClean.screen

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface QuickCleanViewModelMultibinding
