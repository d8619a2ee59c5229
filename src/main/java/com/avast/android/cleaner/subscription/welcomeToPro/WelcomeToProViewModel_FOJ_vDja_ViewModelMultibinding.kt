/*
 * Empty interface contributed to the ViewModelScope.Scope graph through ContributesTo.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope.Scope::class)
interface WelcomeToProViewModel_FOJ_vDja_ViewModelMultibinding
