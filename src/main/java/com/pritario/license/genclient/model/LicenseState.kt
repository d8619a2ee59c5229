/*
 * Two-valued enabled or disabled state of a license.
 */
package com.pritario.license.genclient.model

/**
* Possible values: [ ENABLED, DISABLED ]
*/
enum class LicenseState {
    ENABLED,
    DISABLED
}
