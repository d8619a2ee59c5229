/*
 * Describes what an exhibition window shows: a list of items, an optional icon, and an anchor. The
 * anchor gives a view, a top or bottom placement, and a size.
 */
package com.avast.android.ui.view

import android.graphics.drawable.Drawable
import android.view.View

interface IExhibitionWindow {
    enum class AnchorPosition { TOP, BOTTOM }

    data class ExhibitAnchor(val anchorView : View?, val anchorPosition : AnchorPosition, val width : Int, val height : Int)

    interface IContent {
        fun getItems(): List<Any>
        fun getAnchor(): ExhibitAnchor
        fun getIcon(): Drawable?
    }
}
