/*
 * A route that can open its screen as a step of the first-run wizard.
 */
package com.avast.android.cleaner.firstRun

interface WithFirstRunArgument {
    val isLaunchedFromWizard: Boolean
}
