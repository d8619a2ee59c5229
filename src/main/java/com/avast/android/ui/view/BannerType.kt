/*
 * Maps each banner style to a numeric id and to the theme attributes for its message text
 * appearance and background. findById resolves an id back to a style and falls back to DEFAULT for
 * any id it does not know.
 */
package com.avast.android.ui.view

import com.avast.android.ui.R

enum class BannerType(
    val id: Int,
    val messageTextAppearanceAttr: Int,
    val backgroundAttr: Int
) {
    DEFAULT(
        id = 0,
        messageTextAppearanceAttr = R.attr.bannerDefaultMessageTextAppearance,
        backgroundAttr = R.attr.bannerDefaultBackground
    ),
    URGENT(
        id = 1,
        messageTextAppearanceAttr = R.attr.bannerUrgentMessageTextAppearance,
        backgroundAttr = R.attr.bannerUrgentBackground
    );

    companion object {
        @JvmStatic
        fun forId(id: Int) = findById(id)

        fun findById(id: Int): BannerType {
            values().forEach {
                if (it.id == id) return it
            }

            return DEFAULT
        }
    }
}
