/*
 * Fixed item with id "ads" that reports no name, path or size; setStateFlag ignores its input, so
 * the item is never excluded or flagged.
 */
package com.avast.android.cleanercore.scanner.model

class AdsGroupItem : IGroupItem {
    override fun getId(): String {
        return "ads"
    }

    override fun getName(): String {
        return ""
    }

    override fun getSize(): Long {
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

    override fun getDeletableSize(): Long {
        return 0L
    }

    override fun getPath(): String {
        return ""
    }
}
