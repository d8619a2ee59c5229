/*
 * Adds this binding contribution to ViewModelScope.
 */
package com.avast.android.cleaner.p4f.sleepmode

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface ProForFreeSleepModeChoicesViewModel_rAWr_0ti_ViewModelMultibinding
