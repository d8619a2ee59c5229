/*
 * Holds one composable lambda that shows EntryPointView with a default Modifier and a factory that
 * creates a CobrandingFragment.
 */
package com.avast.cleaner.billing.impl.entryPoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.avast.cleaner.billing.impl.cobranding.CobrandingFragment

internal object ComposableSingletonsEntryPointViewKt {
   val cobrandingEntryPoint: @Composable () -> Unit = {
      EntryPointView(Modifier, { CobrandingFragment() })
   }
}
