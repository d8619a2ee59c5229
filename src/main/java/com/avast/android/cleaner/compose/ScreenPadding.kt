/*
 * The horizontal padding between screen content and the screen edge, from the theme's window
 * indent.
 */
package com.avast.android.cleaner.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.avast.android.ui.compose.UiTheme

@Composable
fun horizontalScreenEdgePadding(): Dp = UiTheme.dimens.windowIndent.startIndent
