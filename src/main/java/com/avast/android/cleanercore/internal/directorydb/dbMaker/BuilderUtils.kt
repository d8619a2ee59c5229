/*
 * Normalizes directory paths for the database builders by stripping one slash from each end.
 */
package com.avast.android.cleanercore.internal.directorydb.dbMaker

object BuilderUtils {

    /**
     * Remove start and end slash (/) from directory path if it exists
     */
    @JvmStatic
    fun trimSlashes(dirPath: String): String {
        var path = dirPath
        if (dirPath.startsWith("/")) {
            path = path.substring(1)
        }
        // Only one slash is removed at each end, so "//a//" becomes "/a/" and "/" becomes an empty
        // string.
        if (path.endsWith("/")) {
            path = path.substring(0, path.length - 1)
        }
        return path
    }
}
