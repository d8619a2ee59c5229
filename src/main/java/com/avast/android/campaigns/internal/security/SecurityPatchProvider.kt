/*
 * Reads the device's security patch level (Build.VERSION.SECURITY_PATCH, "yyyy-MM-dd") as epoch
 * milliseconds for the security patch targeting constraint; 0 when it is missing or unparsable.
 */
package com.avast.android.campaigns.internal.security

import android.os.Build
import com.avast.android.campaigns.util.DateUtils

internal class SecurityPatchProvider {
    fun getSecurityPatchTimestamp(): Long =
        Build.VERSION.SECURITY_PATCH.takeUnless { it.isNullOrEmpty() }
            ?.let { DateUtils.parseIso8601ToMillis(it) }
            ?.takeIf { it > 0 } ?: 0L
}
