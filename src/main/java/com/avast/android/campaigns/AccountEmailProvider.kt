/*
 * Supplies the e-mail of the signed-in account, if any; only its hash is sent to the messaging
 * server.
 */
package com.avast.android.campaigns

interface AccountEmailProvider {
    val email: String?
}
