/*
 * Empty interface contributed to the ViewModelScope graph through ContributesTo.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(ViewModelScope::class)
interface WelcomeToProViewModel_FOJ_vDja_ViewModelMultibinding
