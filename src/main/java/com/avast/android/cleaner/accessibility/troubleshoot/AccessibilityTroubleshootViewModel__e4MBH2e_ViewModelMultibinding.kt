/*
 * Contributes the view model's multibinding to ViewModelScope.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import net.torvador.easyAnvil.core.viewModel.ViewModelScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface AccessibilityTroubleshootViewModel__e4MBH2e_ViewModelMultibinding
