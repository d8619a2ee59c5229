/*
 * Base drawable that lets subclasses get the anchor view's visible area in global screen
 * coordinates.
 */
package com.avast.android.ui.view

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

abstract class ExhibitHighlightingBackground : Drawable() {
    private lateinit var anchorView : View

    fun getAnchorVisibleRect() : Rect = Rect().apply { anchorView.getGlobalVisibleRect(this) }
}
