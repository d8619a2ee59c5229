/*
 * Turns one source image into a smaller copy by decoding it with subsampling, scaling it exactly
 * to the fitted size from ImageOptimizeSettings and encoding it as JPEG or HEIC. If the encoded
 * file is empty or larger than the source, the source bytes are copied instead, so the result is
 * never bigger than the input. Without an outputPath, results land next to the source under a
 * unique _optimized name. Failures are logged, toasted in debug builds and rethrown as
 * ImageProcessingException subclasses.
 */
package com.avast.android.cleaner.imageOptimize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import androidx.heifwriter.HeifWriter
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.cleaner.storage.extension.copyFile
import com.avast.android.cleaner.storage.extension.isRestrictedPath
import com.avast.android.cleaner.storage.extension.openOutputStream
import com.avast.android.cleaner.storage.extension.transferFile
import com.avast.android.cleaner.util.ExifImageUtil
import com.avast.android.cleaner.util.MoreFileUtils
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.CommonImageUtils
import it.sephiroth.android.library.exif2.ExifInterface as Exif2Interface
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.min

internal class ImagesOptimizeProcessor(
    private val context: Context,
    private val optimizeSettings: ImageOptimizeSettings,
    private val outputPath: String?,
) {
    /**
     * With a fixed outputPath the source overwrites the encoded file in place. Otherwise the
     * encoded file, named with the export format's suffix, is deleted and the source is copied to
     * a fresh _optimized path with its own extension, so a JPEG never ends up under a .heic name.
     */
    private fun copyUnoptimized(inputFile: File, outputFile: File): File {
        DebugLog.debug("ImagesOptimizeProcessor.processImage() - ${inputFile.name} cannot be optimized, it is just copied")
        return if (outputPath != null) {
            inputFile.copyFile(context, outputFile)
            outputFile
        } else {
            outputFile.delete()
            val suffix = inputFile.name.substringAfterLast(".")
            val newPath = buildOutputPath(inputFile, suffix)
            val newFile = File(newPath)
            inputFile.copyFile(context, newFile)
            newFile
        }
    }

    /**
     * Example: 4000x3000 fitted to 1000x750 gives inSampleSize min(4, 4) = 4, so roughly 1000x750
     * is decoded instead of 12 megapixels. BitmapFactory rounds the sample size down to a power of
     * two.
     */
    private fun decodeScaled(inputFile: File, inputSize: Point, fittedSize: Point): Bitmap? {
        val decodeOpts =
            BitmapFactory.Options().apply {
                inSampleSize = calculateSampleSize(inputSize, fittedSize)
                inJustDecodeBounds = false
            }
        return BitmapFactory.decodeFile(
            inputFile.absolutePath,
            decodeOpts,
        )
    }

    private fun encodeImage(
        bitmap: Bitmap,
        optimizeSettings: ImageOptimizeSettings,
        outputPath: String,
        inputFile: File,
    ): File =
        when (optimizeSettings.exportFormat) {
            ImagesOptimizeUtil.OptimizeExportFormat.JPG -> saveAsJpeg(bitmap, optimizeSettings.qualityLevel, outputPath, inputFile)
            ImagesOptimizeUtil.OptimizeExportFormat.HEIC -> saveAsHeic(bitmap, optimizeSettings.qualityLevel, outputPath, inputFile)
        }

    /**
     * No EXIF is copied to HEIF output, so the source's orientation is applied to the pixels to
     * keep the image upright. On Android 10 and below, restricted paths are written to a cache
     * file first and then transferred.
     */
    private fun saveAsHeic(bitmap: Bitmap, heicQuality: Int, outPath: String, inputFile: File): File {
        val exif = ExifInterface(inputFile)
        val orientation = ExifImageUtil.getOrientation(exif)
        val rotated = CommonImageUtils.applyOrientation(orientation, bitmap)
        val outputFile = File(outPath)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && outputFile.isRestrictedPath()) {
            val tempOut = File(ProjectApp.instance.cacheDir, outputFile.name)
            writeHeif(rotated, heicQuality, tempOut)
            tempOut.transferFile(context, outputFile)
        } else {
            writeHeif(rotated, heicQuality, outputFile)
        }
        return outputFile
    }

    private fun writeHeif(bitmap: Bitmap, heicQuality: Int, outputFile: File) {
        val writer = HeifWriter
            .Builder(outputFile.absolutePath, bitmap.width, bitmap.height, HeifWriter.INPUT_MODE_BITMAP)
            .setQuality(heicQuality)
            .setMaxImages(1)
            .build()

        try {
            writer.start()
            writer.addBitmap(bitmap)
            // Waits up to 30 seconds for encoding to finish before the writer is closed.
            writer.stop(1000L * 30L)
        } finally {
            writer.close()
        }
    }

    /**
     * Bitmap.compress writes no metadata, so the source EXIF, orientation included, is copied onto
     * the finished file instead of rotating pixels.
     */
    private fun saveAsJpeg(bitmap: Bitmap, jpegQuality: Int, outPath: String, inputFile: File): File {
        val outputFile = File(outPath)
        val stream = outputFile.openOutputStream(context)
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream)
        } finally {
            stream.close()
        }
        copyExif(inputFile, outputFile)
        return outputFile
    }

    /**
     * Each axis is divided as integers, and the smaller quotient keeps both decoded sides at least
     * as large as the fitted size.
     */
    private fun calculateSampleSize(inputSize: Point, fittedSize: Point): Int =
        min(
            inputSize.x / fittedSize.x,
            inputSize.y / fittedSize.y,
        )

    /**
     * Example: /dcim/IMG_1.jpg with suffix heic gives /dcim/IMG_1_optimized.heic, which is then
     * passed through generateUniquePath.
     */
    private fun buildOutputPath(inputFile: File, suffix: String): String {
        val nameWithoutExtension = inputFile.name.substring(0, inputFile.name.lastIndexOf("."))
        return "${inputFile.parent}${File.separator}${nameWithoutExtension}_optimized.$suffix"
            .let { MoreFileUtils.generateUniquePath(it) }
    }

    /**
     * The new pixel dimensions are read from the freshly written output before it is overwritten
     * with the source's EXIF, so the copied tags describe the scaled size. Any failure is only
     * logged, and the image is still returned without the copied metadata.
     */
    private fun copyExif(inputFile: File, outputFile: File) {
        try {
            val oldExif = outputFile.readExif()
            val x = oldExif.imageSize.getOrNull(0)
            val y = oldExif.imageSize.getOrNull(1)
            val exif = inputFile.readExif()
            if (x != null && y != null) {
                exif.setTag(exif.buildTag(Exif2Interface.TAG_PIXEL_X_DIMENSION, x))
                exif.setTag(exif.buildTag(Exif2Interface.TAG_PIXEL_Y_DIMENSION, y))
            }
            exif.setTag(exif.buildTag(Exif2Interface.TAG_USER_COMMENT, "Optimized by Tidy Photos"))

            // On Android 10 and below, restricted paths go through a cache copy: the file is moved
            // to cache, its EXIF is written there, and it is transferred back.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && outputFile.isRestrictedPath()) {
                val tempOut = File(ProjectApp.instance.cacheDir, outputFile.name)
                outputFile.transferFile(context, tempOut)
                exif.writeExif(tempOut.absolutePath)
                tempOut.transferFile(context, outputFile)
            } else {
                exif.writeExif(outputFile.absolutePath)
            }
            DebugLog.debug("ImagesOptimizeProcessor.copyExif() - successful")
        } catch (e: Exception) {
            DebugLog.wtf("ImagesOptimizeProcessor.copyExif() - failed", e)
        }
    }

    /**
     * Sealed, so callers can handle every failure kind of optimize exhaustively.
     */
    sealed class ImageProcessingException : Exception()

    class ImageMissingException : ImageProcessingException()

    class FailedInputImageDecodingException : ImageProcessingException()

    class OutOfDiskSpaceException : ImageProcessingException()

    class OutOfMemoryException : ImageProcessingException()

    /**
     * Holds the underlying error when there is one; it is null when the written output failed
     * validation.
     */
    class UnknownException(override val cause: Throwable? = null) : ImageProcessingException()

    fun optimize(sourceImage: File): File {
        DebugLog.debug("ImagesOptimizeProcessor.processImage() - ${sourceImage.name} - start")

        if (!sourceImage.exists()) {
            showToastIfEnabled("File not found ${sourceImage.name}")
            throw ImageMissingException()
        }

        var outputFile: File

        val start = SystemClock.elapsedRealtime()

        val outputPathValue = outputPath ?: buildOutputPath(sourceImage, optimizeSettings.exportFormat.suffix)

        try {
            val inputSize = CommonImageUtils.getImageSize(sourceImage.path)
            val fittedSize = ImagesOptimizeUtil.computeFitSize(inputSize, optimizeSettings.downscaleSize)
            val decodedBitmap = decodeScaled(sourceImage, inputSize, fittedSize)

            if (decodedBitmap == null) {
                DebugLog.info("ImagesOptimizeProcessor.processImage(${sourceImage.name}) - bitmap decoding failed")
                throw FailedInputImageDecodingException()
            }

            // Subsampling only gets within a power of two of the target, so an exact scaled copy
            // is made when the decoded bitmap is still larger on either axis.
            val bitmap =
                if (fittedSize.x < decodedBitmap.width || fittedSize.y < decodedBitmap.height) {
                    Bitmap.createScaledBitmap(decodedBitmap, fittedSize.x, fittedSize.y, true)
                } else {
                    decodedBitmap
                }

            outputFile =
                encodeImage(
                    bitmap,
                    optimizeSettings,
                    outputPathValue,
                    sourceImage,
                )

            // Falls back to the original bytes when encoding made the file bigger or produced
            // nothing.
            if (sourceImage.length() < outputFile.length() || outputFile.length() == 0L) {
                outputFile = copyUnoptimized(sourceImage, outputFile)
            }

            // An output that is still empty, missing or unreadable is deleted, so no broken image
            // is left behind.
            if (outputFile.length() == 0L || !outputFile.exists() || !outputFile.canRead()) {
                DebugLog.verbose("ImagesOptimizeProcessor.processImage(${sourceImage.name}) cannot be optimized: ${outputFile.length()}/${outputFile.exists()}/${outputFile.canRead()}")
                outputFile.delete()
                // writing failed
                throw UnknownException()
            } else {
                outputFile.setLastModified(sourceImage.lastModified())
            }
            DebugLog.debug("ImagesOptimizeProcessor.processImage(${sourceImage.name}) - done in ${SystemClock.elapsedRealtime() - start} ms")
        } catch (e: IOException) {
            // Running out of space is detected only by this message text; any other IOException
            // becomes UnknownException.
            if (e.message?.contains("No space left on device") == true) {
                DebugLog.error("ImagesOptimizeProcessor.processImage(${sourceImage.path}) - ${e.message}", e)
                showToastIfEnabled("Storage out of space: ${sourceImage.path}")
                throw OutOfDiskSpaceException()
            } else {
                DebugLog.error("ImagesOptimizeProcessor.processImage(${sourceImage.name}) - ${e.message}", e)
                showToastIfEnabled("Unknown error:${e.message}")
                throw UnknownException(e)
            }
        } catch (e: OutOfMemoryError) {
            DebugLog.wtf("ImagesOptimizeProcessor.processImage() - OutOfMemoryError while processing image", e)
            showToastIfEnabled("Not enough memory to process ${sourceImage.name}")
            throw OutOfMemoryException()
        } catch (e: ImageProcessingException) {
            throw e
        } catch (e: Exception) {
            DebugLog.error("ImagesOptimizeProcessor.processImage() - Exception while processing image ${sourceImage.absolutePath}", e)
            showToastIfEnabled("Unknown error:${e.message}")
            throw UnknownException(e)
        }

        if (outputFile.length() == 0L) {
            kotlin.runCatching { outputFile.delete() }
        }

        return outputFile
    }

    private fun File.readExif(): Exif2Interface {
        val exif = Exif2Interface()
        val fis = FileInputStream(this)
        try {
            exif.readExif(fis, Exif2Interface.Options.OPTION_ALL)
        } finally {
            fis.close()
        }
        return exif
    }

    /**
     * Toasts appear only in debug builds and are posted to the main looper, so this can be called
     * from any thread.
     */
    private fun showToastIfEnabled(text: String) {
        if (context.getAppInfo().isDebugBuild()) {
            Handler(context.mainLooper).post {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object
}
