/*
 * Function value that always returns the fragment it was constructed with.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
