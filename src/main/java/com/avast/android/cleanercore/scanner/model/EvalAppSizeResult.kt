/*
 * Outcome of measuring an app's size through the package manager.
 */
package com.avast.android.cleanercore.scanner.model

sealed class EvalAppSizeResult {
    object Success : EvalAppSizeResult()
    object Failure : EvalAppSizeResult()
}
