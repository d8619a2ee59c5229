/*
 * Supplies the installation age of the app (in days) for card events; invoked as a function.
 */
package com.avast.android.feed.ui.utils

fun interface InstallationAgeSource {
    operator fun invoke(): Long
}
