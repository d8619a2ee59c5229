/*
 * Contract for scanned items placed in groups. It covers id, name, path, size, deletable size,
 * exclusion, selection, and per-flag integer state that can be read, set or locked.
 */
package com.avast.android.cleanercore.scanner.model

interface IGroupItem {
    val id: String
    val name: String
    val size: Long

    @StateFlags
    fun hasStateFlag(flag: Int): Boolean

    fun setStateFlag(flag: Int, status: Boolean)
    fun isStateFlagLocked(flag: Int): Boolean
    fun setSelected(selected: Boolean)
    fun isExcluded(): Boolean
    val deletableSize: Long
    val path: String

    /**
     * State flags of [IGroupItem].
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class StateFlags

    companion object
}
