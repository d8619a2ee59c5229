/*
 * Tells a callback which license action it belongs to.
 */
package com.pritario.license.provider

data class CallbackContext(val licenseAction: LicenseAction) {
    override fun toString(): String = "CallbackContext(LicenseAction=$licenseAction)"
}
