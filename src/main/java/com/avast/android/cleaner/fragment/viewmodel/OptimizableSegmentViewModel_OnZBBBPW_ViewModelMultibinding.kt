/*
 * Metro contributes this empty interface to the ViewModelScope graph.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface OptimizableSegmentViewModel_OnZBBBPW_ViewModelMultibinding
