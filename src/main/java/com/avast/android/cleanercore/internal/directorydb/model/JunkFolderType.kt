/*
 * Classifies junk folders by kind, each with a numeric id; UNKNOWN uses 0.
 */
package com.avast.android.cleanercore.internal.directorydb.model

enum class JunkFolderType(val id: Int) {

    UNKNOWN(0),
    /**
     * Advertisement folders
     */
    ADVERTISEMENT(1),

    /**
     * Cache folders
     */
    CACHE(2)
}
