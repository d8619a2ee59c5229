/*
 * Holds one named Alf logger per authentication area, created once on first access.
 */
package com.evtevo.authenticator

import com.avast.android.logging.Alf

object LH {
    val accountManagerLog = Alf(tag = "auth.AccountManager")
    val oidcTokensLog = Alf(tag = "auth.OidcTokens")
    val authenticationLog = Alf(tag = "auth.Authentication")
    val secretSharingLog = Alf(tag = "auth.SecretSharing")
}
