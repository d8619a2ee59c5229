/*
 * Records which profile fields provisioning requires, with one Boolean per field. The constructor
 * is private, so instances come only from Builder: every flag starts false, each setter changes
 * one flag, and build copies the current flags into an immutable parcelable value. equals and
 * hashCode cover all eight flags, so profiles compare by content.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * User profile information required for provisioning. Each flag tells whether the matching
 * profile field is required.
 */
@Parcelize
class RequiredProfile private constructor(
    val fullAddress: Boolean,
    val state: Boolean,
    val city: Boolean,
    val zipcode: Boolean,
    val country: Boolean,
    val name: Boolean,
    val language: Boolean,
    val phoneNumber: Boolean,
) : Parcelable {
    override fun toString(): String {
        return "RequiredProfile(fullAddress=$fullAddress, state=$state, city=$city, zipcode=$zipcode, country=$country, name=$name, language=$language, phoneNumber=$phoneNumber, )"
    }

    /**
     * Folds the eight flags in declaration order with multiplier 31, which keeps every pair of
     * profiles that are equal under equals on the same hash.
     */
    override fun hashCode(): Int {
        var result = fullAddress.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zipcode.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    /**
     * True only when the other object is a RequiredProfile and all eight flags match, and the
     * first mismatch stops the check.
     */
    override fun equals(other: Any?): Boolean {
        return (other is RequiredProfile) &&
            fullAddress == other.fullAddress &&
            state == other.state &&
            city == other.city &&
            zipcode == other.zipcode &&
            country == other.country &&
            name == other.name &&
            language == other.language &&
            phoneNumber == other.phoneNumber
    }

    /**
     * Mutable accumulator that can be reused, because each build call returns a new profile fixed
     * at the flags set so far and unaffected by later setter calls.
     */
    class Builder {
        private var fullAddress = false
        private var state = false
        private var city = false
        private var zipcode = false
        private var country = false
        private var name = false
        private var language = false
        private var phoneNumber = false

        /**
         * Setters return Unit, so calls cannot be chained. A flag that is never set stays false;
         * for example, setting only city and zipcode gives a profile that requires just those two.
         */
        fun setFullAddress(value: Boolean) { this.fullAddress = value }
        fun setState(value: Boolean) { this.state = value }
        fun setCity(value: Boolean) { this.city = value }
        fun setZipcode(value: Boolean) { this.zipcode = value }
        fun setCountry(value: Boolean) { this.country = value }
        fun setName(value: Boolean) { this.name = value }
        fun setLanguage(value: Boolean) { this.language = value }
        fun setPhoneNumber(value: Boolean) { this.phoneNumber = value }

        fun build(): RequiredProfile {
            return RequiredProfile(
                fullAddress = fullAddress,
                state = state,
                city = city,
                zipcode = zipcode,
                country = country,
                name = name,
                language = language,
                phoneNumber = phoneNumber
            )
        }
    }


}
