/*
 * The image analysis step of the photo analyzer: for each photo synced from the media store and
 * not analysed yet it measures sharpness (blurry, the variance of the Laplacian; low is blurry),
 * brightness (dark, 0 black to 1 white), colourfulness (color, mean saturation), the faces on it
 * and an overall score (sharpness times good exposure), then marks it analysed.
 */
package com.avast.android.cleaner.photoCleanup.helpers

import android.graphics.Bitmap
import android.media.FaceDetector
import com.avast.android.cleaner.photoCleanup.db.PhotoAnalyzerDatabaseHelper
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.imgproc.Imgproc
import kotlin.math.abs

@SingleIn(AppScope::class)
@Inject
class CvHelper(
    private val dbHelper: PhotoAnalyzerDatabaseHelper
) {

    suspend fun analyzeImages(isStopped: suspend () -> Boolean, onProgress: () -> Unit) {
        val items = dbHelper.mediaDbItemDao.getSelectedItems()
        for (item in items) {
            if (isStopped()) {
                DebugLog.debug("CvHelper.analyzeImages() - Stopped")
                return
            }
            try {
                analyzeItem(item)
            } catch (t: Throwable) {
                DebugLog.error("CvHelper.analyzeImages() - analysis of ${item.path} failed", t)
                item.invalid = true
            }
            item.cvAnalyzed = true
            dbHelper.mediaDbItemDao.updateItem(item)
            onProgress()
        }
    }

    private fun analyzeItem(item: MediaDbItem) {
        val bitmap = CvScore.decodeScaled(item.path, ANALYSIS_SIZE)
        if (bitmap == null) {
            item.invalid = true
            return
        }
        val rgba = Mat()
        Utils.bitmapToMat(bitmap, rgba)
        val gray = Mat()
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY)

        val laplacian = Mat()
        Imgproc.Laplacian(gray, laplacian, CvType.CV_64F)
        val mean = MatOfDouble()
        val stdDev = MatOfDouble()
        Core.meanStdDev(laplacian, mean, stdDev)
        item.blurry = stdDev.get(0, 0)[0].let { it * it }

        item.dark = Core.mean(gray).`val`[0] / 255.0

        val hsv = Mat()
        Imgproc.cvtColor(rgba, hsv, Imgproc.COLOR_RGB2HSV)
        item.color = Core.mean(hsv).`val`[1] / 255.0

        item.facesCount = countFaces(bitmap)
        val sharpness = item.blurry / (item.blurry + SHARPNESS_HALF)
        val exposure = 1.0 - abs(item.dark - 0.5) * 2
        item.score = sharpness * exposure

        listOf(rgba, gray, laplacian, mean, stdDev, hsv).forEach { it.release() }
        bitmap.recycle()
    }

    private fun countFaces(bitmap: Bitmap): Int {
        // FaceDetector needs an RGB_565 bitmap of even width.
        val width = bitmap.width - bitmap.width % 2
        if (width <= 0) return 0
        val faceBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val count = FaceDetector(faceBitmap.width, faceBitmap.height, MAX_FACES).findFaces(faceBitmap, faces)
        faceBitmap.recycle()
        return count
    }

    companion object {
        private const val ANALYSIS_SIZE = 512
        private const val MAX_FACES = 10

        /**
         * The Laplacian variance at which a photo counts as half sharp.
         */
        private const val SHARPNESS_HALF = 100.0
    }
}
