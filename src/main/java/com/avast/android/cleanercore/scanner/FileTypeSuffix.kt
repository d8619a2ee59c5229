/*
 * Holds the lowercase extension lists, without the dot, that FileType compares against, plus a
 * helper that cuts the extension from a file name.
 */
package com.avast.android.cleanercore.scanner

object FileTypeSuffix {
    /**
     * Entries must stay lowercase, because callers lowercase the extension before lookup and
     * contains compares exactly.
     */
    val VIDEO_SUFFIXES: Array<String> = arrayOf<String>(
        "mp4",
        "mkv",
        "avi",
        "mpg",
        "mpeg",
        "wmv",
        "asf",
        "rm",
        "ram",
        "asx",
        "qt",
        "divx",
        "mov",
        "vob",
        "3gp",
        "ts",
        "webm"
    )
    val IMAGE_SUFFIXES: Array<String> = arrayOf<String>(
        "jpg",
        "jpeg",
        "gif",
        "png",
        "bmp",
        "ico",
        "svg",
        "psd",
        "tga",
        "tif",
        "tiff",
        "yuv",
        "dng",
        "heic"
    )
    /**
     * Every entry here also appears in IMAGE_SUFFIXES, so a file matching this list also
     * classifies as IMAGE.
     */
    val COMMON_IMAGE_SUFFIXES: Array<String> = arrayOf<String>(
        "jpg",
        "jpeg",
        "png",
        "bmp",
        "dng",
        "heic"
    )
    val AUDIO_SUFFIXES: Array<String> = arrayOf<String>(
        "mp3",
        "ogg",
        "flac",
        "wav",
        "mpa",
        "aa3",
        "aif",
        "m3u",
        "m4a",
        "mid",
        "ra"
    )
    val DOCUMENT_SUFFIXES: Array<String> = arrayOf<String>(
        "txt",
        "pdf",
        "html",
        "htm",
        "mht",
        "doc",
        "docx",
        "xls",
        "xlsx",
        "odt",
        "rtf",
        "tex",
        "wpd",
        "xlr",
        "ppt",
        "pptx",
        "mobi",
        "epub",
        "pdb",
        "azw",
        "lit",
        "odf",
        "chm",
        "ibooks",
        "azw3",
        "kf8",
        "ps"
    )
    val ARCHIVE_SUFFIXES: Array<String> = arrayOf<String>(
        "zip",
        "rar",
        "7z",
        "gz",
        "pkg",
        "gz",
        "zipx",
        "iso",
        "img",
        "vcd",
        "apk",
        "aab"
    )

    val APK_SUFFIXES: Array<String> = arrayOf<String>("apk")

    /**
     * Takes everything after the last dot. With no dot, lastIndexOf gives -1, so the whole name
     * comes back: "README" stays "README", and "file." yields an empty string.
     */
    fun getExtension(filename: String): String {
        return filename.substring(filename.lastIndexOf(".") + 1)
    }
}
