/*
 * Decides whether an incoming parameter bundle differs from the current one in any of a fixed set
 * of critical keys, and logs the first difference found so the caller can force a config refresh.
 */
package com.avast.android.shepherd2.internal.utils

import android.os.Bundle

import com.avast.android.shepherd2.LH

internal object CriticalClientParamsChecker {

    private val criticalKeys: Set<String> = setOf(
            "intent.extra.common.EULA_ACCEPTED",
            "intent.extra.common.OLP_FEATURE_SET_ID",
            "intent.extra.common.OLP_SKU",
            "intent.extra.common.OLP_HAS_AUTO_RENEW_PAYMENT_FAILURE",
            "intent.extra.common.PRODUCT_SERIAL_NUMBER",
            "intent.extra.common.OLP_LICENSE_STATE"
    )

    @JvmStatic
    fun hasCriticalChange(newBundle: Bundle, currentBundle: Bundle): Boolean {
        // Only critical keys present in the new bundle are compared, so a key missing from it
        // never counts as a change.
        val changedKeys = criticalKeys
                .filter { newBundle.containsKey(it) }

        if (changedKeys.isEmpty()) {
            return false // None of the critical keys is present, no further check needed
        }

        for (key in changedKeys) {
            val newValue = newBundle[key]
            val currentValue = currentBundle[key]
            // A key absent from currentBundle reads as null, so a new value of true against no
            // current entry counts as a change.
            if (newValue != currentValue) {
                LH.info(
                        "Critical parameter changed: " +
                                "$key from '$currentValue' to '$newValue'. " +
                                "Config refresh should be forced."
                )
                return true
            }
        }
        return false
    }

}
