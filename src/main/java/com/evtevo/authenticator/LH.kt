/*
 * Holds one named Alf logger per authentication area, created once on first access.
 */
package com.evtevo.authenticator

import com.avast.android.logging.Alf

object LH {
    val accountManagerLog = Alf(logName = "auth.AccountManager")
    val oidcTokensLog = Alf(logName = "auth.OidcTokens")
    val authenticationLog = Alf(logName = "auth.Authentication")
    val secretSharingLog = Alf(logName = "auth.SecretSharing")
}
