/*
 * Represents one file inside a DirectoryItem. The id and suffix are fixed at construction, and the
 * size is read from disk once and cached until clearSizeCache. Suffix checks ignore case, and
 * exclusion also holds when the parent directory is excluded.
 */
package com.avast.android.cleanercore.scanner.model

import com.avast.android.cleanercore.scanner.FileTypeSuffix

import java.io.File

class FileItem(
    nativeFile: File,
    val parent: DirectoryItem
) : AbstractGroupItem(), IFileSystemItem {
    val file: File = nativeFile
    override val id = path
    override val name: String
        get() = file.name
    /**
     * Computed once at construction, so renaming the file later does not change suffix matching.
     */
    private val suffix: String = FileTypeSuffix.getExtension(name)

    private var cachedSize: Long = -1
    /**
     * Read once on first access. clearSizeCache does not reset it.
     */
    val lastModified by lazy { file.lastModified() }
    private var cachedTimestamp: Long = -1

    override val size: Long
        get() {
            // -1 marks the size as unread. File.length returns 0 for a missing file, and that 0 is
            // then cached.
            if (cachedSize < 0) {
                cachedSize = file.length()
            }
            return cachedSize
        }

    override val deletableSize: Long
        get() {
            // isExcluded already checks the parent, so the second test repeats it.
            if (isExcluded() || parent.isExcluded()) {
                return 0
            }
            return size
        }

    override val path: String
        get() = file.absolutePath

    fun hasSuffix(suffix: String): Boolean {
        return suffix.equals(this.suffix, true)
    }

    /**
     * Suffixes shouldn't contain any asterisks.
     */
    fun hasAnySuffix(suffixes: Array<String>): Boolean {
        for (suffix in suffixes) {
            if (suffix.equals(this.suffix, true)) {
                return true
            }
        }

        return false
    }

    /**
     * True as soon as any array contains the suffix, compared ignoring case. It is false when no
     * arrays are given.
     */
    fun hasAnySuffixInGroups(vararg suffixesGroup: Array<String>): Boolean {
        for (suffixes in suffixesGroup) {
            if (hasAnySuffix(suffixes)) {
                return true
            }
        }
        return false
    }


    val isParentFinished: Boolean
        get() = parent.isFinishedRecursive

    fun clearSizeCache() {
        cachedSize = -1
    }

    override fun isExcluded(): Boolean {
        return super.isExcluded() || parent.isExcluded()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    override fun toString(): String {
        return "FileItem[$id]"
    }
}
