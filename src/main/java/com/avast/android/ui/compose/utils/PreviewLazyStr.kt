/*
 * Builds a composable Context formatter for LazyString.Factory that formats a resolved string
 * resource and an integer into one sentence when invoked during composition.
 */
package com.avast.android.ui.compose.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal fun PreviewFactory(stringResId: Int, intValue: Int): @Composable Context.() -> String {
    val lazyStr: @Composable Context.() -> String = {
        String.format(
            "LazyString Factory Usage example. String: %s. Int %d",
            stringResource(stringResId),
            intValue,
        )
    }
    return lazyStr
}
