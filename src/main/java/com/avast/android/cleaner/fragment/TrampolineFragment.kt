/*
 * Provides a base fragment with no layout: it returns a bare View built from the context and then
 * hands control to the subclass once that view exists.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A fragment that only fires [onViewReady] when [view] is created.
 */
abstract class TrampolineFragment : BaseFragment(0) {
    override val isFullscreen: kotlin.Boolean = true

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return View(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs only after super.onViewCreated, so the base class setup comes first.
        onViewReady()
    }

    abstract fun onViewReady()
}
