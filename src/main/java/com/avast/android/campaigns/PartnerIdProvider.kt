/*
 * Supplies the partner id sent with messaging requests; it is asked on every request, so a changed
 * value is picked up without re-initialization.
 */
package com.avast.android.campaigns

fun interface PartnerIdProvider {
    fun getPartnerId(): String
}
