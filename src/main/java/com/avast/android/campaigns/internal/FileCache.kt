/*
 * Stores campaign content as files in a private cache directory under noBackupFilesDir and reads
 * it back. A messaging lookup first asks MessagingMetadataRepository for a file name. It then
 * reads that file and decodes its JSON with the injected StringFormat into pojos, which are mapped
 * to model types. A missing name, a missing file or a read failure yields Optional.absent. The
 * companion supplies the path, naming and write helpers used by code that fills the cache, and
 * cleanup removes files not named by a target CachingState.
 */
package com.avast.android.campaigns.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.avast.android.campaigns.data.pojo.TemplateMessaging
import com.avast.android.campaigns.internal.core.CL
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.resources.data.ResourcesMetadataRepository
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.model.notifications.Notification
import com.avast.android.utils.crypto.HashUtils
import com.avast.utils.google.common.base.Optional
import java.io.File
import java.io.IOException
import javax.inject.Singleton
import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import okio.Source
import okio.buffer
import okio.sink

@Singleton
internal class FileCache(
    private val context: Context,
    private val jsonSerialization: StringFormat,
    private val messagingMetadataRepository: MessagingMetadataRepository,
    private val resourcesMetadataRepository: ResourcesMetadataRepository
) {
    /**
     * Resolves the name inside getCacheDirectory, which also creates that directory if it is
     * missing.
     */
    fun isCached(filename: String) = getCacheFile(context, filename).exists()

    fun getNotification(
        campaignId: String,
        category: String,
        messagingId: String
    ): Optional<Notification> {
        // A null or empty name means no messaging is recorded for this key, so the result is
        // absent without touching the disk.
        val messagingFileName = messagingMetadataRepository.getMessagingId(campaignId, category, messagingId)
        val jsonString = if (messagingFileName.isNullOrEmpty()) {
            Optional.absent()
        } else {
            val file = getCacheFile(context, messagingFileName)
            if (file.exists()) {
                // Only IOException from readText is caught; an exception thrown by
                // decodeFromString reaches the caller.
                try {
                    Optional.fromNullable(
                        jsonSerialization.decodeFromString(
                            com.avast.android.campaigns.data.pojo.notifications.Notification.serializer(),
                            file.readText()
                        )
                    )
                } catch (e: IOException) {
                    CL.info(e.message.orEmpty())
                    // Pretend that the file isn't cached
                    Optional.absent()
                }
            } else {
                Optional.absent()
            }
        }

        // Maps a present pojo to the model with Notification.fromPojo; an absent value stays
        // absent.
        return if (jsonString.isPresent) Optional.fromNullable(convertNotification(jsonString.get())) else Optional.absent()
    }

    fun deleteFilesNotIn(targetState: CachingState) {
        val fileNames = targetState.cachedFileNames
        val cacheDir = getCacheDirectory(context)
        // Keeps exactly the names in targetState.fileNames; listFiles returns null if the
        // directory cannot be listed, and deleteFiles then does nothing.
        deleteFiles(cacheDir.listFiles { _, name -> name !in fileNames })
    }

    fun deleteFiles(filesToDelete: Array<File>?) {
        if (filesToDelete != null) {
            for (file in filesToDelete) {
                var deleted = file.delete()
                if (deleted) {
                    deleted =
                        resourcesMetadataRepository.hasResourceMetadata(file.name) || messagingMetadataRepository.containsCampaign(file.name)
                }
                if (!deleted) {
                    CL.error("CacheCleanup: Failed to delete fileName: ${file.name}")
                }
            }
        }
    }

    fun getTemplateMessagings(
        campaignId: String,
        category: String,
        messagingId: String
    ): Optional<List<TemplateMessagingSlide>> {
        // Same lookup and failure handling as getNotification, but the file holds a JSON array of
        // TemplateMessaging.
        val messagingFileName = messagingMetadataRepository.getMessagingId(campaignId, category, messagingId)
        val jsonString = if (messagingFileName.isNullOrEmpty()) {
            Optional.absent()
        } else {
            val file = getCacheFile(context, messagingFileName)
            if (file.exists()) {
                try {
                    Optional.fromNullable(
                        jsonSerialization.decodeFromString(
                            ListSerializer(TemplateMessaging.serializer()),
                            file.readText()
                        )
                    )
                } catch (e: IOException) {
                    CL.info(e.message.orEmpty())
                    // Pretend that the file isn't cached
                    Optional.absent()
                }
            } else {
                Optional.absent()
            }
        }

        // Each decoded entry becomes one slide, in the order of the file.
        return if (jsonString.isPresent) Optional.fromNullable(toTemplateMessagingSlides(jsonString.get())) else Optional.absent()
    }

    companion object {
        private fun convertNotification(notification: com.avast.android.campaigns.data.pojo.notifications.Notification?): Notification? = Notification.fromPojo(notification ?: return null)

        private fun toTemplateMessagingSlides(str: List<TemplateMessaging>?): List<TemplateMessagingSlide>? =
            str?.map(TemplateMessagingSlide::fromPojo)

        fun getFileUrlPrefix(context: Context): String = "file://${getCacheDirectory(context).absolutePath}${File.separatorChar}"

        /**
         * Context.getDir creates the directory with MODE_PRIVATE when it does not exist.
         */
        fun getCacheDir(context: Context): File = context.getDir("campaigns_cache", Context.MODE_PRIVATE)

        /**
         * Splits at the first '.' after the last '/' that precedes the first '?', and at that '?', hashes the name and
         * the query together, and keeps the extension readable. Example: "banner.png?v=2" gives
         * extensionDot 6 and questionMark 10, so queryParams is "?v=2", filename is "banner" and
         * fileExtension is ".png", and the result is hash("banner?v=2") + ".png". A '.' or '?' at
         * index 0 counts as absent.
         */
        fun hashResourceUrl(resourceUrl: String): String {
            val questionMark = resourceUrl.indexOf('?')
            val endOfFilename = if (questionMark > 0) {
                questionMark
            } else {
                null
            } ?: resourceUrl.length
            val lastSlash = resourceUrl.lastIndexOf('/', endOfFilename - 1)
            val extensionDot = resourceUrl.indexOf('.', lastSlash + 1).takeIf { d -> d in 1 until endOfFilename } ?: -1
            val queryParams: String = if (endOfFilename < resourceUrl.length) {
                resourceUrl.substring(endOfFilename)
            } else {
                ""
            }
            // chop-up extension
            val filename = resourceUrl.substring(0, extensionDot.takeIf { d -> d > 0 } ?: resourceUrl.length)
            val fileExtension = if (extensionDot > 0) {
                resourceUrl.substring(extensionDot, endOfFilename)
            } else {
                ""
            }
            val hashedFileName = filename + queryParams
            // Let's generate Collision-resistant name from it and append file extension
            return HashUtils.hash(hashedFileName) + fileExtension
        }

        /**
         * Example: contentId "x" with suffix "html" gives hash("x") + ".html".
         */
        fun buildContentFileName(contentId: String, suffix: String) =
            "${HashUtils.hash(contentId)}.$suffix"

        /**
         * BitmapFactory returns null when the file cannot be decoded as an image.
         */
        fun decodeBitmap(path: String?): Bitmap? = BitmapFactory.decodeFile(path)

        fun getCacheFilePath(context: Context, filename: String) =
            "${getCacheDirectory(context).absolutePath}${File.separatorChar}$filename"

        fun getCacheDirectory(context: Context): File {
            // noBackupFilesDir keeps the cache out of automatic backups.
            val res = File(context.noBackupFilesDir, "campaigns_cache")
            if (!res.exists()) {
                // A failed mkdir is only logged; the File is still returned, so later reads find
                // nothing and writes fail.
                if (!res.mkdir()) {
                    CL.error("Failed to create cache dir!")
                }
            }
            return res
        }

        /**
         * Overwrites the file and drains src until it is exhausted; use flushes and closes the
         * sink even on error, and closing src is left to the caller.
         */
        fun writeToFile(file: File, src: Source) {
            file.sink().buffer().use {
                it.writeAll(src)
            }
        }

        /**
         * Does not check existence; callers test exists() themselves.
         */
        fun getCacheFile(context: Context, filename: String) =
            File(getCacheDirectory(context), filename)
    }
}
