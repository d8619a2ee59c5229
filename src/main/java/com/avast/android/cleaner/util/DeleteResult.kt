/*
 * Tally of a delete: how many files were deleted and how many failed, with their bytes. Results
 * of several deletes add up with +; a delete succeeded when nothing failed.
 */
package com.avast.android.cleaner.util

data class DeleteResult(
    var deletedFiles: Int = 0,
    var deletedBytes: Long = 0,
    var failedFiles: Int = 0,
    var failedBytes: Long = 0,
) {
    val success: Boolean
        get() = failedFiles == 0

    /** Bytes freed by the delete. */
    val size: Long
        get() = deletedBytes

    operator fun plus(other: DeleteResult) = DeleteResult(
        deletedFiles + other.deletedFiles,
        deletedBytes + other.deletedBytes,
        failedFiles + other.failedFiles,
        failedBytes + other.failedBytes,
    )
}
