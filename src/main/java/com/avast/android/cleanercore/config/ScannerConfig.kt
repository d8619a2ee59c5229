/*
 * Contract for scan settings: which group objects to scan, plus the secure-delete and
 * aggressive-mode switches, answered by ScannerConfigImpl.
 */
package com.avast.android.cleanercore.config

interface ScannerConfig {
    /**
     * Returns scanner groups to include in the scan
     */
    fun getGroups(): Set<Any>

    /**
     * Should secure delete be used to remove scanned items
     */
    fun isSecureDeleteEnabled(): Boolean

    /**
     * Should "aggressive" groups or parts of groups be included
     */
    fun isAggressiveMode(): Boolean
}
