/*
 * Empty marker interface that Metro contributes to the ViewModelScope graph.
 */
package com.avast.android.cleaner.result.resultScreen

import net.torvador.easyAnvil.core.viewModel.ViewModelScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
public interface ResultScreenViewModelMultibinding
