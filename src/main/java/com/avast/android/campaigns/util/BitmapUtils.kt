/*
 * Loads drawable resources as bitmaps and turns a bitmap into a round icon. The source is scaled
 * to a square size taken from dimension resources, then drawn at a padding offset onto a new
 * square ARGB_8888 bitmap over a filled circle. makeCircularBitmap picks its sizes, and whether to
 * draw the circle at all, from the alpha of the background colour.
 * makeCircularBitmapWithBackground always draws the circle, in a theme colour when no override is
 * given.
 */
package com.avast.android.campaigns.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import com.avast.android.campaigns.R
import com.avast.android.utils.android.UIUtils

internal object BitmapUtils {
    /**
     * BitmapFactory returns null when the resource cannot be decoded, and that null reaches the
     * caller.
     */
    fun loadResourceBitmap(resId: Int, context: Context): Bitmap? =
        BitmapFactory.decodeResource(context.resources, resId)

    /**
     * A null decode skips the circular step and returns null.
     */
    fun loadCircularResourceBitmap(resId: Int, context: Context, circleColor: Int): Bitmap? =
        loadResourceBitmap(resId, context)?.let { it.makeCircularBitmap(context, circleColor) }

    /**
     * Draws the bitmap scaled into a square bitmap, over a circle filled with [bgColor] unless [bgColor] is fully
     * transparent.
     * @param context resources
     * @param bgColor color of the circular background, use [Color.TRANSPARENT] for none
     * @return the circular bitmap
     */
    fun Bitmap.makeCircularBitmap(context: Context, bgColor: Int): Bitmap {
        val resources = context.resources

        // The dimension is read from resources, truncated to Int, then passed through
        // UIUtils.dpToPx.
        val circleDiameterInPx =
            UIUtils.dpToPx(context, resources.getDimension(R.dimen.circular_bitmap_diameter).toInt())
        // Integer halving: a diameter of 49 gives a radius of 24, so the circle is centred at 24
        // and spans 48 pixels.
        val circleRadiusInPx = circleDiameterInPx / 2
        // Any non-zero alpha counts as a background, which selects the with_bg sizes and the
        // filled circle.
        val hasBgColor = Color.alpha(bgColor) != 0

        val srcDiameterInPx = UIUtils.dpToPx(
            context,
            resources.getDimension(
                if (hasBgColor) R.dimen.circular_bitmap_icon_size_with_bg else R.dimen.circular_bitmap_icon_size_no_bg
            ).toInt()
        )
        // With filter set to false the bitmap is scaled without bilinear filtering.
        val sizedSrc = Bitmap.createScaledBitmap(this, srcDiameterInPx, srcDiameterInPx, false)
        val output = Bitmap.createBitmap(circleDiameterInPx, circleDiameterInPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        if (hasBgColor) {
            val paint = Paint().apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = bgColor
            }
            canvas.drawCircle(circleRadiusInPx.toFloat(), circleRadiusInPx.toFloat(), circleRadiusInPx.toFloat(), paint)
        }
        // The same offset on both axes places the scaled square at the top-left padding; the
        // square is not clipped to the circle.
        val padding = UIUtils.dpToPx(
            context,
            resources.getDimension(
                if (hasBgColor) R.dimen.circular_bitmap_padding_with_bg else R.dimen.circular_bitmap_padding_no_bg
            ).toInt()
        ).toFloat()
        canvas.drawBitmap(sizedSrc, padding, padding, null)
        return output
    }

    fun Bitmap.makeCircularBitmapWithBackground(context: Context, bgColorOverride: Int?): Bitmap {
        val resources = context.resources

        // A null override falls back to the themed default colour; an explicit transparent colour
        // still draws a circle, which is then invisible.
        val bgColor = bgColorOverride
            ?: ResourcesCompat.getColor(resources, R.color.bg_circular_bitmap_default_color, context.theme)

        val circleDiameterInPx =
            UIUtils.dpToPx(context, resources.getDimension(R.dimen.bg_circular_bitmap_diameter).toInt())
        val circleRadiusInPx = circleDiameterInPx / 2
        val paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = bgColor
        }

        val srcDiameterInPx =
            UIUtils.dpToPx(context, resources.getDimension(R.dimen.bg_circular_bitmap_icon_size).toInt())
        val sizedSrc = Bitmap.createScaledBitmap(this, srcDiameterInPx, srcDiameterInPx, false)
        val output = Bitmap.createBitmap(circleDiameterInPx, circleDiameterInPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawCircle(circleRadiusInPx.toFloat(), circleRadiusInPx.toFloat(), circleRadiusInPx.toFloat(), paint)
        val padding =
            UIUtils.dpToPx(context, resources.getDimension(R.dimen.bg_circular_bitmap_padding).toInt()).toFloat()
        canvas.drawBitmap(sizedSrc, padding, padding, null)
        return output
    }
}
