/*
 * Deletes files and directory trees while keeping excluded directories, and tallies deleted and
 * failed counts and bytes in a DeleteResult. The tree walk keeps an explicit stack, so there is no
 * recursion. It also estimates a cache size limit from the total size of a storage partition.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.os.StatFs
import com.avast.android.cleaner.storage.extension.deleteFile
import com.avast.android.cleaner.storage.filesystem.FS
import eu.inmite.android.fw.DebugLog
import java.io.File
import java.util.ArrayDeque
import kotlin.math.max
import kotlin.math.min

object StorageUtil {

    /**
     * Deletes the file or directory and records the outcome and size in [recorder].
     */
    private fun deleteAndRecord(
        fileToDelete: File,
        context: Context,
        recorder: DeleteResult,
    ): Boolean {
        // For directories the size comes from FS.directorySize() rather than File.length().
        val fileSize = if (fileToDelete.isFile) {
            fileToDelete.length()
        } else {
            // in this case we add directory size instead of file size
            FS.directorySize()
        }
        val isSucceed = fileToDelete.deleteFile(context)

        // Every attempt lands in exactly one of the two tallies, deleted or failed.
        if (isSucceed) {
            recorder.deletedFiles++
            recorder.deletedBytes += fileSize
        } else {
            recorder.failedFiles++
            recorder.failedBytes += fileSize
        }
        return isSucceed
    }

    /**
     * Deletes [dir] with its content, depth first. Directories in [excludedDirs] are not entered,
     * and directories containing them are kept. Items that failed to be deleted are not retried.
     */
    @JvmStatic
    fun deleteWithExclude(
        context: Context,
        dir: File,
        excludedDirs: Set<File>,
    ): DeleteResult {
        val recorder = DeleteResult()

        // Used as a stack: the top directory stays on it until all its children are handled, so it
        // is revisited after its subdirectories.
        val traversedDirs = ArrayDeque<File>()

        // A non-directory dir is deleted directly in the else branch.
        if (dir.isDirectory) {
            traversedDirs.add(dir)

            val finalToSkipDirs = HashSet<File>()
            val finalFailed = HashSet<File>()

            // Each pass reads the top directory again. Files are deleted and subdirectories
            // pushed; once nothing deletable is left, the directory itself is deleted and popped.
            while (!traversedDirs.isEmpty()) {
                val currentDir = traversedDirs.peek()!!
                val children = ArrayList<File>()

                // get all non failed items
                currentDir.listFiles()?.forEach {
                    // Items that already failed are ignored, so a directory holding only failed
                    // items counts as empty. Its own deletion is then attempted and recorded,
                    // letting the walk move on instead of looping.
                    if (!finalFailed.contains(it)) {
                        children.add(it)
                    }
                }

                when {
                    children.isEmpty() -> {
                        if (!deleteAndRecord(
                                currentDir,
                                context,
                                recorder,
                            )
                        ) {
                            DebugLog.debug("StorageUtil.deleteWithExclude() - failed delete empty folder:${currentDir.path}")
                            // Marking the failed directory lets its parent treat it as gone on the
                            // parent's next pass.
                            finalFailed.add(currentDir)
                        }
                        traversedDirs.pop()
                    }

                    else -> {
                        for (fd in children) {
                            when {
                                fd.isFile -> {
                                    if (!deleteAndRecord(
                                            fd,
                                            context,
                                            recorder,
                                        )
                                    ) {
                                        DebugLog.debug("StorageUtil.deleteWithExclude() - failed file:${fd.path}")
                                        finalFailed.add(fd)
                                    }
                                }
                                // A directory holding an excluded child is dropped from the stack
                                // and kept.
                                excludedDirs.contains(fd) -> {
                                    traversedDirs.remove(currentDir)
                                    finalToSkipDirs.add(currentDir)
                                }
                                // Keeping propagates upward: a parent of a kept directory is kept
                                // as well, so every ancestor of an excluded directory survives.
                                finalToSkipDirs.contains(fd) -> {
                                    traversedDirs.remove(currentDir)
                                    finalToSkipDirs.add(currentDir)
                                }
                                else -> {
                                    traversedDirs.push(
                                        fd,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            val parentDirDeletionResult = deleteAndRecord(
                dir,
                context,
                recorder,
            )
            DebugLog.debug("StorageUtil.deleteWithExclude() - ${dir.path}, result: $parentDirDeletionResult")
        }
        return recorder
    }

    /**
     * Combined limit will be 1/50th of the total partition size, but at least 5 megabytes
     * and never more than 50 megabytes.
     */
    fun estimateCacheLimit(dir: File): Long {
        // A path StatFs rejects yields the 5,000,000 byte minimum.
        val statFs = try {
            StatFs(dir.absolutePath)
        } catch (e: IllegalArgumentException) {
            return 5000000L
        }
        // Block count times block size is the total partition size, not the free space.
        val available = statFs.blockCountLong * statFs.blockSizeLong
        val size = available / 50
        // Clamped to 5,000,000–50,000,000 bytes: a 64 GB partition gives 1.28 GB, cut to
        // 50,000,000; a 100 MB partition gives 2,000,000, raised to 5,000,000.
        return max(min(size, 50000000L), 5000000L)
    }
}
