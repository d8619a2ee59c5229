/*
 * Supplies the installation age of the app (in days) for experiment segments; invoked as a
 * function.
 */
package com.avast.android.campaigns.internal

internal fun interface InstallationAgeSource {
    operator fun invoke(): Long
}
