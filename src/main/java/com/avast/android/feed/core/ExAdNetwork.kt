/*
 * Holds an ad network's id, name and label, and builds equality, hashing and text form from all
 * three strings.
 */
package com.avast.android.feed.core

class ExAdNetwork(private val id: String, private val name: String, private val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExAdNetwork) return false

        return id == other.id && name == other.name && label == other.label
    }

    /**
     * Folds the three hashes with a multiplier of 31, so instances that are equal always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExAdNetwork(id=$id, name=$name, label=$label)"
    }
}
