/*
 * Maps each scanner file type to a placeholder drawable resource. Document, APK and other types
 * share one icon, and the exhaustive when forces any new type to be handled here.
 */
package com.avast.android.cleaner.thumbnail.extension

import com.avast.android.cleanercore.scanner.FileType
import com.avast.android.ui.R

internal fun FileType.getFileTypeIcon(): Int = when (this) {
    FileType.VIDEO -> R.drawable.drawableVideo
    FileType.AUDIO -> R.drawable.drawableAudio
    FileType.IMAGE -> R.drawable.drawableImage
    FileType.DOCUMENT, FileType.APK, FileType.OTHER -> R.drawable.drawableDocument
    FileType.ARCHIVE -> R.drawable.drawableArchive
    FileType.FOLDER -> R.drawable.drawableFolder
}
