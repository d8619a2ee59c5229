/*
 * Metro contribution interface that registers FilesFromPathViewModel in ViewModelScope.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface FilesFromPathViewModel_ZjvJyyBp_ViewModelMultibinding
