/*
 * Fixed item with id "ads" that reports no name, path or size; setStateFlag ignores its input, so
 * the item is never excluded or flagged.
 */
package com.avast.android.cleanercore.scanner.model

class AdsGroupItem : IGroupItem {
    override val id: String get() {
        return "ads"
    }

    override val name: String get() {
        return ""
    }

    override val size: Long get() {
        return 0L
    }

    override fun hasStateFlag(flag: Int): Boolean {
        return false
    }

    override fun isStateFlagLocked(flag: Int): Boolean {
        return false
    }

    override fun isExcluded(): Boolean {
        return false
    }

    override fun setStateFlag(flag: Int, value: Boolean) {}

    override fun setSelected(selected: Boolean) {}

    override val deletableSize: Long get() {
        return 0L
    }

    override val path: String get() {
        return ""
    }
}
