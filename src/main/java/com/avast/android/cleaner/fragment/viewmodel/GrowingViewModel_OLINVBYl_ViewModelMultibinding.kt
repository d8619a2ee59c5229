/*
 * Metro contribution interface that binds GrowingViewModel into ViewModelScope.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface GrowingViewModel_OLINVBYl_ViewModelMultibinding
