/*
 * Title styles of a list row, each naming the theme attribute that holds its text appearance;
 * forId maps the integer of the row's title style attribute, and unknown ids give NORMAL.
 */
package com.avast.android.ui.enums

import androidx.annotation.AttrRes

enum class TitleStyle(val id: Int, @AttrRes val attr: Int) {
    NORMAL(0, com.google.android.material.R.attr.textAppearanceSubtitle1),
    LARGE(1, com.google.android.material.R.attr.textAppearanceHeadline6),
    SMALL(2, com.google.android.material.R.attr.textAppearanceBody2);

    companion object {
        @JvmStatic
        fun forId(id: Int): TitleStyle = entries.firstOrNull { it.id == id } ?: NORMAL
    }
}
