/*
 * Base for group items that keeps a bit set of state flags and treats two items as equal when
 * their ids match.
 */
package com.avast.android.cleanercore.scanner.model

import com.avast.android.cleanercore.scanner.group.AbstractGroup

abstract class AbstractGroupItem : IGroupItem {
    private var flags = 0

    open var group: AbstractGroup? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractGroupItem) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Flag 32 is the state written by setSelected() and read by isExcluded()
    override fun setSelected(value: Boolean) {
        setStateFlag(32, value)
    }

    /**
     * True only when every bit of flag is set: with flags 32 and flag 96, this is false while
     * isStateFlagLocked is true.
     */
    override fun hasStateFlag(flag: Int): Boolean {
        if (flag == 0)
            throw IllegalArgumentException("State flags argument cannot be 0.")

        return (flags and flag) == flag
    }

    override fun isStateFlagLocked(flag: Int): Boolean {
        if (flag == 0)
            throw IllegalArgumentException("State flags argument cannot be 0.")

        return (flags and flag) > 0
    }

    override fun isExcluded(): Boolean {
        return isStateFlagLocked(32)
    }

    /**
     * Sets or clears only the bits in flag, leaving the others as they were.
     */
    override fun setStateFlag(flag: Int, value: Boolean) {
        flags = if (value)
            flags or flag
        else
            flags and flag.inv()
    }
}
