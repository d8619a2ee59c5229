/*
 * Supplies the partner id that tracking, Shepherd, My API and the feed send along. This build
 * is no partner (OEM preload) build, so the id is empty and isEmpty tells callers to leave it out.
 */
package com.avast.android.cleaner.util

object PartnerIdProvider {

    private const val NO_PARTNER = ""

    fun getPartnerId(): String = NO_PARTNER

    val isEmpty: Boolean
        get() = getPartnerId().isEmpty()
}
