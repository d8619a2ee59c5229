/*
 * An empty marker interface contributed to ViewModelScope; it declares no members.
 */
package com.avast.android.cleaner.dashboard.personalhome

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
public interface EditDashboardViewModel_nWcf7iID_ViewModelMultibinding
