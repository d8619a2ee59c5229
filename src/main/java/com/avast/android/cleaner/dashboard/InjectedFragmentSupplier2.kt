/*
 * Function object that always returns the same fragment it was built with.
 */
package com.avast.android.cleaner.dashboard

import androidx.fragment.app.Fragment

class InjectedFragmentSupplier2(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
