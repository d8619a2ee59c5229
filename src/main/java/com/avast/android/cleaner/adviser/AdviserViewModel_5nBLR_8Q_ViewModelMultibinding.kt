/*
 * Declares an empty interface contributed to ViewModelScope, with no members.
 */
package com.avast.android.cleaner.adviser

import net.torvador.easyAnvil.core.viewModel.ViewModelScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface AdviserViewModel_5nBLR_8Q_ViewModelMultibinding
