/*
 * Holds one license's id, display name and expiration as a parcelable value that compares by all
 * three fields.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product information represented by the state of a provisioned product.
 *
 * @property id the product id
 * @property displayName the display name of the product
 * @property expiration the expiration of the license
 */
@Parcelize
class RegisteredLicense(val id: String, val displayName: String, val expiration: Long) : Parcelable {
    class Builder constructor()

    /**
     * Combines the three fields with the usual multiplier 31, so instances that are equal under
     * equals always share a hash, which keeps them usable as set members and map keys.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + expiration.hashCode()
        return result
    }

    /**
     * Compares by content, so two copies unparcelled separately are equal when id, name and
     * expiration all match.
     */
    override fun equals(other: Any?): Boolean {
        return (other is RegisteredLicense) &&
            (id == other.id) &&
            (displayName == other.displayName) &&
            (expiration == other.expiration)
    }

    override fun toString(): String {
        return "LicenseIdentifier(id='$id', displayName='$displayName', expiration=$expiration)"
    }


}
