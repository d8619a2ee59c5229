/*
 * The one place that turns paths into File objects, and the file-system sizes the scanner counts
 * with: an empty directory takes one block.
 */
package com.avast.android.cleaner.storage.filesystem

import java.io.File

object FS {

    /**
     * The size a directory entry takes on the storage.
     */
    const val EMPTY_DIR_SIZE: Long = 4096L

    /**
     * Items of this size or smaller hold nothing worth listing.
     */
    const val smallFileThreshold: Long = EMPTY_DIR_SIZE

    fun file(path: String): File = File(path)

    fun getFile(path: String): File = file(path)

    fun fromPath(path: String): File = file(path)

    fun getPath(path: String): File = file(path)

    /**
     * [child] under [parent]; a leading slash of the child does not make it absolute.
     */
    fun resolve(parent: File, child: String): File = File(parent, child.trimStart('/'))

    /**
     * The size counted for a directory itself, without its content.
     */
    fun directorySize(): Long = EMPTY_DIR_SIZE

    /**
     * True when the directory holds no files: nothing at all, or with [recursive], nothing but
     * directories that hold no files either.
     */
    fun isDirectoryFitsIn(directory: File, recursive: Boolean): Boolean {
        val children = directory.listFiles() ?: return true
        return children.all { recursive && it.isDirectory && isDirectoryFitsIn(it, true) }
    }
}
