/*
 * Names where a license may come from: Google Play, an account, or both.
 */
package com.avast.cleaner.billing.api

enum class AclLicenseSource {
    GOOGLE_PLAY,
    ACCOUNT,
    ALL,
}
