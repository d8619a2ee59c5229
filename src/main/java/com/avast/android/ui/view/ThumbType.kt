/*
 * What the thumb of the three-state switch shows for a state; Icon carries the drawable shown on
 * the thumb.
 */
package com.avast.android.ui.view

import androidx.annotation.DrawableRes

internal sealed class ThumbType {
    class Icon(@DrawableRes val iconRes: Int) : ThumbType()
}
