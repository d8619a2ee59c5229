/*
 * Provides a composable that shows a CobrandingFragment inside EntryPointView, forwarding the
 * caller's modifier.
 */
package com.avast.cleaner.billing.impl.cobranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.avast.cleaner.billing.impl.entryPoint.EntryPointView

@Composable
fun CobrandingLogo(modifier: Modifier) {
    // A factory lambda is passed instead of an instance, so each invocation by EntryPointView
    // yields a new fragment.
    EntryPointView(modifier) { createFragment() }
}

private fun createFragment(): Fragment = CobrandingFragment()
