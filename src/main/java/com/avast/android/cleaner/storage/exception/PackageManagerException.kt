/*
 * Thrown when the package manager cannot give what was asked about a package, for example when
 * the package is not installed.
 */
package com.avast.android.cleaner.storage.exception

class PackageManagerException(message: String?, cause: Throwable? = null) : Exception(message, cause)
