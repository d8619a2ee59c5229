/*
 * One running A/B test: its name and the group (variant) this install is in. Travels in the
 * config bundle as a Parcelable; the library keeps it as the text "name:variant".
 */
package com.avast.android.burger

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ABNTest(val name: String, val variant: String) : Parcelable {

    override fun toString(): String = "$name:$variant"

    companion object {
        @JvmStatic
        fun create(name: String, variant: String): ABNTest = ABNTest(name, variant)

        /** The tests of a bundle list as "name:variant" texts; entries of other types are skipped. */
        @JvmStatic
        fun fromParcelable(tests: List<Parcelable>?): List<String> =
            tests.orEmpty().filterIsInstance<ABNTest>().map { it.toString() }
    }
}
