/*
 * Loads photos as small grayscale OpenCV matrices and scores how alike two of them are, for the
 * duplicate detection: 1 for the same picture, around 0 for unrelated ones.
 */
package com.avast.android.cleaner.photoCleanup.helpers

import android.content.Context
import android.graphics.BitmapFactory
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

@SingleIn(AppScope::class)
@Inject
class CvScore {

    /**
     * The photo scaled to MAT_SIZE x MAT_SIZE in gray, or null when it can't be decoded.
     */
    fun loadMat(context: Context, item: MediaDbItem): Mat? {
        val bitmap = decodeScaled(item.path, MAT_SIZE) ?: run {
            DebugLog.warn("CvScore.loadMat() - cannot decode ${item.path}")
            return null
        }
        val rgba = Mat()
        Utils.bitmapToMat(bitmap, rgba)
        bitmap.recycle()
        val gray = Mat()
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY)
        rgba.release()
        val scaled = Mat()
        Imgproc.resize(gray, scaled, Size(MAT_SIZE.toDouble(), MAT_SIZE.toDouble()))
        gray.release()
        return scaled
    }

    /**
     * The normalized correlation of the two images (the second scaled to the size of the first),
     * from -1 to 1.
     */
    fun compare(first: Mat, second: Mat): Double {
        val resized = Mat()
        Imgproc.resize(second, resized, first.size())
        val result = Mat()
        Imgproc.matchTemplate(first, resized, result, Imgproc.TM_CCOEFF_NORMED)
        val score = Core.minMaxLoc(result).maxVal
        resized.release()
        result.release()
        return if (score.isNaN()) 0.0 else score
    }

    companion object {
        private const val MAT_SIZE = 128

        /**
         * Decodes the image at [path] with a sample size that keeps both sides at least [minSize].
         */
        fun decodeScaled(path: String, minSize: Int): android.graphics.Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sampleSize = 1
            while (bounds.outWidth / (sampleSize * 2) >= minSize && bounds.outHeight / (sampleSize * 2) >= minSize) {
                sampleSize *= 2
            }
            return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        }
    }
}
