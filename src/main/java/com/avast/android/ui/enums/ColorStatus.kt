/*
 * Colour statuses shared by rows, tiles, badges and bubbles. Each status names the theme
 * attributes of its background colour, of the colour drawn on that background, of body text and
 * of captions; forId maps the integer used in XML attributes, and unknown ids fall back to NORMAL.
 */
package com.avast.android.ui.enums

import androidx.annotation.AttrRes
import com.avast.android.ui.R

enum class ColorStatus(
    val id: Int,
    @AttrRes val colorAttr: Int,
    @AttrRes val onColorAttr: Int,
    @AttrRes val body2Color: Int,
    @AttrRes val captionColor: Int,
) {
    NORMAL(0, R.attr.colorStatusMain, R.attr.colorOnStatusMain, R.attr.textColorSecondary, R.attr.textColorSecondary),
    ACCENT(1, R.attr.colorAccent, R.attr.colorOnStatusMain, R.attr.colorAccent, R.attr.colorAccent),
    SUCCESS(2, R.attr.colorSuccess, R.attr.colorOnSuccess, R.attr.colorSuccess, R.attr.colorSuccess),
    ATTENTION(3, R.attr.colorAttention, R.attr.colorOnStatusAttention, R.attr.colorAttention, R.attr.colorAttention),
    CRITICAL(4, R.attr.colorCritical, R.attr.colorOnCritical, R.attr.colorCritical, R.attr.colorCritical),
    LIGHT(5, R.attr.colorOnBackgroundLight, R.attr.colorOnBackground, R.attr.colorOnBackgroundSecondary, R.attr.colorOnBackgroundSecondary),
    PREMIUM(6, R.attr.colorPremium, R.attr.colorOnStatusMain, R.attr.colorPremium, R.attr.colorPremium);

    companion object {
        @JvmStatic
        fun forId(id: Int): ColorStatus = entries.firstOrNull { it.id == id } ?: NORMAL
    }
}
