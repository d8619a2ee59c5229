/*
 * Finds, from inside a composable, the Activity that hosts the composition (the nearest Activity
 * wrapped by LocalContext).
 */
package com.avast.android.cleaner.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.avast.android.cleaner.ktextensions.findActivity

@Composable
fun nearestActivity(): Activity {
    val context = LocalContext.current
    return checkNotNull(context.findActivity()) { "No Activity hosts this composition: $context" }
}

@Suppress("FunctionName")
@Composable
fun NearestActivity(): Activity = nearestActivity()
