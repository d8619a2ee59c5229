/*
 * Test support: whether a view is seen as the user sees it (shown, with a size, not faded out) and
 * lies inside its window, the shown text view that reads a text, and the screen drawn to
 * target/screens for a look.
 */
package com.avast.android.cleaner.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

internal fun View.isSeen(): Boolean =
    isShown && width > 0 && height > 0 && generateSequence(this) { it.parent as? View }.all { it.alpha > 0f }

/** Whether the view lies wholly inside its window, none of it laid out past the window's edges. */
internal fun View.isInWindow(): Boolean {
    val (x, y) = IntArray(2).also { getLocationInWindow(it) }
    return x >= 0 && y >= 0 && x + width <= rootView.width && y + height <= rootView.height
}

internal fun shownText(view: View, text: String): TextView? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
    else -> null
}

/** The activity's window as it is drawn. */
internal fun Activity.drawnScreen(): Bitmap = window.decorView.drawn()

private fun View.drawn(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

internal fun drawScreen(activity: Activity, name: String) = drawScreen(activity.window.decorView, name)

/** A window's root view (an activity's, or a dialog's over it) drawn to target/screens. */
internal fun drawScreen(root: View, name: String) {
    val bitmap = root.drawn()
    val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
