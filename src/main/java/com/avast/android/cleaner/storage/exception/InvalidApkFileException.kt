/*
 * Thrown when a file is not an APK the package manager can read.
 */
package com.avast.android.cleaner.storage.exception

class InvalidApkFileException(message: String?) : Exception(message)
