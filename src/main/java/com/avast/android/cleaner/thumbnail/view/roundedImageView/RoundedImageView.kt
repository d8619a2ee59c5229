/*
 * Shows a thumbnail by scaling any supplied bitmap to the size of the overlay drawable and passing
 * it to roundCorners. roundCorners stacks a background, the masked image and the overlay into the
 * bitmap this view displays. getIdealIconSize reports that width so callers can supply images that
 * need no rescaling.
 */
package com.avast.android.cleaner.thumbnail.view.roundedImageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.avast.android.cleaner.thumbnail.R
import com.avast.android.utils.android.UIUtils
import eu.inmite.android.fw.utils.CommonImageUtils

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadius: Int = UIUtils.dpToPx(context, 20)

    private val background: Bitmap = CommonImageUtils.bitmapFromResource(context, R.drawable.thumbnail_background)

    private val mask: Bitmap = CommonImageUtils.bitmapFromResource(context, R.drawable.thumbnail_mask)

    /**
     * Its dimensions set the size of every bitmap this view displays.
     */
    private val placeholderBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.thumbnail_overlay)

    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        // A 64x64 input with a 96x96 overlay is scaled to 96x96 with filtering, a bitmap of
        // matching size passes through unchanged, and null leaves the current image in place.
        val bmp = if (bitmap.width != placeholderBitmap.width || bitmap.height != placeholderBitmap.height) {
            Bitmap.createScaledBitmap(bitmap, placeholderBitmap.width, placeholderBitmap.height, true)
        } else bitmap
        this.setImageBitmap(roundCorners(context, bmp, cornerRadius))
    }

    fun setBitmapDrawable(drawable: Drawable) {
        setBitmap(CommonImageUtils.drawableToBitmap(drawable))
    }

    fun getIdealIconSize(): Int = placeholderBitmap.width

    companion object

}
