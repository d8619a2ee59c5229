/*
 * Thrown when a downloaded configuration file grows past the size limit.
 */
package com.pritario.license.genclient.api

class FileSizeExceededException(val maxFileSize: Long) : Exception("file size exceeds $maxFileSize bytes")
