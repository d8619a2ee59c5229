/*
 * Tells whether the screen is narrow, so components can use their compact spacing.
 */
package com.avast.android.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** True on screens narrower than 360dp. */
@Composable
fun isCompactLayout(): Boolean = LocalConfiguration.current.screenWidthDp < 360
