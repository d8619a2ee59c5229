/*
 * Draws thumbnail content with Android's Canvas and Paint. It can centre a tinted file-type icon
 * in a given bitmap, or draw a centred upper-case text badge over a copy of a background.
 * createExtensionDrawable combines these into a drawable for a bare file extension. Callers such
 * as FileIconUtil supply empty transparent bitmaps sized from a dimension resource.
 */
package com.avast.android.cleaner.thumbnail.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.avast.android.cleaner.thumbnail.extension.getFileTypeIcon
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.ui.R
import eu.inmite.android.fw.utils.CommonImageUtils
import java.util.Locale

object ImageUtil {

    fun drawFileTypeIcon(activityContext: Context, item: IGroupItem, bitmap: Bitmap): Bitmap {
        // If the icon resource cannot be loaded, the bitmap is returned untouched.
        ContextCompat.getDrawable(
            activityContext,
            FileType.fromGroupItem(item).getFileTypeIcon()
        )?.let { icon ->
            icon.setTint(AttrUtil.resolveThemeData(activityContext, R.attr.attrIconColor))
            val realIcon = CommonImageUtils.drawableToBitmap(icon)!!
            Canvas(bitmap).run {
                // Integer halves centre the icon: a 48px bitmap with a 24px icon draws it at (12,
                // 12).
                drawBitmap(
                    realIcon,
                    (width / 2 - realIcon.width / 2).toFloat(),
                    (height / 2 - realIcon.height / 2).toFloat(),
                    null
                )
            }
        }
        return bitmap
    }

    fun createExtensionDrawable(activityContext: Context, fileExtension: String): Drawable {
        val size = activityContext.resources.getDimension(com.avast.android.cleaner.ui.R.dimen.folder_icon_size).toInt()
        val emptyBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val isShortExtension = fileExtension.length < 5

        return if (isShortExtension) {
            val badgeColor = AttrUtil.resolveThemeData(activityContext, R.attr.attrBadgeColor)
            drawTextBadge(
                activityContext,
                emptyBitmap,
                fileExtension,
                badgeColor,
                com.avast.android.cleaner.thumbnail.R.dimen.thumbnail_text_size
            )
        } else {
            // Long extensions skip the badge: the non-local return hands back the menu file
            // drawable directly and bypasses the BitmapDrawable wrapping below.
            ContextCompat.getDrawable(activityContext, com.avast.android.cleaner.thumbnail.R.drawable.ic_file_menu)
                ?.let { return it }
            null
        }.let {
            BitmapDrawable(activityContext.resources, it)
        }
    }

    fun drawTextBadge(
        activityContext: Context,
        background: Bitmap,
        suffix: String,
        color: Int,
        textSizeRes: Int
    ): Bitmap {
        // Drawing goes into a new bitmap, so the caller's background is left unchanged.
        val bitmap = Bitmap.createBitmap(
            background.width,
            background.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(background, 0f, 0f, null)
        val paint = Paint()
        paint.color = color
        paint.textAlign = Paint.Align.CENTER
        // suffixes of 5 or more characters are replaced by a generic "file" label
        val text = if (suffix.length >= 5) {
            "file"
        } else {
            suffix
        }
        paint.textSize = activityContext.resources.getDimensionPixelSize(textSizeRes).toFloat()
        paint.typeface = ResourcesCompat.getFont(activityContext, R.font.badge_font)
        paint.isAntiAlias = true
        // Centres the text vertically around the middle. Ascent is negative, so with height 48,
        // ascent -10 and descent 3 the baseline is 24 - (-7 / 2) = 27.5, truncated to 27.
        // Horizontal centring comes from Align.CENTER at width / 2.
        val y = (canvas.height / 2 - ((paint.descent() + paint.ascent()) / 2)).toInt()
        // Locale.US keeps upper-casing independent of the device language.
        canvas.drawText(text.uppercase(Locale.US), (canvas.width / 2).toFloat(), y.toFloat(), paint)
        return bitmap
    }
}
