/*
 * File helpers for size totals, sorting FileItem lists, classifying suffixes, picking a free file
 * name and probing whether an image decodes. All are stateless, and the two comparators are shared
 * instances.
 */
package com.avast.android.cleaner.util

import android.graphics.BitmapFactory
import android.os.SystemClock
import com.avast.android.cleanercore.scanner.model.FileItem
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.Stack

object MoreFileUtils {

    /**
     * Orders by lastModified ascending, oldest first.
     */
    val defaultComparator = Comparator<FileItem> { o1, o2 -> compareByKey(o1, o2) }

    /**
     * The arguments are swapped so larger files sort first.
     */
    val sizeComparator = Comparator<FileItem> { o1, o2 -> compareBySize(o1, o2) }

    @JvmStatic
    fun calculateSize(file: File): Long {
        var size = 0L
        if (file.exists() && file.canRead()) {
            val pathsToProcess = Stack<File>().apply {
                push(file)
            }
            while (pathsToProcess.isNotEmpty()) {
                val current = pathsToProcess.pop()
                if (current.isDirectory) {
                    current.listFiles()?.forEach {
                        pathsToProcess.push(it)
                    }
                } else if (current.isFile) {
                    size += current.length()
                }
            }
        }
        return size
    }

    private fun compareByKey(o1: FileItem, o2: FileItem): Int {
        return o1.lastModified.compareTo(o2.lastModified)
    }

    private fun compareBySize(o1: FileItem, o2: FileItem): Int {
        return o2.size.compareTo(o1.size)
    }

    fun isVideoSuffix(suffix: String): Boolean {
        return suffix.equals("3gp", ignoreCase = true) ||
                suffix.equals("3gpp", ignoreCase = true) ||
                suffix.equals("3gpp2", ignoreCase = true) ||
                suffix.equals("avi", ignoreCase = true) ||
                suffix.equals("mp4", ignoreCase = true) ||
                suffix.equals("mpeg4", ignoreCase = true) ||
                suffix.equals("webm", ignoreCase = true)
    }

    // Get a unique path by appending an increasing number before the suffix
    fun generateUniquePath(desiredPath: String): String {
        // Splits at the first dot of the file name, so "photo.jpg" tries "photo (2).jpg", then
        // "photo (3).jpg", until no file exists. Numbering starts at 2 because the counter is
        // incremented before use.
        val dot = desiredPath.indexOf('.', desiredPath.lastIndexOf(File.separatorChar) + 1)
        val name = if (dot >= 0) desiredPath.substring(0, dot) else desiredPath
        val suffix = if (dot >= 0) desiredPath.substring(dot) else ""

        var newPath = desiredPath
        var versionNumber = 1

        while (File(newPath).exists()) {
            newPath = name + " (" + ++versionNumber + ")" + suffix
        }

        return newPath
    }

    fun isSupportedImage(path: String): Boolean {
        val start = SystemClock.elapsedRealtime()

        val opts = BitmapFactory.Options()
        // Bounds-only decoding reads the header without allocating pixels; outMimeType stays null
        // when the format cannot be decoded.
        opts.inJustDecodeBounds = true

        BitmapFactory.decodeFile(path, opts)

        DebugLog.debug("MoreFileUtils.isSupportedImage($path): ${opts.outMimeType}, eval time: ${SystemClock.elapsedRealtime() - start} ms")

        return opts.outMimeType != null
    }
}
