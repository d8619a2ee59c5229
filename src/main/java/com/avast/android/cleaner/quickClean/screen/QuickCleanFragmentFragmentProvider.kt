/*
 * Supplies a fixed fragment through a function type and always returns the instance it was built
 * with.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.fragment.app.Fragment

public class QuickCleanFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
