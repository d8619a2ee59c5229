/*
 * Metro contribution interface that binds LargeVideoSegmentViewModel into ViewModelScope.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface LargeVideoSegmentViewModel_oCqdw_Y4_ViewModelMultibinding
