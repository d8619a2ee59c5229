/*
 * Parcelable value holding a first and last name, an email and a country code, with equality,
 * hashing and a string form that all cover the same four fields.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletKeyDetails(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val countryCode: String
) : Parcelable {

    class Builder

    /**
     * Two instances are equal only when all four fields match, and hashCode combines the same
     * fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is WalletKeyDetails &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                email == other.email &&
                countryCode == other.countryCode
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletKeyDetails(name='$firstName', surname='$lastName', email='$email', countryCode='$countryCode')"
    }
}
