/*
 * Bundles four groups of parameters that can change at runtime: alpha license, application,
 * consents and gen license. Each group has a no-argument default, so DynamicParameters() builds an
 * instance with every group at its default. Equality, hashing and the string form all delegate to
 * the groups in the same fixed order.
 */
package com.rendavia.mobile.params

import com.rendavia.mobile.params.dynamic.AlphaLicenseParameters
import com.rendavia.mobile.params.dynamic.ApplicationParameters
import com.rendavia.mobile.params.dynamic.ConsentsParameters
import com.rendavia.mobile.params.dynamic.GenLicenseParameters

class DynamicParameters(
    val alphaLicenseParameters: AlphaLicenseParameters = AlphaLicenseParameters(),
    val applicationParameters: ApplicationParameters = ApplicationParameters(),
    val consentsParameters: ConsentsParameters = ConsentsParameters(),
    val genLicenseParameters: GenLicenseParameters = GenLicenseParameters(),
) {
    /**
     * Two instances are equal only when all four groups are equal under their own equals, and the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicParameters) return false

        if (alphaLicenseParameters != other.alphaLicenseParameters) return false
        if (applicationParameters != other.applicationParameters) return false
        if (consentsParameters != other.consentsParameters) return false
        if (genLicenseParameters != other.genLicenseParameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four group hashes with factor 31 in declaration order, which is the same order
        // equals checks them.
        var result = alphaLicenseParameters.hashCode()
        result = 31 * result + applicationParameters.hashCode()
        result = 31 * result + consentsParameters.hashCode()
        result = 31 * result + genLicenseParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicParameters(alphaLicenseParameters=$alphaLicenseParameters, applicationParameters=$applicationParameters, consentsParameters=$consentsParameters, genLicenseParameters=$genLicenseParameters)"
    }
}
