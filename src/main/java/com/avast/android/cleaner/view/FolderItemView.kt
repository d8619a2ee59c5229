/*
 * One folder tile: its icon with a small content icon, its title and a bubble with its size in
 * the given status colour. clear() empties a tile that shows no folder, hide() removes it.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.enums.ColorStatus

class FolderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val folderIcon = ImageView(context)
    private val folderContentIcon = ImageView(context)
    private val bubble = TextView(context)
    private val title = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(FrameLayout(context).apply {
            addView(folderIcon)
            addView(folderContentIcon, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(bubble, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        })
        addView(title)
    }

    fun getFolderContentIcon(): ImageView = folderContentIcon

    fun setFolderIcon(drawable: Drawable?) {
        folderIcon.setImageDrawable(drawable)
    }

    fun setFolderTitle(text: CharSequence?) {
        title.text = text
    }

    fun setBubbleText(text: CharSequence?) {
        bubble.text = text
        bubble.visibility = if (text.isNullOrEmpty()) INVISIBLE else VISIBLE
    }

    fun setBubbleColor(colorStatus: ColorStatus) {
        bubble.setBackgroundColor(AttrUtil.resolveThemeData(context, colorStatus.colorAttr))
        bubble.setTextColor(AttrUtil.resolveThemeData(context, colorStatus.onColorAttr))
    }

    /**
     * A folder owned by an app shows the small content icon over the folder icon.
     */
    var hasAppOwner: Boolean = false
        set(value) {
            field = value
            folderContentIcon.visibility = if (value) VISIBLE else GONE
        }

    /**
     * The folder icon is a full drawable (an app icon): it is scaled to fit, in its own colours.
     */
    fun useDrawableIcon() {
        folderIcon.clearColorFilter()
        folderIcon.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * The folder icon is a resource icon: it is drawn centred, unscaled, in the default icon colour.
     */
    fun useResIcon() {
        folderIcon.setColorFilter(AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorIconDefault))
        folderIcon.scaleType = ImageView.ScaleType.CENTER
    }

    fun hide() {
        clear()
        visibility = GONE
    }

    fun clear() {
        folderIcon.setImageDrawable(null)
        folderContentIcon.setImageDrawable(null)
        setFolderTitle(null)
        setBubbleText(null)
    }
}
