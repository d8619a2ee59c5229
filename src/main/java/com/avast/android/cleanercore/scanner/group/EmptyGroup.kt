/*
 * Null-object group: every query answers zero, false or an empty set, removal does nothing and the
 * post-evaluation type is NONE, so callers can use it where no real group exists.
 */
package com.avast.android.cleanercore.scanner.group

import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.IGroupItem

/**
 * Group that holds no items.
 */
class EmptyGroup : AbstractGroup() {
    private val name = "EmptyGroup"

    override fun getPostEvaluateType() = Scanner.PostEvaluateType.NONE
    override val groupName: String get() = name
    override fun getSizeExcluding(stateToExcludeFlag: Int) = 0L
    override fun containsItem(item: IGroupItem) = false
    override fun getItems() = emptySet<IGroupItem>()
    override fun getItemCount() = 0
    override fun removeItem(item: IGroupItem) {}
    override fun getCountExcluding(stateToExcludeFlag: Int) = 0
    override fun getTotalSize() = 0L

    companion object {
        /**
         * Exposed as a static field, so Java code reads the shared instance directly.
         */
        @JvmField
        val instance = EmptyGroup()
    }
}
