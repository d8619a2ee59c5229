/*
 * Provides a header composable that can only be called with a UiBottomSheetHeaderScope receiver
 * and passes every argument unchanged to UiBottomSheetHeader, so its defaults apply there.
 */
package com.avast.android.ui.compose.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiBottomSheetHeader

@Composable
public fun UiBottomSheetHeaderScope.UiBottomSheetHeaders(
  title: String,
  modifier: Modifier = Modifier,
  subtitle: String? = null,
  hasCloseButton: Boolean = false,
  hasDivider: Boolean = true,
  titleStyle: Int = 1,
  subtitleStyle: Int = 2,
  backgroundColor: Color = UiTheme.colors.headerBackground,
  isEnabled: Boolean = false,
  conf: () -> Unit = ::doNothing,
) {
  UiBottomSheetHeader(title,modifier,subtitle,hasCloseButton,hasDivider,titleStyle,subtitleStyle,backgroundColor,isEnabled,conf)
}

/**
 * Default for conf, so a header built without a callback gets one that does nothing.
 */
private fun doNothing() = Unit
