/*
 * Contributes a view model multibinding marker to ViewModelScope.
 */
package com.avast.android.cleaner.p4f.quickclean

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface ProForFreeQcChoicesViewModel_DgxhoHwf_ViewModelMultibinding
