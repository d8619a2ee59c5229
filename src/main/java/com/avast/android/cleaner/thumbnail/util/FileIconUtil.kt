/*
 * Produces a fallback thumbnail when no real preview is loaded: a round, theme-coloured disc
 * carrying either a short extension badge or a file-type icon. getIcon sizes an empty bitmap from
 * the list thumbnail dimension, lets ImageUtil draw the badge or icon into it, then composites the
 * result over the circle.
 */
package com.avast.android.cleaner.thumbnail.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.avast.android.cleaner.thumbnail.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.FileTypeSuffix
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.Locale

object FileIconUtil {

    private fun toCircle(bitmap: Bitmap, size: Int, color: Int): Bitmap {
        // Example: size 48 gives radius 24, so the circle is centred at (24, 24) and fills the
        // square. The content bitmap is drawn on top from the origin without scaling, so it lines
        // up only when it is also size by size.
        val radius = size / 2
        val paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            this.color = color
        }
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), paint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        return output
    }

    /**
     * @return the text to draw on the document thumbnail for certain file types
     */
    private fun getBadgeText(item: IGroupItem): String? {
        // Only documents and archives get text. An extension of 1 to 3 characters is upper-cased,
        // so "pdf" becomes "PDF", while "docx" or an empty extension yields null and getIcon falls
        // back to the file-type icon.
        return when (FileType.fromGroupItem(item)) {
            FileType.DOCUMENT, FileType.ARCHIVE -> {
                FileTypeSuffix.getExtension(item.path)
                    .takeIf { it.length in 1..3 }
                    ?.uppercase(Locale.ROOT)
            }

            else -> {
                null
            }
        }
    }

    fun getIcon(activityContext: Context, item: IGroupItem): Drawable {
        val size = activityContext.resources.getDimension(R.dimen.listitem_thumbnail_size).toInt()
        val emptyBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val bitmap = getBadgeText(item)
            ?.let {
                ImageUtil.drawTextBadge(
                    activityContext,
                    emptyBitmap,
                    it,
                    AttrUtil.resolveThemeData(activityContext, com.avast.android.ui.R.attr.attrIconColor),
                    R.dimen.thumbnail_text_size
                )
            }
            ?: ImageUtil.drawFileTypeIcon(activityContext, item, emptyBitmap)
        val resources = activityContext.resources
        val backgroundColor = AttrUtil.resolveThemeData(activityContext, com.avast.android.ui.R.attr.attrCircleColor)
        val thumbnail = toCircle(bitmap, size, backgroundColor)
        return BitmapDrawable(resources, thumbnail)
    }
}
