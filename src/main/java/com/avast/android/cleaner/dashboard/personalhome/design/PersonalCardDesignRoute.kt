/*
 * A parcelable navigation route that carries the design mode and the deliverCardAsResult flag.
 * Equality and hashing are written out by hand over exactly these two fields.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
class PersonalCardDesignRoute(
    val mode: PersonalCardDesignMode,
    val deliverCardAsResult: Boolean
) : Route {
    override fun toString(): String {
        return "PersonalCardDesignRoute(mode=" + mode + ", deliverCardAsResult=" + deliverCardAsResult + ")"
    }

    override fun hashCode(): Int {
        // For example, a mode hash of 5 with the flag true gives 31 * 5 + 1231 = 1386, since the
        // JVM hashes true as 1231.
        return 31 * mode.hashCode() + deliverCardAsResult.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PersonalCardDesignRoute) {
            return false
        }
        // The mode is compared with ==, so each mode's data-class equality decides the match.
        return mode == other.mode && deliverCardAsResult == other.deliverCardAsResult
    }
}
