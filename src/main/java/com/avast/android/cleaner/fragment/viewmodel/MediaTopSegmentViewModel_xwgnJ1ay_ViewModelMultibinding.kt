/*
 * Metro contributes this empty interface to the ViewModelScope graph.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface MediaTopSegmentViewModel_xwgnJ1ay_ViewModelMultibinding
