/*
 * Builds a new layered thumbnail bitmap from an image by cutting it with a mask and placing it
 * between a background and an overlay. All three layers are loaded from resources on every call.
 */
@file:JvmName("RoundedImageViewUtils")

package com.avast.android.cleaner.thumbnail.view.roundedImageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.avast.android.cleaner.thumbnail.R
import eu.inmite.android.fw.utils.CommonImageUtils

fun roundCorners(context: Context, image: Bitmap, cornerRadius: Int): Bitmap {

    val background: Bitmap = CommonImageUtils.bitmapFromResource(context, R.drawable.thumbnail_background)

    val mask: Bitmap = CommonImageUtils.bitmapFromResource(context, R.drawable.thumbnail_mask)

    val placeholderilustration: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.thumbnail_overlay)


    val paint = Paint()
    paint.isAntiAlias = true
    // Both intermediate bitmaps take the image's size, so any resource layer larger than the image
    // is cropped at the right and bottom.
    val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)

    // Clip the image with the mask, then layer it between the background and the overlay
    val canvas2 = Canvas(output)
    canvas2.drawBitmap(image, 0f, 0f, paint)
    // DST_IN keeps the pixels already drawn only where the mask is opaque, scaling them by the
    // mask's alpha.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas2.drawBitmap(mask, 0f, 0f, paint)

    val resultBitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
    val canvas3 = Canvas(resultBitmap)
    // Plain alpha compositing in the order background, masked image, overlay, so each later layer
    // is drawn on top of the earlier ones.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    canvas3.drawBitmap(background, 0f, 0f, paint)
    canvas3.drawBitmap(output, 0f, 0f, paint)
    canvas3.drawBitmap(placeholderilustration, 0f, 0f, paint)

    return resultBitmap
}
