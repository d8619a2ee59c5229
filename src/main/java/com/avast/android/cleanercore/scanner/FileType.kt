/*
 * Classifies file paths into broad media categories by matching a lowercased extension against the
 * suffix arrays in FileTypeSuffix. OTHER and FOLDER carry no extensions, so fromGroupItem only
 * returns them as fallbacks.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleanercore.scanner.model.DirectoryItem
import com.avast.android.cleanercore.scanner.model.FileItem
import com.avast.android.cleanercore.scanner.model.IGroupItem
import java.util.Locale

enum class FileType(val key: String, val extensions: Array<String> = emptyArray()) {
    VIDEO("video", FileTypeSuffix.VIDEO_SUFFIXES),
    AUDIO("audio", FileTypeSuffix.AUDIO_SUFFIXES),
    IMAGE("image", FileTypeSuffix.IMAGE_SUFFIXES),
    DOCUMENT("document", FileTypeSuffix.DOCUMENT_SUFFIXES),
    ARCHIVE("archive", FileTypeSuffix.ARCHIVE_SUFFIXES),
    APK("apk", FileTypeSuffix.APK_SUFFIXES),
    OTHER("other"),
    FOLDER("folder");

    /**
     * Lowercases with Locale.US so matching ignores case and the device locale; for example
     * "clip.MP4" yields "mp4", and VIDEO returns true.
     */
    fun isTypeOf(path: String): Boolean {
        return extensions.contains(FileTypeSuffix.getExtension(path).lowercase(Locale.US))
    }

    companion object {
        fun fromKey(key: String): FileType? {
            FileType.entries.forEach { type ->
                if (type.key == key) {
                    return type
                }
            }
            return null
        }

        fun fromGroupItem(groupItem: IGroupItem): FileType {
            if (groupItem is DirectoryItem) {
                return FOLDER
            }
            if (groupItem is FileItem) {
                val ext = FileTypeSuffix.getExtension(groupItem.path).lowercase(Locale.US)
                // The first match in declaration order wins, so "apk", which is listed under both
                // ARCHIVE and APK, resolves to ARCHIVE.
                FileType.entries.forEach { type ->
                    if (type.extensions.contains(ext)) {
                        return type
                    }
                }
            }
            return OTHER
        }
    }
}
