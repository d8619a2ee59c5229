/*
 * Adds this binding contribution to ViewModelScope.
 */
package com.avast.android.cleaner.p4f.sleepmode

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface ProForFreeSleepModeChoicesViewModel_rAWr_0ti_ViewModelMultibinding
