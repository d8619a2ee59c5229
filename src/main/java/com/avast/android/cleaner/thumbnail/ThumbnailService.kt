/*
 * Builds thumbnails and icons for files and packages shown in lists. Images and videos are looked
 * up in MediaStore by exact file path, audio artwork is read from embedded metadata, and APK and
 * package icons come from DevicePackageManager. The suspend methods move their blocking queries
 * and decoding onto Dispatchers.IO. When no real thumbnail exists, getThumbnailDrawable and
 * getAudioThumbnail return a tinted type icon instead. The service keeps no mutable state between
 * calls, so callers need no particular call order.
 */
package com.avast.android.cleaner.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.storage.exception.PackageManagerException
import com.avast.android.cleaner.thumbnail.util.ImageUtil
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleanercore.scanner.FileType
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.CommonImageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
@Inject
class ThumbnailService(
    private val applicationContext: Context,
    private val devicePackageManager: DevicePackageManager
) {

    /**
     * Only getImageThumbnail reads this. KEEP_ORIGINAL rotates the returned bitmap by the negated
     * stored orientation, while ROTATE_CORRECTLY returns the bitmap exactly as MediaStore gave it.
     */
    enum class ThumbnailOrientationMode {
        KEEP_ORIGINAL,
        ROTATE_CORRECTLY
    }

    /**
     * Width, height and orientation come from the matching MediaStore row. They stay 0 when no row
     * matches the path, even if a bitmap is present.
     */
    class ImageThumbnail(val bitmap: Bitmap?, val width: Int, val height: Int, val orientation: Int) {
        /**
         * This is false whenever the MediaStore lookup found no row, because the dimensions then
         * stay 0.
         */
        val isValid: Boolean
            get() = bitmap != null && width > 0 && height > 0
    }

    private fun getFileExtension(path: String): String {
        // The result is the text after the last dot, so "a/b.tar.gz" gives "gz". A path with no
        // dot gives the whole path, because lastIndexOf returns -1 and the substring starts at 0.
        return path.substring(path.lastIndexOf(".") + 1)
    }

    private suspend fun getVideoThumbnailBitmap(path: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            // try to use MediaStore first
            val projection = arrayOf(BaseColumns._ID)
            val selectionArgs = arrayOf(path)
            // The selection matches the DATA column against the exact path string, so a path
            // spelled differently from the stored one finds no row and falls through to
            // ThumbnailUtils.
            val queryResult = applicationContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Video.Media.DATA + "=?",
                selectionArgs,
                null
            )

            val result = queryResult?.use {
                if (it.moveToFirst()) {
                    // Only the first matching row is used. If MediaStore has no cached thumbnail
                    // for it, this can still be null and trigger the manual fallback.
                    MediaStore.Video.Thumbnails.getThumbnail(
                        applicationContext.contentResolver,
                        it.getLong(it.getColumnIndexOrThrow(BaseColumns._ID)),
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        null
                    )
                } else {
                    null
                }
            }

            // if bitmap not found in MediaStore, create thumbnail for video manually
            result ?: ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
        }
    }

    private suspend fun getAudioThumbnailBitmap(path: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            // get audio thumbnail directly from embedded picture
            val metaDataRetriever = MediaMetadataRetriever()
            var result: Bitmap?
            try {
                // This throws for missing or unsupported files. The catch below turns that into a
                // null result.
                metaDataRetriever.setDataSource(path)

                val data = metaDataRetriever.embeddedPicture
                result = null
                if (data != null) {
                    // decodeByteArray yields null for bytes it cannot decode, so embedded artwork
                    // can still produce no bitmap.
                    result = BitmapFactory.decodeByteArray(data, 0, data.size)
                }
            } catch (e: Exception) {
                DebugLog.debug(
                    "ThumbnailService.getAudioThumbnailBitmap() - no artwork found for audio file: " + path + ", "
                        + e.message
                )
                result = null
            } finally {
                // Runs on both success and failure, so the retriever is released even when
                // setDataSource throws.
                metaDataRetriever.release()
            }

            result
        }
    }

    fun getThumbnailDrawable(activityContext: Context, path: String): Drawable {
        // get drawable for given type
        var drawable: Drawable? = null
        // Directories and paths that do not exist both fail isFile, so both get the folder icon.
        if (!File(path).isFile) {
            drawable = ContextCompat.getDrawable(activityContext, R.drawable.ic_folder)
        } else if (FileType.IMAGE.isTypeOf(path)) {
            drawable = ContextCompat.getDrawable(activityContext, R.drawable.ic_photo)
        } else if (FileType.VIDEO.isTypeOf(path)) {
            drawable = ContextCompat.getDrawable(activityContext, R.drawable.ic_video)
        } else if (FileType.AUDIO.isTypeOf(path)) {
            drawable = ContextCompat.getDrawable(activityContext, R.drawable.ic_audio)
        }

        // other drawables will be just icon
        if (drawable == null) {
            // Reached for files of no listed type, and also when a getDrawable call above returned
            // null.
            drawable = ImageUtil.createExtensionDrawable(activityContext, getFileExtension(path))
        }

        // The tint is applied to every branch, including the extension drawable.
        DrawableCompat.setTint(
            drawable,
            AttrUtil.resolveThemeData(activityContext, com.avast.android.ui.R.attr.colorOnBackground)
        )

        return drawable
    }

    suspend fun getImageThumbnail(
        path: String,
        minWidth: Int,
        minHeight: Int,
        orientationMode: ThumbnailOrientationMode
    ): ImageThumbnail {
        // The cursor query and thumbnail decoding both block, so the whole lookup runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(BaseColumns._ID, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.ORIENTATION)

            val selectionArgs = arrayOf(path)
            var width = 0
            var height = 0
            var orientation = 0
            var bitmap: Bitmap? = null

            val cursor = applicationContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.DATA + "=?",
                selectionArgs,
                null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val id = it.getLong(it.getColumnIndexOrThrow(BaseColumns._ID))
                    // Both limits must hold for MINI_KIND. For example, 400x300 picks MINI_KIND,
                    // while 600x300 picks FULL_SCREEN_KIND because the width exceeds 512.
                    val requestedSize = if (minWidth <= 512 && minHeight <= 384) {
                        MediaStore.Images.Thumbnails.MINI_KIND
                    } else {
                        MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                    }

                    // Only IllegalArgumentException triggers the MINI_KIND retry. Any other
                    // exception propagates out of this suspend call.
                    try {
                        // try using MediaStore to get thumbnail
                        bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                            applicationContext.contentResolver,
                            id,
                            requestedSize,
                            null
                        )
                    } catch (e: IllegalArgumentException) {
                        // fall back to the mini thumbnail kind
                        try {
                            bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                                applicationContext.contentResolver,
                                id,
                                MediaStore.Images.Thumbnails.MINI_KIND,
                                null
                            )
                        } catch (e2: IllegalArgumentException) {
                            // When both attempts fail, the bitmap stays null, but width, height
                            // and orientation are still read from the row below.
                            DebugLog.error("ThumbnailService.getImageThumbnailAsBitmap() failed", e2)
                        }
                    }

                    // get media metadata
                    width = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                    // The metadata is read whether or not a thumbnail was obtained, so a result
                    // can carry valid dimensions with a null bitmap.
                    height = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                    orientation = it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                }
                it.close()
            }

            val thumbnail = bitmap
            // For example, a stored orientation of 90 rotates the thumbnail by -90 in
            // KEEP_ORIGINAL mode. With a null thumbnail, nothing is rotated.
            if (orientationMode == ThumbnailOrientationMode.KEEP_ORIGINAL && thumbnail != null) {
                // rotate the thumbnail back by the stored orientation
                bitmap = CommonImageUtils.rotateBitmap(-orientation, thumbnail)
            }

            // If no row matched, this holds the zero defaults, and isValid is false.
            ImageThumbnail(bitmap, width, height, orientation)
        }
    }

    fun getApkIcon(path: String): Drawable {
        // Exceptions from getApkFile are not caught here, unlike in getPackageIcon.
        return devicePackageManager.getApkFile(path).loadAppIcon() ?: applicationContext.packageManager.defaultActivityIcon
    }

    fun getPackageIcon(packageName: String): Drawable? {
        return try {
            // A PackageManagerException is logged as a warning and becomes a null icon, so callers
            // must handle null.
            devicePackageManager.getApplicationIcon(packageName)
        } catch (e: PackageManagerException) {
            DebugLog.warn("Found no icon for package $packageName", e)
            null
        }
    }

    suspend fun getAudioThumbnail(context: Context, path: String): Drawable? {
        var result: Drawable? = null
        // The helper switches to the IO dispatcher itself, so this method can be called from any
        // coroutine context.
        val bitmap = getAudioThumbnailBitmap(path)
        if (bitmap != null) {
            result = BitmapDrawable(context.resources, bitmap)
        } else {
            // fallback - return default audio icon
            result = ContextCompat.getDrawable(context, R.drawable.ic_audio)
            // getDrawable can return null, in which case the method returns null without tinting.
            if (result != null) {
                DrawableCompat.setTint(
                    result,
                    AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorOnBackground)
                )
            }
        }

        return result
    }

    suspend fun getImageThumbnailAsBitmap(path: String, minWidth: Int, minHeight: Int): Bitmap? {
        // Always uses ROTATE_CORRECTLY and drops the width, height and orientation, returning null
        // whenever no bitmap was produced.
        return getImageThumbnail(path, minWidth, minHeight, ThumbnailOrientationMode.ROTATE_CORRECTLY).bitmap
    }

    suspend fun getVideoThumbnail(context: Context, path: String): Drawable? {
        var result: Drawable? = null
        // Unlike the audio variant, there is no fallback icon: null is returned when both
        // MediaStore and ThumbnailUtils produce no bitmap.
        val bitmap = getVideoThumbnailBitmap(path)
        if (bitmap != null) {
            result = BitmapDrawable(context.resources, bitmap)
        }

        return result
    }
}
