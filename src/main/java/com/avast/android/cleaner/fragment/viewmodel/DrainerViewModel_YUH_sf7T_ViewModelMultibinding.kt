/*
 * Metro contribution interface that registers DrainerViewModel in ViewModelScope.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface DrainerViewModel_YUH_sf7T_ViewModelMultibinding
