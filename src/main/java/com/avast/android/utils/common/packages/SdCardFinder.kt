/*
 * Singleton holding only a private list of two storage-related name strings.
 */
package com.avast.android.utils.common.packages

object SdCardFinder {

    private val storageDirNames = listOf("ANDROID_STORAGE", "EXTERNAL_STORAGE")
}
