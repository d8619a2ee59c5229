/*
 * Holds one country's embargo flag, with both fields filled reflectively by Gson from the
 * countryCode and isEmbargoed JSON keys; equality and hashing compare both fields.
 */
package com.pritario.regionlocator

import com.google.gson.annotations.SerializedName

class CountryEmbargoInfo {
    /**
     * Gson must have set this before use, since reading it, or calling hashCode or toString,
     * throws while it is still uninitialized.
     */
    @SerializedName("countryCode")
    lateinit var countryCode: String
        private set

    @SerializedName("isEmbargoed")
    private var embargoed: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryEmbargoInfo) return false
        if (countryCode!= other.countryCode) return false
        if (embargoed != other.embargoed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + embargoed.hashCode()
        return result
    }

    override fun toString(): String = "CountryEmbargoInfo(countryCode=$countryCode, isEmbargo=$embargoed)"
}
