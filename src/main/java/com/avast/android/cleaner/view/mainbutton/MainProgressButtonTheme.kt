/*
 * Arc colours for the progress circle, with the button colour passed to MainActionButtonTheme.
 */
package com.avast.android.cleaner.view.mainbutton

public class MainProgressButtonTheme(
    public val primaryColor: Int, public val backgroundContourColor: Int, buttonColor: Int
) : MainActionButtonTheme(buttonColor)
