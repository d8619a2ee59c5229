/*
 * A scan cannot go on: storage permission is missing or the device lists no apps.
 */
package com.avast.android.cleaner.exception

class CleanerCoreException(message: String) : Exception(message)
