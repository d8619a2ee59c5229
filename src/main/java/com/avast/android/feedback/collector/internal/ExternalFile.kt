/*
 * Describes one file to place in a zip archive, with its entry name and whether it is already
 * compressed; its identity rests only on the entry name.
 */
package com.avast.android.feedback.collector.internal

import java.io.File

/**
 * The class represents the file which will be added to zip file.
 * @param file The file which should be added to zip file.
 * @param compressed True if the file is already compressed and should not be compressed again.
 * @param targetFileName File name which will be placed to zip file. Default value is the name of the original file.
 */
internal class ExternalFile(
        val file: File,
        val compressed: Boolean = false,
        val targetFileName: String = file.name
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalFile) return false

        // Only targetFileName decides equality and hash, so two sources with the same entry name
        // count as duplicates in a set.
        if (targetFileName != other.targetFileName) return false

        return true
    }

    override fun hashCode(): Int {
        return targetFileName.hashCode()
    }
}
