/*
 * Two license states, each holding a fixed integer code in value.
 */
package com.avast.android.burger.model

enum class ActiveLicenseV3(val value: Int) {
    ACTIVE(0),
    INACTIVE(1),
    ;

    companion object
}
