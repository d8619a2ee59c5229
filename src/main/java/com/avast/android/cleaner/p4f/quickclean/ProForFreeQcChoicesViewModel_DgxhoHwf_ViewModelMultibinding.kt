/*
 * Contributes a view model multibinding marker to ViewModelScope.
 */
package com.avast.android.cleaner.p4f.quickclean

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface ProForFreeQcChoicesViewModel_DgxhoHwf_ViewModelMultibinding
