/*
 * Builds the Compose text field style from theme colors. It holds four UiTextFieldColors sets, for
 * the default, focus, filled and error states, plus a button color and an icon color. Every color
 * is resolved through ColorUtils.getThemeColor when the function runs. The focus and filled sets
 * read identical attributes, so they produce equal colors.
 */
package com.avast.android.ui.compose.theme.interop.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiTextFieldColors
import com.avast.android.ui.compose.components.UiTextFieldStyle
import com.avast.android.ui.utils.ColorUtils

/**
 * Each state gets its own UiTextFieldColors instance. buttonColor and iconColor both read
 * colorAccent, as do the focus and filled backgrounds.
 */
fun createTextFieldStyle(context: Context) = UiTextFieldStyle(
    default = UiTextFieldColors(
        backgroundColor = Color(ColorUtils.getThemeColor(context, R.attr.colorNeutral)),
        textColor = Color(ColorUtils.getThemeColor(context, R.attr.colorNeutral)),
        hintColor = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        cursorColor = Color(ColorUtils.getThemeColor(context, R.attr.colorNeutral)),
    ),
    focus = UiTextFieldColors(
        backgroundColor = Color(ColorUtils.getThemeColor(context, R.attr.colorAccent)),
        textColor = Color(ColorUtils.getThemeColor(context, R.attr.colorTextFieldContent)),
        hintColor = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        cursorColor = Color(ColorUtils.getThemeColor(context, R.attr.colorCriticalBorder)),
    ),
    filled = UiTextFieldColors(
        backgroundColor = Color(ColorUtils.getThemeColor(context, R.attr.colorAccent)),
        textColor = Color(ColorUtils.getThemeColor(context, R.attr.colorTextFieldContent)),
        hintColor = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        cursorColor = Color(ColorUtils.getThemeColor(context, R.attr.colorCriticalBorder)),
    ),
    error = UiTextFieldColors(
        backgroundColor = Color(ColorUtils.getThemeColor(context, R.attr.colorTextFieldContent)),
        textColor = Color(ColorUtils.getThemeColor(context, R.attr.colorTextFieldContent)),
        hintColor = Color(ColorUtils.getThemeColor(context, R.attr.colorDisabled)),
        cursorColor = Color(ColorUtils.getThemeColor(context, R.attr.colorCriticalBorder)),
    ),
    buttonColor = Color(ColorUtils.getThemeColor(context, R.attr.colorAccent)),
    iconColor = Color(ColorUtils.getThemeColor(context, R.attr.colorAccent)),
)
