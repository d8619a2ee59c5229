/*
 * One row of a Spec3 card: an icon drawable resource and its text.
 */
package com.avast.android.ui.view

import androidx.annotation.DrawableRes

data class TextRowModelSpec3(@DrawableRes val imageRes: Int, val text: String)
