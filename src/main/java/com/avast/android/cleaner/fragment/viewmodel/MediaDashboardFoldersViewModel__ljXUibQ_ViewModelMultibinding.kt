/*
 * Metro contribution interface that binds MediaDashboardFoldersViewModel into ViewModelScope.
 */
package com.avast.android.cleaner.fragment.viewmodel

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface MediaDashboardFoldersViewModel__ljXUibQ_ViewModelMultibinding
