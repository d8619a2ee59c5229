/*
 * Thrown when a message is written to a FileLogger after close().
 */
package com.avast.android.logging.file

class FileLoggerClosedException(message: String) : IllegalStateException(message)
